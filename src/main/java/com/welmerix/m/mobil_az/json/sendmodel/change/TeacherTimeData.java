/*
 * A request body filled through chained setters, each of which stores one string and returns this,
 * so a caller can set every field in one expression before the object is sent; like the other send
 * models, it implements PostMarker.
 */
package com.welmerix.m.mobil_az.json.sendmodel.change;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

/**
 * Teacher search over a starting-to-finishing hour range. The hours and teacherId are strings
 * passed through unchecked, so a finishing hour before the starting one is kept as it is.
 */
public class TeacherTimeData implements PostMarker {

    /**
     * Every field stays null until its setter is called, because no constructor or initializer
     * sets a default.
     */
    private String student;
    private String token;
    private String startingHour;
    private String finishingHour;
    private String teacherId;

    public String getStudent() {
        return student;
    }

    /**
     * Returns this so calls chain, for example new
     * TeacherTimeData().setStudent(s).setToken(t).setStartingHour("18:00").setFinishingHour("21:00")
     * gives one filled body.
     */
    public TeacherTimeData setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public TeacherTimeData setToken(String token) {
        this.token = token;
        return this;
    }

    public String getStartingHour() {
        return startingHour;
    }

    public TeacherTimeData setStartingHour(String startingHour) {
        this.startingHour = startingHour;
        return this;
    }

    public String getFinishingHour() {
        return finishingHour;
    }

    public TeacherTimeData setFinishingHour(String finishingHour) {
        this.finishingHour = finishingHour;
        return this;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public TeacherTimeData setTeacherId(String teacherId) {
        this.teacherId = teacherId;
        return this;
    }

}
