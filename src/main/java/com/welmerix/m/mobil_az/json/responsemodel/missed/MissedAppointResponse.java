/*
 * Top-level Gson object of the missed-call appointment reply, giving the server's message through
 * getMessage.
 */
package com.welmerix.m.mobil_az.json.responsemodel.missed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a missed-call appointment. Only the message is read, and it is null when the key is
 * missing.
 */
public class MissedAppointResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
