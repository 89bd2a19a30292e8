/*
 * Holds brand id, email and password as strings and is tagged with PostMarker. Each setter stores
 * its argument and returns this, so all three can be set in one chained expression, and any field
 * never set reads back as null.
 */
package com.welmerix.m.mobil_az.json.sendmodel.login;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class FirstLogin implements PostMarker {

    private String brandId;
    private String email;
    private String password;

    public String getBrandId() {
        return brandId;
    }

    public FirstLogin setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public FirstLogin setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public FirstLogin setPassword(String password) {
        this.password = password;
        return this;
    }

}
