/*
 * Top-level Gson object of the forgot-password reply; getMessage returns the server's text
 * unchanged.
 */
package com.welmerix.m.mobil_az.json.responsemodel.forgot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the forgot-password reply. Only the message is read, and it is null when the key
 * is missing.
 */
public class ForgotPasswordResponse {

    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
