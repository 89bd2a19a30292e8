/*
 * Converts a JSON string into a OneSignalResponse with a fresh Gson instance. Exceptions are
 * logged under "OneSignalResponse JSON" and swallowed, so a malformed or mismatched string gives
 * null rather than an exception.
 */
package com.welmerix.m.mobil_az.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.m.mobil_az.json.responsemodel.OneSignalResponse;

import java.lang.reflect.Type;

public class OneSignalModelParser {

    public OneSignalResponse oneSignalResponse(String json) {
        OneSignalResponse data = null;

        try {
            Type type = new TypeToken<OneSignalResponse>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(json, type);

        } catch (Exception e) {
            Log.d("OneSignalResponse JSON", e.getMessage());

        }

        return data;
    }

}
