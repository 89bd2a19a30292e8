/*
 * Callback contract that adds delivery of a StudentInClassResponse to the inherited completion and
 * error callbacks.
 */
package com.welmerix.m.mobil_az.listener;

import com.welmerix.m.mobil_az.json.responsemodel.StudentInClassResponse;
import com.welmerix.m.mobil_az.listener.base.BaseServiceListener;

public interface StudentInClassListener<T> extends BaseServiceListener<T> {
    void getData(StudentInClassResponse data);
}
