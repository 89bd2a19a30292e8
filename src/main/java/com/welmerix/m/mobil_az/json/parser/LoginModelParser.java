/*
 * Parses two kinds of login JSON with Gson: parseDataForToken yields a TokenModel and
 * parseLoginData yields a LoginWithToken. Each call builds its own Gson and keeps no state. A
 * parse failure is logged and swallowed, so both methods return null on error.
 */
package com.welmerix.m.mobil_az.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.m.mobil_az.json.responsemodel.login.LoginWithToken;
import com.welmerix.m.mobil_az.json.responsemodel.login.TokenModel;

import java.lang.reflect.Type;

public class LoginModelParser {

    public TokenModel parseDataForToken(String response){
        TokenModel data = null;

        try {
            // The anonymous TypeToken subclass captures TokenModel as a Type; for a non-generic
            // class this gives the same result as TokenModel.class.
            Type type = new TypeToken<TokenModel>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(response,type);

        }catch (Exception e){
            Log.d("getToken JSON",e.getMessage());

        }

        return data;
    }

    /**
     * Follows the same steps as parseDataForToken and differs only in the target type and the log
     * tag "getLoginWithToken JSON".
     */
    public LoginWithToken parseLoginData(String response){
        LoginWithToken loginWithToken = null;

        try {
            Type type = new TypeToken<LoginWithToken>() {
            }.getType();

            Gson gson = new Gson();
            loginWithToken = gson.fromJson(response,type);

        }catch (Exception e){
            Log.d("getLoginWithToken JSON",e.getMessage());

        }

        return loginWithToken;
    }

}
