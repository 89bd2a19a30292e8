/*
 * Holds student, token and ticketId strings and is tagged with PostMarker. Setters return this for
 * chaining, and ticketId stays null unless setTicketId is called, because nothing checks that it
 * was given.
 */
package com.welmerix.m.mobil_az.json.sendmodel.ticket;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class TicketIdData implements PostMarker {

    private String student;
    private String token;
    private String ticketId;

    public String getStudent() {
        return student;
    }

    public TicketIdData setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public TicketIdData setToken(String token) {
        this.token = token;
        return this;
    }

    public String getTicketId() {
        return ticketId;
    }

    public TicketIdData setTicketId(String ticketId) {
        this.ticketId = ticketId;
        return this;
    }

}
