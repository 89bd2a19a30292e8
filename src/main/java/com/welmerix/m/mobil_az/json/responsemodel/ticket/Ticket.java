/*
 * Gson maps the reply's department and history arrays to lists of Department and History, building
 * each element as that type.
 */
package com.welmerix.m.mobil_az.json.responsemodel.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model shared by the ticket list and prompt replies: the departments a ticket can go to and
 * the student's ticket history.
 */
public class Ticket {

    /**
     * The lists have no initializer, so a missing key leaves null. Both are checked before use.
     */
    @Expose
    @SerializedName("department")
    private List<Department> department;
    /**
     * Rows keep the order of the JSON array, and an empty array gives an empty list rather than
     * null.
     */
    @Expose
    @SerializedName("history")
    private List<History> history;

    public List<Department> getDepartment() {
        return department;
    }

    public List<History> getHistory() {
        return history;
    }
}
