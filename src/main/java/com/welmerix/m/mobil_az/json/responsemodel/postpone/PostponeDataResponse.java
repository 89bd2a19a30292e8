/*
 * Gson model used for three postpone replies; a reply that leaves out a key leaves that field at
 * its default.
 */
package com.welmerix.m.mobil_az.json.responsemodel.postpone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply shared by the postpone list, postpone and restore calls: the quota, the history rows and a
 * message.
 */
public class PostponeDataResponse {

    /**
     * Read without a null check, so every reply must carry a "postpone" object.
     */
    @SerializedName("postpone")
    @Expose
    private Postpone postpone;
    /**
     * Empty when the key is missing, null when the server sends null.
     */
    @SerializedName("history")
    @Expose
    private List<History> history = new ArrayList<>();
    /**
     * Null when the key is absent; nothing here checks it.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public Postpone getPostpone() {
        return postpone;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes stay in this object.
     */
    public List<History> getHistory() {
        return history;
    }

    public String getMessage() {
        return message;
    }
}
