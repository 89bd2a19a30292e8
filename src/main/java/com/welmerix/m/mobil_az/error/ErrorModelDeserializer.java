/*
 * Builds an ErrorModel from a JSON object by copying its "result", "message" and "error" members
 * as strings. A member that is missing or set to JSON null is skipped and keeps the model's
 * default. ErrorModelParser registers this class with Gson.
 */
package com.welmerix.m.mobil_az.error;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ErrorModelDeserializer implements JsonDeserializer<ErrorModel> {
    @Override
    public ErrorModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws
            JsonParseException {

        ErrorModel errorModel = new ErrorModel();

        Log.d("TEST ERROR PARSER","starting");

        // getAsJsonObject throws when the input is not a JSON object, and getAsString throws on a
        // non-primitive member; ErrorModelParser catches both cases.
        if (json.getAsJsonObject().get("result") != null && !json.getAsJsonObject().get("result").isJsonNull()) {
            errorModel.setResult(json.getAsJsonObject().get("result").getAsString());
        }

        if (json.getAsJsonObject().get("message") != null && !json.getAsJsonObject().get("message").isJsonNull()) {
            errorModel.setMessage(json.getAsJsonObject().get("message").getAsString());
        }

        if (json.getAsJsonObject().get("error") != null && !json.getAsJsonObject().get("error").isJsonNull()) {
            errorModel.setError(json.getAsJsonObject().get("error").getAsString());
        }


        Log.d("EROOR DESERI ", " " + errorModel.getResult() + " " + errorModel.getMessage() + " " + errorModel
                .getError());


        return errorModel;
    }
}
