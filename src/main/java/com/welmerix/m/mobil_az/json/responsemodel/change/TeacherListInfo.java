/*
 * Gson model that pairs the teachers returned with the student's change rights.
 */
package com.welmerix.m.mobil_az.json.responsemodel.change;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model shared by the teacher-list and teacher-search replies: the teachers plus the student's
 * ChangeRights.
 */
public class TeacherListInfo {

    /**
     * The list is empty when the key is missing and null when the server sends null.
     */
    @Expose
    @SerializedName("teacher")
    private List<Teacher> teacher = new ArrayList<>();
    /**
     * Null when the reply has no "changeRights" object. The teacher-list screen reads it without a
     * check, so that reply must carry it.
     */
    @Expose
    @SerializedName("changeRights")
    private ChangeRights changeRights;

    /**
     * Returns the list itself, not a copy, so a caller's changes, such as sorting, stay in this
     * object.
     */
    public List<Teacher> getTeacher() {
        return teacher;
    }

    public ChangeRights getChangeRights() {
        return changeRights;
    }
}
