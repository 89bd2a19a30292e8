/*
 * Converts a JSON response into a GetInfo with a fresh Gson instance. A parse exception is logged
 * under "getWord JSON" and swallowed, so the method returns null on failure.
 */
package com.welmerix.m.mobil_az.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.m.mobil_az.json.testmodel.GetInfo;

import java.lang.reflect.Type;

public class TestModelParser {

    public GetInfo parseInfo(String response){
        GetInfo data = null;

        try {
            Type type = new TypeToken<GetInfo>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(response,type);

        }catch (Exception e){
            Log.d("getWord JSON",e.getMessage());

        }

        return data;
    }

}
