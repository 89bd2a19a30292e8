/*
 * Pairs a student string and a token string and is tagged with PostMarker; setters return this, so
 * both can be set in one expression.
 */
package com.welmerix.m.mobil_az.json.sendmodel.ticket;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class GetTicket implements PostMarker {

    private String student;
    private String token;

    public String getStudent() {
        return student;
    }

    public GetTicket setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public GetTicket setToken(String token) {
        this.token = token;
        return this;
    }

}
