/*
 * Turns a forgot-password JSON response into a ForgotPasswordResponse with Gson. Any exception
 * thrown while parsing is logged under "forgot password JSON" and swallowed, so the method returns
 * null and the caller must handle that case.
 */
package com.welmerix.m.mobil_az.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.m.mobil_az.json.responsemodel.forgot.ForgotPasswordResponse;

import java.lang.reflect.Type;

public class ForgotModelParser {

    public ForgotPasswordResponse parseForgotPasswordResponse(String response){
        ForgotPasswordResponse data = null;

        try {
            Type type = new TypeToken<ForgotPasswordResponse>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(response,type);

        }catch (Exception e){
            Log.d("forgot password JSON",e.getMessage());

        }

        return data;
    }

}
