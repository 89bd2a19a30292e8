/*
 * Holds one city name; setName returns this for chaining.
 */
package com.welmerix.m.mobil_az.util.model;

public class CityModel {

    private String name;

    public String getName() {
        return name;
    }

    public CityModel setName(String name) {
        this.name = name;
        return this;
    }
}
