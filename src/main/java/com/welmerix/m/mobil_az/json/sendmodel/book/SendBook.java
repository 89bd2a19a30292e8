/*
 * Outgoing model that carries a student, a token and a bookDate as Strings and is tagged with
 * PostMarker. Its setters return this, and nothing validates the format of the date.
 */
package com.welmerix.m.mobil_az.json.sendmodel.book;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class SendBook implements PostMarker{
    private String student;
    private String token;
    private String bookDate;

    public String getStudent() {
        return student;
    }

    public SendBook setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public SendBook setToken(String token) {
        this.token = token;
        return this;
    }

    public String getBookDate() {
        return bookDate;
    }

    public SendBook setBookDate(String bookDate) {
        this.bookDate = bookDate;
        return this;
    }
}
