/*
 * Decides whether a reply body is a service error by parsing it with ErrorModelParser and checking
 * its error field.
 */
package com.welmerix.m.mobil_az.error;

/**
 * Tells an error answer from a normal one.
 */
public class ErrorHelper {

    /**
     * Returns the body's ErrorModel when its error field is "true", otherwise null, also for a body
     * that is not a JSON object.
     */
    public ErrorModel getServiceErrorModel(String response) {
        ErrorModel errorModel = new ErrorModelParser().getErrModelParserFromJson(response);
        // The comparison ignores case, so "TRUE" counts; "false", a missing field or a null model
        // all give null.
        if (errorModel != null && "true".equalsIgnoreCase(errorModel.getError())) {
            return errorModel;
        }
        return null;
    }
}
