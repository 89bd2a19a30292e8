/*
 * Holds one decoded "missed" record from a JSON response, mapped by Gson through the
 * @SerializedName keys. Every scalar, including counts such as remainingRights and times such as
 * lessonHour, is kept as a String, so callers must parse numbers or times themselves. Each field
 * carries @Expose, so all of them are included whether or not the Gson instance filters on that
 * annotation.
 */
package com.welmerix.m.mobil_az.json.responsemodel.missed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Missed {

    @SerializedName("allowed")
    @Expose
    private String allowed;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("remainingRights")
    @Expose
    private String remainingRights;
    @SerializedName("lessonHour")
    @Expose
    private String lessonHour;
    @SerializedName("startingHour")
    @Expose
    private String startingHour;
    @SerializedName("teacherList")
    @Expose
    private List<TeacherList> teacherList = new ArrayList<>();

    @SerializedName("warningMessage")
    @Expose
    private String warningMessage;

    public String getAllowed() {
        return allowed;
    }

    public void setAllowed(String allowed) {
        this.allowed = allowed;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getRemainingRights() {
        return remainingRights;
    }

    public void setRemainingRights(String remainingRights) {
        this.remainingRights = remainingRights;
    }

    public String getLessonHour() {
        return lessonHour;
    }

    public void setLessonHour(String lessonHour) {
        this.lessonHour = lessonHour;
    }

    public String getStartingHour() {
        return startingHour;
    }

    public void setStartingHour(String startingHour) {
        this.startingHour = startingHour;
    }

    public List<TeacherList> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<TeacherList> teacherList) {
        this.teacherList = teacherList;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    /**
     * Unlike the other setters in this class, this one returns the instance, so only this call can
     * be chained.
     */
    public Missed setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
        return this;
    }
}
