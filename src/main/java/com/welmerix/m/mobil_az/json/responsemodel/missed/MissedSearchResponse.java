/*
 * Gson-mapped response for a missed-lesson search, pairing a lessonDate with a list of Teacher
 * objects alongside result, error and message status strings. Teacher is the type from the change
 * package, so any change to that class also changes how this response decodes. Every setter
 * returns this, so a test or stub can build a filled instance in one chained expression.
 */
package com.welmerix.m.mobil_az.json.responsemodel.missed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welmerix.m.mobil_az.json.responsemodel.change.Teacher;

import java.util.ArrayList;
import java.util.List;

public class MissedSearchResponse {
    @SerializedName("lessonDate")
    @Expose
    private String lessonDate;
    @SerializedName("teacher")
    @Expose
    private List<Teacher> teacher = new ArrayList<>();
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as raw text like error and message; this class does not interpret any of them.
     */
    @SerializedName("result")
    @Expose
    private String result;

    public String getResult() {
        return result;
    }

    public MissedSearchResponse setResult(String result) {
        this.result = result;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public MissedSearchResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getError() {
        return error;
    }

    public MissedSearchResponse setError(String error) {
        this.error = error;
        return this;
    }

    public String getLessonDate() {
        return lessonDate;
    }

    public MissedSearchResponse setLessonDate(String lessonDate) {
        this.lessonDate = lessonDate;
        return this;
    }

    public List<Teacher> getTeacher() {
        return teacher;
    }

    public MissedSearchResponse setTeacher(List<Teacher> teacher) {
        this.teacher = teacher;
        return this;
    }
}
