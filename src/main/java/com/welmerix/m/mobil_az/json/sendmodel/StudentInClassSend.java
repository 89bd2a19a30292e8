/*
 * Outgoing model that carries a student, a sessionId, a token and an opened value, all as Strings,
 * with setters that return this for chaining. Unlike the other models in this package, it does not
 * implement PostMarker, so code that accepts only PostMarker cannot take it.
 */
package com.welmerix.m.mobil_az.json.sendmodel;

public class StudentInClassSend  {
    private String student;
    private String sessionId;
    private String token;
    /**
     * Stored as free text; nothing here restricts it to particular values.
     */
    private String opened;

    public String getStudent() {
        return student;
    }

    public StudentInClassSend setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    public StudentInClassSend setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public String getToken() {
        return token;
    }

    public StudentInClassSend setToken(String token) {
        this.token = token;
        return this;
    }

    public String getOpened() {
        return opened;
    }

    public StudentInClassSend setOpened(String opened) {
        this.opened = opened;
        return this;
    }

}
