/*
 * Top-level Gson object of the missed-call teacher-list reply; callers reach its content through
 * getMissed.
 */
package com.welmerix.m.mobil_az.json.responsemodel.missed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the missed-call teacher list. It only wraps the "missed" object, which stays null when
 * the key is absent.
 */
public class MissedResponse {

    @SerializedName("missed")
    @Expose
    private Missed missed;

    public Missed getMissed() {
        return missed;
    }
}
