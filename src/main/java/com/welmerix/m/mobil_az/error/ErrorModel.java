/*
 * Plain holder for an error's result, message and error texts, filled by ErrorModelParser or by
 * PostAsyncTask for a connection failure.
 */
package com.welmerix.m.mobil_az.error;

/**
 * Error answer of a service, {"result": ..., "message": ..., "error": ...}, or a connection
 * failure whose text is kept in message.
 */
public class ErrorModel {

    private String result;
    private String message;
    /**
     * ErrorHelper treats a model as a service error only when this equals "true", ignoring case.
     */
    private String error;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
