/*
 * Gson-mapped entry from a postpone response, holding a row label, the original lessonDate, the
 * new postponeDate, a status and a canceledId, all as Strings. Nothing here parses the dates or
 * checks that postponeDate follows lessonDate, so any ordering or format rule is left to the
 * caller.
 */
package com.welmerix.m.mobil_az.json.responsemodel.postpone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class History {

    @SerializedName("row")
    @Expose
    private String row;
    @SerializedName("lessonDate")
    @Expose
    private String lessonDate;
    @SerializedName("postponeDate")
    @Expose
    private String postponeDate;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stored as text even though it names an identifier, so comparisons must be string
     * comparisons.
     */
    @SerializedName("canceledId")
    @Expose
    private String canceledId;
    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getLessonDate() {
        return lessonDate;
    }

    public void setLessonDate(String lessonDate) {
        this.lessonDate = lessonDate;
    }

    public String getPostponeDate() {
        return postponeDate;
    }

    public void setPostponeDate(String postponeDate) {
        this.postponeDate = postponeDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCanceledId() {
        return canceledId;
    }

    /**
     * The only setter here that returns the instance, so just this one supports chaining.
     */
    public History setCanceledId(String canceledId) {
        this.canceledId = canceledId;
        return this;
    }
}
