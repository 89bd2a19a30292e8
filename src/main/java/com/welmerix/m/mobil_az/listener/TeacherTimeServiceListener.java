/*
 * Callback contract that adds three teacher results beside the inherited completion and error
 * callbacks. getAllTeachers and getTeacherByTimes both receive TeacherListInfo, and the third
 * method delivers a SelectedTeacherInfo.
 */
package com.welmerix.m.mobil_az.listener;

import com.welmerix.m.mobil_az.json.responsemodel.change.SelectedTeacherInfo;
import com.welmerix.m.mobil_az.json.responsemodel.change.TeacherListInfo;
import com.welmerix.m.mobil_az.listener.base.BaseServiceListener;

public interface TeacherTimeServiceListener<T> extends BaseServiceListener<T> {
    void getAllTeachers(TeacherListInfo teacherListInfo);
    void getTeacherByTimes(TeacherListInfo teacherListInfo);
    void getSelectedTeacherInfo(SelectedTeacherInfo selectedTeacherInfo);
}
