/*
 * Pairs a student string with a token string and is tagged with PostMarker; both setters return
 * this for chaining, and an unset field reads back as null.
 */
package com.welmerix.m.mobil_az.json.sendmodel.missed;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class MissedCallData implements PostMarker{

    private String student;
    private String token;

    public String getStudent() {
        return student;
    }

    public MissedCallData setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public MissedCallData setToken(String token) {
        this.token = token;
        return this;
    }

}
