/*
 * Converts a translation JSON string into a TranslationResponse with Gson and returns null when
 * parsing throws. Unlike the other parsers it logs at error level, under the class's simple name.
 */
package com.welmerix.m.mobil_az.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.m.mobil_az.json.responsemodel.TranslationResponse;

import java.lang.reflect.Type;

public class TranslationModelParser {

    /**
     * getSimpleName yields "TranslationModelParser", and this value becomes the log tag.
     */
    private static final String LOG_TAG = TranslationModelParser.class.getSimpleName();

    public TranslationResponse translationResponse(String json) {
        TranslationResponse data = null;

        try {
            Type type = new TypeToken<TranslationResponse>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(json, type);

        } catch (Exception e) {
            Log.e(LOG_TAG, "JSON " + e.getMessage());

        }

        return data;
    }

}
