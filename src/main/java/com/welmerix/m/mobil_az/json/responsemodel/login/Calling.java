/*
 * Gson model for one calling slot: an hour, a minute and a phone, all kept as Strings.
 */
package com.welmerix.m.mobil_az.json.responsemodel.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One calling time of the login reply's "calling" array. Hour and minute are Strings and are
 * joined as sent, so the server decides any zero padding.
 */
public class Calling {

    /**
     * Example: hour "9" and minute "5" stay "9" and "5"; nothing here pads them to "09:05".
     */
    @Expose
    @SerializedName("hour")
    private String hour;
    @Expose
    @SerializedName("minute")
    private String minute;
    /**
     * Shown beside the time as given. No phone-number format is checked here.
     */
    @Expose
    @SerializedName("phone")
    private String phone;

    public String getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }

    public String getPhone() {
        return phone;
    }
}
