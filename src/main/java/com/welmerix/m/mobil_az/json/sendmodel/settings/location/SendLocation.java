/*
 * Holds only a student string and a token string and is tagged with PostMarker; both setters
 * return this for chaining, and unset fields stay null.
 */
package com.welmerix.m.mobil_az.json.sendmodel.settings.location;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class SendLocation implements PostMarker {

    private String student;
    private String token;

    public String getStudent() {
        return student;
    }

    public SendLocation setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public SendLocation setToken(String token) {
        this.token = token;
        return this;
    }


}
