/*
 * A request body for a password change, filled through setters that return this, so the student,
 * token and both passwords can be set in one chain.
 */
package com.welmerix.m.mobil_az.json.sendmodel.settings.password;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

/**
 * Password change request. Both passwords are kept as given; matching the new one against its
 * confirmation is left to the caller.
 */
public class ChangePassword implements PostMarker {

    private String student;
    private String token;
    /**
     * No length, space or equality check happens here; each value is kept exactly as passed,
     * spaces included, and stays null until its setter runs.
     */
    private String oldPassword;
    private String newPassword;

    public String getStudent() {
        return student;
    }

    public ChangePassword setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public ChangePassword setToken(String token) {
        this.token = token;
        return this;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public ChangePassword setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        return this;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public ChangePassword setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

}
