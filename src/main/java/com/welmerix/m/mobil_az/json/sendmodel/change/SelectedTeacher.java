/*
 * Outgoing model that names a chosen teacherId and a time for a student, alongside the token, all
 * as Strings. It is tagged with PostMarker, and its setters return this so a request can be built
 * in one chain.
 */
package com.welmerix.m.mobil_az.json.sendmodel.change;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class SelectedTeacher implements PostMarker{
    private String student;
    private String token;
    private String teacherId;
    /**
     * Kept as unparsed text, so any format the receiver expects must already be applied by the
     * caller.
     */
    private String time;

    public String getStudent() {
        return student;
    }

    public SelectedTeacher setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public SelectedTeacher setToken(String token) {
        this.token = token;
        return this;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public SelectedTeacher setTeacherId(String teacherId) {
        this.teacherId = teacherId;
        return this;
    }

    public String getTime() {
        return time;
    }

    public SelectedTeacher setTime(String time) {
        this.time = time;
        return this;
    }
}
