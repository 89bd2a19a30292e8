/*
 * Holds a rights record of two strings and a nested object of the same type under the
 * "changeRights" key. That nesting lets Gson read one level inside another.
 */
package com.welmerix.m.mobil_az.json.responsemodel.change;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeRights {

    @Expose
    @SerializedName("countRights")
    private String countRights;
    @Expose
    @SerializedName("lessonHour")
    private String lessonHour;
    /**
     * The field's type is this same class, so each nested level is another ChangeRights; any level
     * without a "changeRights" key ends the chain with null.
     */
    @Expose
    @SerializedName("changeRights")
    private ChangeRights changeRights;

    public String getCountRights() {
        return countRights;
    }

    /**
     * This setter and setLessonHour return void, unlike setChangeRights, so they cannot be
     * chained.
     */
    public void setCountRights(String countRights) {
        this.countRights = countRights;
    }

    public String getLessonHour() {
        return lessonHour;
    }

    public void setLessonHour(String lessonHour) {
        this.lessonHour = lessonHour;
    }

    public ChangeRights getChangeRights() {
        return changeRights;
    }

    public ChangeRights setChangeRights(ChangeRights changeRights) {
        this.changeRights = changeRights;
        return this;
    }

}
