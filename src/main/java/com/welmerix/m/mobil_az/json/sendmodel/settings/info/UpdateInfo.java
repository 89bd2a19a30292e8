/*
 * A profile-update request body built by fluent setters, each storing one string and returning the
 * same instance, so a screen can fill all nine fields in one chained call before sending.
 */
package com.welmerix.m.mobil_az.json.sendmodel.settings.info;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

/**
 * Profile update with student and token. Year, month and day are separate strings and are not
 * checked here to form a real date.
 */
public class UpdateInfo implements PostMarker {

    /**
     * Unset fields stay null, and nothing here checks that city and district belong together or
     * that gender and marital hold known values.
     */
    private String student;
    private String token;
    private String city;
    private String district;
    /**
     * The date parts are kept as text, for example year "1993", month "09" and day "07", so
     * leading zeros survive because nothing converts them to numbers.
     */
    private String year;
    private String month;
    private String day;
    private String gender;
    private String marital;

    public String getStudent() {
        return student;
    }

    public UpdateInfo setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public UpdateInfo setToken(String token) {
        this.token = token;
        return this;
    }

    public String getCity() {
        return city;
    }

    public UpdateInfo setCity(String city) {
        this.city = city;
        return this;
    }

    public String getDistrict() {
        return district;
    }

    public UpdateInfo setDistrict(String district) {
        this.district = district;
        return this;
    }

    public String getYear() {
        return year;
    }

    public UpdateInfo setYear(String year) {
        this.year = year;
        return this;
    }

    public String getMonth() {
        return month;
    }

    public UpdateInfo setMonth(String month) {
        this.month = month;
        return this;
    }

    public String getDay() {
        return day;
    }

    public UpdateInfo setDay(String day) {
        this.day = day;
        return this;
    }

    public String getGender() {
        return gender;
    }

    public UpdateInfo setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public String getMarital() {
        return marital;
    }

    public UpdateInfo setMarital(String marital) {
        this.marital = marital;
        return this;
    }

}
