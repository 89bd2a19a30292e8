/*
 * Top-level Gson object whose only value is the server's message text, which getMessage returns
 * unchanged.
 */
package com.welmerix.m.mobil_az.json.responsemodel.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model shared by the settings update and password replies. Only the message is read; it is
 * null when the key is missing.
 */
public class SettingResponse {

    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
