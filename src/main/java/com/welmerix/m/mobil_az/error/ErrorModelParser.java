/*
 * Converts ErrorModel to and from JSON. For each conversion it builds a Gson instance with the
 * matching custom adapter from this package registered.
 */
package com.welmerix.m.mobil_az.error;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ErrorModelParser {



    /**
     * Any parse or adapter exception is caught, so a malformed body gives null rather than an
     * exception.
     */
    public ErrorModel getErrModelParserFromJson(final String json) {
        Log.d("TEST ERROR PARSER","error model parser start");
        try {
            final Type type = new TypeToken<ErrorModel>() {
            }.getType();
            final Gson gson = new GsonBuilder().registerTypeAdapter(ErrorModel.class, new
                    ErrorModelDeserializer()).create();
            return gson.fromJson(json, type);
        } catch (final Exception ex) {
            return null;
        }
    }

    /**
     * Output is pretty-printed and shaped by ErrorModelSerializer.
     */
    public String getErrModelJSONString(final ErrorModel errorModel) {

        final Gson gson = new GsonBuilder().registerTypeAdapter(ErrorModel.class, new ErrorModelSerializer())
                .setPrettyPrinting().create();

        return gson.toJson(errorModel);
    }

}
