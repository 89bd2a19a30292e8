/*
 * Gson builds one instance per element of the reply's history array and deserializes the nested
 * "detail" object into a Detail, so each row carries both its summary fields and its body.
 */
package com.welmerix.m.mobil_az.json.responsemodel.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sent ticket. This is not the postpone History of the same name; the ticket adapter imports
 * this one.
 */
public class History {

    @Expose
    @SerializedName("subject")
    private String subject;
    /**
     * Kept as the raw server text and shown unchanged.
     */
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * "waiting" shows the waiting icon. The match is exact, and a null status throws
     * NullPointerException in the list.
     */
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Read without a null check, so every row must carry a "detail" object.
     */
    @Expose
    @SerializedName("detail")
    private Detail detail;

    public String getSubject() {
        return subject;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the Detail that Gson built for this row, so its id and showed flag belong to the
     * same ticket as the subject and status above.
     */
    public Detail getDetail() {
        return detail;
    }
}
