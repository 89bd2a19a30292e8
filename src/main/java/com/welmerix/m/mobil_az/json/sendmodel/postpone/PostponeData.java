/*
 * Pairs a student string with a token string and is tagged with PostMarker; setters return this
 * for chaining, and unset fields read back as null.
 */
package com.welmerix.m.mobil_az.json.sendmodel.postpone;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class PostponeData implements PostMarker{

    private String student;
    private String token;

    public String getStudent() {
        return student;
    }

    public PostponeData setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public PostponeData setToken(String token) {
        this.token = token;
        return this;
    }

}
