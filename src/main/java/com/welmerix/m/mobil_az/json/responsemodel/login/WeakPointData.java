/*
 * Gson wrapper for the weak-points markup; a missing html key leaves getHtml returning null.
 */
package com.welmerix.m.mobil_az.json.responsemodel.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the weak points as raw "html" markup text, the same shape as StrongPointData.
 */
public class WeakPointData {

    @Expose
    @SerializedName("html")
    private String html;

    public String getHtml() {
        return html;
    }
}
