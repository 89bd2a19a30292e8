/*
 * Outgoing model that carries only a student and a token, with chaining setters, and is tagged
 * with PostMarker.
 */
package com.welmerix.m.mobil_az.json.sendmodel.change;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class TeacherData implements PostMarker{
    private String student;
    private String token;

    public String getStudent() {
        return student;
    }

    public TeacherData setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public TeacherData setToken(String token) {
        this.token = token;
        return this;
    }
}
