/*
 * Gson model of one book page: unit header and subject texts, the page address, and the dates of
 * the neighbouring pages.
 */
package com.welmerix.m.mobil_az.json.responsemodel.book;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The book page for one lesson date. All values are Strings and any missing key leaves null.
 */
public class Book {

    @Expose
    @SerializedName("unitHeader")
    private String unitHeader;
    @Expose
    @SerializedName("subject")
    private String subject;
    /**
     * Address of the page loaded into the WebView. It is not checked here to be a well-formed URL.
     */
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * back and next are the dates of the previous and following book pages, kept as the raw
     * server text and sent back unchanged as the next request's bookDate.
     */
    @Expose
    @SerializedName("back")
    private String back;
    @Expose
    @SerializedName("next")
    private String next;

    /**
     * Only getters exist; Gson fills the private fields directly by reflection.
     */
    public String getUnitHeader() {
        return unitHeader;
    }

    public String getSubject() {
        return subject;
    }

    public String getUrl() {
        return url;
    }

    public String getBack() {
        return back;
    }

    public String getNext() {
        return next;
    }
}
