/*
 * Holds a reply body with three string fields: result, message and error. Gson fills each field
 * from the JSON key named in its @SerializedName. Every setter returns the same instance, so
 * values can be set in one chain, for example new OneSignalResponse().setResult(r).setError(e).
 */
package com.welmerix.m.mobil_az.json.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OneSignalResponse {

    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("error")
    private String error;


    public String getResult() {
        return this.result;
    }

    public OneSignalResponse setResult(String result) {
        this.result = result;
        return this;
    }

    public String getMessage() {
        return this.message;
    }

    public OneSignalResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getError() {
        return this.error;
    }

    public OneSignalResponse setError(String error) {
        this.error = error;
        return this;
    }

    /**
     * Quotes each field with single quotes and does no escaping, so a null field prints as 'null';
     * with result "ok" and the other two unset, the output is OneSignalResponse{result='ok',
     * message='null', error='null'}.
     */
    @Override
    public String toString() {
        return "OneSignalResponse{" +
                "result='" + result + '\'' +
                ", message='" + message + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
