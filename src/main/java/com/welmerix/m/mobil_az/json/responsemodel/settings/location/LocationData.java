/*
 * A read-only Gson model: Gson fills its one field by reflection, and since the class has no
 * setter, callers can only read the reply through the getter.
 */
package com.welmerix.m.mobil_az.json.responsemodel.settings.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the settings location reply. It wraps the "defaultLocation" object, which stays
 * null when the key is absent.
 */
public class LocationData {

    @Expose
    @SerializedName("defaultLocation")
    private DefaultLocation defaultLocation;

    public DefaultLocation getDefaultLocation() {
        return defaultLocation;
    }
}
