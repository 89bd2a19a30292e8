/*
 * Holds one lesson record from a reply: seventeen string fields covering navigation values,
 * counters, dates, subject and type. Gson fills each field from its @SerializedName key. Every
 * value, including counts and dates, is kept as a String. No parsing or checking happens here, so
 * a caller that compares or adds these values must convert them first. Setters return this for
 * chaining.
 */
package com.welmerix.m.mobil_az.json.responsemodel.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lesson {

    /**
     * Values are stored exactly as received; whatever format the server uses for back and next
     * passes through unchanged.
     */
    @Expose
    @SerializedName("back")
    private String back;
    @Expose
    @SerializedName("changedTeacherCount")
    private String changedTeacherCount;
    @Expose
    @SerializedName("cycle")
    private String cycle;
    @Expose
    @SerializedName("next")
    private String next;
    /**
     * The missed* values and the other counts in this class are Strings; a number sent in the JSON
     * is still read into a String, and a missing key leaves null.
     */
    @Expose
    @SerializedName("missedStartingHour")
    private String missedStartingHour;
    @Expose
    @SerializedName("missedAllowed")
    private String missedAllowed;
    @Expose
    @SerializedName("missedCount")
    private String missedCount;
    @Expose
    @SerializedName("presentClass")
    private String presentClass;
    @Expose
    @SerializedName("attendedClass")
    private String attendedClass;
    @Expose
    @SerializedName("postponementCount")
    private String postponementCount;
    /**
     * bookDate and showDate are plain strings with no date parsing, so a format change in the JSON
     * reaches callers unchanged.
     */
    @Expose
    @SerializedName("bookDate")
    private String bookDate;
    @Expose
    @SerializedName("discontinuityRightCount")
    private String discontinuityRightCount;
    @Expose
    @SerializedName("showDate")
    private String showDate;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("unitHeader")
    private String unitHeader;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("lessonType")
    private String lessonType;

    /**
     * The getters and setters are listed in a different order from the fields; Gson binds by key
     * name, so the order has no effect.
     */
    public String getPresentClass() {
        return presentClass;
    }

    public Lesson setPresentClass(String presentClass) {
        this.presentClass = presentClass;
        return this;
    }

    public String getTime() {
        return time;
    }

    public Lesson setTime(String time) {
        this.time = time;
        return this;
    }

    public String getCycle() {
        return cycle;
    }

    public Lesson setCycle(String cycle) {
        this.cycle = cycle;
        return this;
    }

    public String getPostponementCount() {
        return postponementCount;
    }

    public Lesson setPostponementCount(String postponementCount) {
        this.postponementCount = postponementCount;
        return this;
    }

    public String getMissedCount() {
        return missedCount;
    }

    public Lesson setMissedCount(String missedCount) {
        this.missedCount = missedCount;
        return this;
    }

    public String getChangedTeacherCount() {
        return changedTeacherCount;
    }

    public Lesson setChangedTeacherCount(String changedTeacherCount) {
        this.changedTeacherCount = changedTeacherCount;
        return this;
    }

    public String getDiscontinuityRightCount() {
        return discontinuityRightCount;
    }

    public Lesson setDiscontinuityRightCount(String discontinuityRightCount) {
        this.discontinuityRightCount = discontinuityRightCount;
        return this;
    }

    public String getLessonType() {
        return lessonType;
    }

    public Lesson setLessonType(String lessonType) {
        this.lessonType = lessonType;
        return this;
    }

    public String getBack() {
        return back;
    }

    public Lesson setBack(String back) {
        this.back = back;
        return this;
    }

    public String getNext() {
        return next;
    }

    public Lesson setNext(String next) {
        this.next = next;
        return this;
    }

    public String getShowDate() {
        return showDate;
    }

    public Lesson setShowDate(String showDate) {
        this.showDate = showDate;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public Lesson setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getUnitHeader() {
        return unitHeader;
    }

    public Lesson setUnitHeader(String unitHeader) {
        this.unitHeader = unitHeader;
        return this;
    }

    public String getBookDate() {
        return bookDate;
    }

    /**
     * Like every setter here, this stores the value without checking it, so null or an empty
     * string is accepted.
     */
    public Lesson setBookDate(String bookDate) {
        this.bookDate = bookDate;
        return this;
    }
}
