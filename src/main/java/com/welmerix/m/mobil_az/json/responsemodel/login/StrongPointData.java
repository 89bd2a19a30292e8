/*
 * Gson wrapper for the strong-points markup; getHtml returns the text unparsed and unescaped.
 */
package com.welmerix.m.mobil_az.json.responsemodel.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the strong points as raw "html" markup text. It is null when the key is absent.
 */
public class StrongPointData {

    @Expose
    @SerializedName("html")
    private String html;

    public String getHtml() {
        return html;
    }
}
