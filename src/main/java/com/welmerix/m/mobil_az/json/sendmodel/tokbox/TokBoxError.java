/*
 * An error report body with five string fields read through getters; unlike the other send models,
 * it declares no setters.
 */
package com.welmerix.m.mobil_az.json.sendmodel.tokbox;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

/**
 * TokBox error report for one session. The getter names keep the lower-case "sessionid" and
 * "errornumber" of the keys they are sent under.
 */
public class TokBoxError implements PostMarker {

    private String student;
    private String token;
    private String sessionid;
    /**
     * The error number is held as text, so it is sent without any numeric conversion or range.
     */
    private String errornumber;
    private String description;

    public String getStudent() {
        return student;
    }

    public String getToken() {
        return token;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getErrornumber() {
        return errornumber;
    }

    public String getDescription() {
        return description;
    }

}
