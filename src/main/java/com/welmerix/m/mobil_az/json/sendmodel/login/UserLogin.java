/*
 * Holds student, email, token and appVersion strings and is tagged with PostMarker. Setters return
 * this, so the four values can be set in one chain in any order, and a field that is never set
 * stays null.
 */
package com.welmerix.m.mobil_az.json.sendmodel.login;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class UserLogin implements PostMarker {

    private String student;
    private String email;
    private String token;
    /**
     * Like the other fields, appVersion is stored exactly as passed, and nothing here checks its
     * format, emptiness or null.
     */
    private String appVersion;

    public String getStudent() {
        return student;
    }

    public UserLogin setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public UserLogin setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getToken() {
        return token;
    }

    public UserLogin setToken(String token) {
        this.token = token;
        return this;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public UserLogin setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }
}
