/*
 * Holds one string read from the "html" key, with a chaining setter.
 */
package com.welmerix.m.mobil_az.json.responsemodel.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Remark {

    @Expose
    @SerializedName("html")
    private String html;

    public String getHtml() {
        return html;
    }

    public Remark setHtml(String html) {
        this.html = html;
        return this;
    }
}
