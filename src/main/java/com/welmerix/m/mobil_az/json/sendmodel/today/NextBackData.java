/*
 * Holds student, token and date strings and is tagged with PostMarker; each setter returns this
 * for chaining. date stays an unparsed string, so its format is whatever the caller sets.
 */
package com.welmerix.m.mobil_az.json.sendmodel.today;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class NextBackData implements PostMarker {

    private String student;
    private String token;
    private String date;

    public String getStudent() {
        return student;
    }

    public NextBackData setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public NextBackData setToken(String token) {
        this.token = token;
        return this;
    }

    public String getDate() {
        return date;
    }

    public NextBackData setDate(String date) {
        this.date = date;
        return this;
    }

}
