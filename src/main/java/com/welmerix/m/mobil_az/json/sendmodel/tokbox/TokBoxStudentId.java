/*
 * Pairs a student string with a token string and is tagged with PostMarker; both setters return
 * this for chaining, and fields never set read back as null.
 */
package com.welmerix.m.mobil_az.json.sendmodel.tokbox;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class TokBoxStudentId implements PostMarker {

    private String student;
    private String token;

    public String getStudent() {
        return student;
    }

    public TokBoxStudentId setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public TokBoxStudentId setToken(String token) {
        this.token = token;
        return this;
    }

}
