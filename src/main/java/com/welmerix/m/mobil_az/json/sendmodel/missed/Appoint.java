/*
 * Holds student, token, teacherId, time and lessonDate strings and is tagged with PostMarker. Each
 * setter assigns its own field and returns this, so the whole object can be filled in one chained
 * call. A getter returns null until its setter has run.
 */
package com.welmerix.m.mobil_az.json.sendmodel.missed;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class Appoint implements PostMarker {

    private String student;
    private String token;
    private String teacherId;
    /**
     * time and lessonDate are kept as two separate plain strings, and nothing here parses or
     * combines them, so whatever format the caller passes is kept as is.
     */
    private String time;
    private String lessonDate;

    public String getStudent() {
        return student;
    }

    public Appoint setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public Appoint setToken(String token) {
        this.token = token;
        return this;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public Appoint setTeacherId(String teacherId) {
        this.teacherId = teacherId;
        return this;
    }

    public String getTime() {
        return time;
    }

    public Appoint setTime(String time) {
        this.time = time;
        return this;
    }

    public String getLessonDate() {
        return lessonDate;
    }

    public Appoint setLessonDate(String lessonDate) {
        this.lessonDate = lessonDate;
        return this;
    }

}
