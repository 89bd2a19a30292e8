/*
 * Gson fills the single name field by reflection from the reply's "name" key, and the getter
 * returns null when that key is missing.
 */
package com.welmerix.m.mobil_az.json.responsemodel.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One department a ticket can be sent to. The name is shown in the spinner and sent back as the
 * prompt's department.
 */
public class Department {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
