/*
 * Parses settings-related JSON with Gson: location data into LocationData, and update and
 * password-change results into SettingResponse. Every method builds its own Gson, catches any
 * exception, logs it and returns null on failure, so callers must test for null.
 */
package com.welmerix.m.mobil_az.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.m.mobil_az.json.responsemodel.settings.SettingResponse;
import com.welmerix.m.mobil_az.json.responsemodel.settings.location.LocationData;

import java.lang.reflect.Type;

public class SettingsModelParser {

    public LocationData parseLocationData(String response){
        LocationData data = null;

        try {
            Type type = new TypeToken<LocationData>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(response,type);

        }catch (Exception e){
            Log.d("Location JSON",e.getMessage());

        }

        return data;
    }


    /**
     * Performs the same parse as parsePasswordData into the same type. The two methods differ only
     * in their log tag, "Update JSON" versus "Password JSON", which shows in the log which request
     * failed.
     */
    public SettingResponse parseUpdateData(String response){
        SettingResponse data = null;

        try {
            Type type = new TypeToken<SettingResponse>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(response,type);

        }catch (Exception e){
            Log.d("Update JSON",e.getMessage());

        }

        return data;
    }
    /**
     * Because the type and steps match parseUpdateData, both methods succeed or fail on the same
     * input.
     */
    public SettingResponse parsePasswordData(String response){
        SettingResponse data = null;

        try {
            Type type = new TypeToken<SettingResponse>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(response,type);

        }catch (Exception e){
            Log.d("Password JSON",e.getMessage());

        }

        return data;
    }

}
