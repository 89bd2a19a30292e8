/*
 * Holds one string with its getter and setter, and the value is null until setModel is called.
 */
package com.welmerix.m.mobil_az.listener.model;

/**
 * Envelope of a service response: the response JSON as text, which the parsers read.
 */
public class ServiceResponseModel {

    private String model;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
