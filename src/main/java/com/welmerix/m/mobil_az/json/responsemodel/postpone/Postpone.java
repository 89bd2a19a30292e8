/*
 * Gson-mapped postpone summary carrying usedPostpone, postponeRights and lessonHour as Strings. A
 * caller that needs the remaining count must parse both numbers, for example "1" used of "3"
 * rights leaves 2.
 */
package com.welmerix.m.mobil_az.json.responsemodel.postpone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Postpone {


    @SerializedName("usedPostpone")
    @Expose
    private String usedPostpone;
    @SerializedName("postponeRights")
    @Expose
    private String postponeRights;
    @SerializedName("lessonHour")
    @Expose
    private String lessonHour;

    public String getUsedPostpone() {
        return usedPostpone;
    }

    public void setUsedPostpone(String usedPostpone) {
        this.usedPostpone = usedPostpone;
    }

    /**
     * The accessor is spelled with a lower-case p, but Gson maps the field through its annotation,
     * so renaming this method would not change the JSON key.
     */
    public String getpostponeRights() {
        return postponeRights;
    }

    public void setpostponeRights(String postponeRights) {
        this.postponeRights = postponeRights;
    }

    public String getLessonHour() {
        return lessonHour;
    }

    public void setLessonHour(String lessonHour) {
        this.lessonHour = lessonHour;
    }
}
