/*
 * Gson model of the logged-in student's profile: name, picture, location and reference number.
 */
package com.welmerix.m.mobil_az.json.responsemodel.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the student block of the login reply. Every value is a String and is null when
 * its key is missing.
 */
public class Student {

    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The image arrives as Base64 text, not as a URL. It is decoded only where it is shown.
     */
    @Expose
    @SerializedName("profileImage")
    private String profileImage;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("district")
    private String district;
    /**
     * The key keeps the spelling "referanceNo", like the getter. "referenceNo" would not match and
     * would leave the field null.
     */
    @Expose
    @SerializedName("referanceNo")
    private String referanceNo;

    /**
     * Only getters exist; Gson fills the fields by reflection, so no code shown here changes them.
     */
    public String getName() {
        return name;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getReferanceNo() {
        return referanceNo;
    }
}
