/*
 * Holds the lesson instructor's display name and Skype name as received.
 */
package com.welmerix.m.mobil_az.json.responsemodel.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the instructor of the lesson: a name and a Skype name, both plain strings that are
 * null when their key is absent.
 */
public class Instructor {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("skype")
    private String skype;

    public String getName() {
        return name;
    }

    public String getSkype() {
        return skype;
    }
}
