/*
 * Holds student, token and canceledId strings and is tagged with PostMarker. Setters return this,
 * so the three values can be set in one chain, and any value not set is read back as null.
 */
package com.welmerix.m.mobil_az.json.sendmodel.postpone;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class PostponeCancel implements PostMarker{

    private String student;
    private String token;
    private String canceledId;

    public String getStudent() {
        return student;
    }

    public PostponeCancel setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public PostponeCancel setToken(String token) {
        this.token = token;
        return this;
    }

    public String getCanceledId() {
        return canceledId;
    }

    /**
     * Like the other setters it returns this, so it can close a chain after setStudent and
     * setToken.
     */
    public PostponeCancel setCanceledId(String canceledId) {
        this.canceledId = canceledId;
        return this;
    }

}
