/*
 * Holds student, token and date strings and is tagged with PostMarker; each setter returns this,
 * so the three can be set in one chained call.
 */
package com.welmerix.m.mobil_az.json.sendmodel.postpone;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class PostponeSend implements PostMarker{

    private String student;
    private String token;
    /**
     * date is kept as an unparsed string, so its format is up to whoever sets it.
     */
    private String date;

    public String getStudent() {
        return student;
    }

    public PostponeSend setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public PostponeSend setToken(String token) {
        this.token = token;
        return this;
    }

    public String getDate() {
        return date;
    }

    public PostponeSend setDate(String date) {
        this.date = date;
        return this;
    }
}
