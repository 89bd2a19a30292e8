/*
 * Holds a district name with its city name; each setter returns this, so calls chain as in new
 * DistrictModel().setDistrictName(a).setCityName(b).
 */
package com.welmerix.m.mobil_az.util.model;

public class DistrictModel {
    private String districtName;
    private String cityName;

    public String getDistrictName() {
        return districtName;
    }

    public DistrictModel setDistrictName(String districtName) {
        this.districtName = districtName;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public DistrictModel setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }
}
