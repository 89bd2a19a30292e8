/*
 * Parses three JSON responses into their own model types with Gson: a missed-call list
 * (MissedResponse), a search result (MissedSearchResponse) and an appointment result
 * (MissedAppointResponse). The methods share no state, because each one builds its own Gson. Each
 * catches every exception, logs it under its own tag and then returns null.
 */
package com.welmerix.m.mobil_az.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.m.mobil_az.json.responsemodel.missed.MissedAppointResponse;
import com.welmerix.m.mobil_az.json.responsemodel.missed.MissedResponse;
import com.welmerix.m.mobil_az.json.responsemodel.missed.MissedSearchResponse;

import java.lang.reflect.Type;

public class MissedCallParser {

    public MissedResponse parseMissedCall(String response){
        MissedResponse data = null;

        try {
            Type type = new TypeToken<MissedResponse>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(response,type);

        }catch (Exception e){
            Log.d("Missed Call data JSON",e.getMessage());

        }

        return data;
    }

    /**
     * Identical to parseMissedCall except for the target type; a failure is logged as "Missed Call
     * search JSON", which tells it apart from the other two methods in the log.
     */
    public MissedSearchResponse parseSearch(String response){
        MissedSearchResponse data = null;

        try {
            Type type = new TypeToken<MissedSearchResponse>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(response,type);

        }catch (Exception e){
            Log.d("Missed Call search JSON",e.getMessage());

        }

        return data;
    }

    /**
     * The log tag here has two spaces between "Missed" and "appoint", so an exact-text log filter
     * has to match that spacing.
     */
    public MissedAppointResponse parseAppoint(String response){
        MissedAppointResponse data = null;

        try {
            Type type = new TypeToken<MissedAppointResponse>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(response,type);

        }catch (Exception e){
            Log.d("Missed  appoint JSON",e.getMessage());

        }

        return data;
    }

}
