/*
 * A Gson model read by the ticket list, in which every field is a String filled by reflection and
 * each getter returns the raw value, or null when its key is absent.
 */
package com.welmerix.m.mobil_az.json.responsemodel.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of one ticket: its id, its HTML text and whether the student has seen it.
 */
public class Detail {

    /**
     * Sent back as ticketId when the ticket is opened. It is a String, so no numeric range applies.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The raw HTML is kept exactly as the server sends it, and nothing in this class escapes or
     * parses it.
     */
    @Expose
    @SerializedName("html")
    private String html;
    /**
     * Compared as text: "true" in any letter case means already seen. It is also passed to Log.d,
     * which rejects a null message on a device, so the key should always be present.
     */
    @Expose
    @SerializedName("showed")
    private String showed;

    public String getId() {
        return id;
    }

    public String getHtml() {
        return html;
    }

    public String getShowed() {
        return showed;
    }
}
