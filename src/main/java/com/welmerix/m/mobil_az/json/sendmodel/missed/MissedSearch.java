/*
 * Holds email, token, start, finish and teacherId strings and is tagged with PostMarker. Each
 * setter stores its value and returns this, so a search can be described in one chained
 * expression, and fields left unset stay null.
 */
package com.welmerix.m.mobil_az.json.sendmodel.missed;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class MissedSearch implements PostMarker {

    private String email;
    private String token;
    /**
     * start and finish are plain strings that bound a range, and nothing here checks that start
     * comes before finish or that either is set.
     */
    private String start;
    private String finish;
    private String teacherId;

    public String getEmail() {
        return email;
    }

    public MissedSearch setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getToken() {
        return token;
    }

    public MissedSearch setToken(String token) {
        this.token = token;
        return this;
    }

    public String getStart() {
        return start;
    }

    public MissedSearch setStart(String start) {
        this.start = start;
        return this;
    }

    public String getFinish() {
        return finish;
    }

    public MissedSearch setFinish(String finish) {
        this.finish = finish;
        return this;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public MissedSearch setTeacherId(String teacherId) {
        this.teacherId = teacherId;
        return this;
    }

}
