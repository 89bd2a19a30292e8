/*
 * Holds one email string and is tagged with PostMarker; setEmail returns this, so it can be set
 * inline while building the object.
 */
package com.welmerix.m.mobil_az.json.sendmodel.forgot;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class ForgotPassword implements PostMarker {

    private String email;

    public String getEmail() {
        return email;
    }

    public ForgotPassword setEmail(String email) {
        this.email = email;
        return this;
    }

}
