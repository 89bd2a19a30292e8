/*
 * Gson model of one id and name pair in the missed-call teacher drop-down.
 */
package com.welmerix.m.mobil_az.json.responsemodel.missed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One teacher of the missed-call drop-down. The id is a String, but the spinner parses it with
 * Long.parseLong, so it must hold a whole number.
 */
public class TeacherList {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The name is returned as sent and is null when its key is absent.
     */
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
