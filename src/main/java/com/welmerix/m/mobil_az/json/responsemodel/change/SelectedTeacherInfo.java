/*
 * Holds a reply with the usual result, message and error strings plus one ChangeRights object.
 * Gson fills the fields from the keys given in @SerializedName. Callers reach the nested rights
 * through getChangeRights(), which returns null when the reply has no "changeRights" key. Setters
 * return this for chaining.
 */
package com.welmerix.m.mobil_az.json.responsemodel.change;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedTeacherInfo {

    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("error")
    private String error;
    /**
     * Gson parses this object with ChangeRights' own field mapping, so its nested "changeRights"
     * key can hold a further level.
     */
    @Expose
    @SerializedName("changeRights")
    private ChangeRights changeRights;


    public String getResult() {
        return this.result;
    }

    public SelectedTeacherInfo setResult(String result) {
        this.result = result;
        return this;
    }

    public String getMessage() {
        return this.message;
    }

    public SelectedTeacherInfo setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getError() {
        return this.error;
    }

    public SelectedTeacherInfo setError(String error) {
        this.error = error;
        return this;
    }


    public ChangeRights getChangeRights() {
        return changeRights;
    }

    public SelectedTeacherInfo setChangeRights(ChangeRights changeRights) {
        this.changeRights = changeRights;
        return this;
    }

}
