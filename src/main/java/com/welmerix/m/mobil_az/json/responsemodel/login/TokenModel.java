/*
 * Holds a token reply with result, message and error strings plus a token and a user id. Gson
 * fills each field from its @SerializedName key. A caller reads getToken() and getUserId()
 * together after a successful reply. Setters return this for chaining.
 */
package com.welmerix.m.mobil_az.json.responsemodel.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenModel {

    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("token")
    private String token;
    /**
     * The JSON key is "userid" in lower case; the camel-case field name has no effect on binding,
     * and a missing key leaves null.
     */
    @Expose
    @SerializedName("userid")
    private String userId;

    public String getUserId() {
        return userId;
    }

    public TokenModel setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getResult() {
        return this.result;
    }

    public TokenModel setResult(String result) {
        this.result = result;
        return this;
    }

    public String getMessage() {
        return this.message;
    }

    public TokenModel setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getError() {
        return this.error;
    }

    public TokenModel setError(String error) {
        this.error = error;
        return this;
    }

    public String getToken() {
        return this.token;
    }

    /**
     * Stores the token as given, with no format or null check.
     */
    public TokenModel setToken(String token) {
        this.token = token;
        return this;
    }

}
