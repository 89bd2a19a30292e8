/*
 * Gson-mapped reply to a token request: result, error, errornumber and message report the outcome,
 * while session and token carry the values returned on success. All six are plain Strings and this
 * class applies no check, so a caller has to inspect the status fields before it uses session or
 * token. Every setter returns this for chaining.
 */
package com.welmerix.m.mobil_az.json.responsemodel.tokbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokBoxTokenResponse {

    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("error")
    @Expose
    private String error;
    /**
     * The JSON key is the all-lower-case "errornumber", and the value is text, so a numeric code
     * must be parsed by the caller.
     */
    @SerializedName("errornumber")
    @Expose
    private String errornumber;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("session")
    @Expose
    private String session;
    /**
     * Paired with session; the two come from the same response, and nothing here ties a token to
     * any other session.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public String getResult() {
        return result;
    }

    public TokBoxTokenResponse setResult(String result) {
        this.result = result;
        return this;
    }

    public String getError() {
        return error;
    }

    public TokBoxTokenResponse setError(String error) {
        this.error = error;
        return this;
    }

    public String getErrornumber() {
        return errornumber;
    }

    public TokBoxTokenResponse setErrornumber(String errornumber) {
        this.errornumber = errornumber;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public TokBoxTokenResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getSession() {
        return session;
    }

    public TokBoxTokenResponse setSession(String session) {
        this.session = session;
        return this;
    }

    public String getToken() {
        return token;
    }

    public TokBoxTokenResponse setToken(String token) {
        this.token = token;
        return this;
    }
}
