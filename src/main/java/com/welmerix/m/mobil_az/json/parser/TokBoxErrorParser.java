/*
 * Converts an error JSON response into a TokBoxErrorResponse with Gson and returns null after any
 * exception. Failures are logged under "Book JSON", the same tag BookModelParser uses, so they
 * share log entries with book parsing.
 */
package com.welmerix.m.mobil_az.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.m.mobil_az.json.responsemodel.tokbox.TokBoxErrorResponse;

import java.lang.reflect.Type;

public class TokBoxErrorParser {

    public TokBoxErrorResponse TokBoxErrorResponseParser(String response){
        TokBoxErrorResponse data = null;

        try {
            Type type = new TypeToken<TokBoxErrorResponse>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(response,type);

        }catch (Exception e){
            Log.d("Book JSON",e.getMessage());
        }

        return data;

    }



}
