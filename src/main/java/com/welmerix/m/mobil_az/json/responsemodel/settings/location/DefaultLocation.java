/*
 * Gson model of the student's stored city, district, date, gender and marital values.
 */
package com.welmerix.m.mobil_az.json.responsemodel.settings.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The stored profile of the student. The keys are the same ones the settings update sends, and
 * every value is a String.
 */
public class DefaultLocation {

    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("district")
    private String district;
    /**
     * The profile's year, month and day in one String, as "year-month-day", e.g. "1990-05-07".
     * The parts are matched as text, so their padding must equal the form's entries.
     */
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * gender and marital are plain Strings; nothing here maps them to fixed choices, so any text
     * the server sends is kept.
     */
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("marital")
    private String marital;

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Returns the whole "year-month-day" text; splitting it into parts is left to callers.
     */
    public String getDate() {
        return date;
    }

    public String getGender() {
        return gender;
    }

    public String getMarital() {
        return marital;
    }
}
