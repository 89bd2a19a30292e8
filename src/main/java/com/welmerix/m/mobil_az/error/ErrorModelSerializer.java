/*
 * Writes an ErrorModel as a flat JSON object with three string properties: result, message and
 * error.
 */
package com.welmerix.m.mobil_az.error;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ErrorModelSerializer implements JsonSerializer<ErrorModel> {
    @Override
    public JsonElement serialize(ErrorModel src, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject jsonObject = new JsonObject();

        // When a getter returns null, addProperty stores JSON null for that key.
        jsonObject.addProperty("result", src.getResult());
        jsonObject.addProperty("message", src.getMessage());
        jsonObject.addProperty("error", src.getError());

        return jsonObject;
    }
}
