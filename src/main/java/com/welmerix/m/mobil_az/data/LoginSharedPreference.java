/*
 * Keeps login state in one shared-preferences store that the whole app reaches through a single
 * instance. The instance is built once, when the class is first initialized, and getInstance
 * returns that same object on every call. The store holds three entries: a boolean "before" flag,
 * the login model saved as Gson JSON, and a user id string. The write methods open an editor and
 * change one entry. The read methods fall back to defaults when an entry was never written.
 */
package com.welmerix.m.mobil_az.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.welmerix.m.mobil_az.application.WelmeRixApp;
import com.welmerix.m.mobil_az.json.responsemodel.login.LoginWithToken;

public class LoginSharedPreference  {

    private static LoginSharedPreference instance = new LoginSharedPreference();

    private static final String LOG_TAG = LoginSharedPreference.class.getSimpleName();

    private SharedPreferences sharedPreferences;

    /**
     * Sets the static key and then returns the instance that was already created when the class
     * was initialized; the constructor does not run again here.
     */
    public static LoginSharedPreference getInstance() {
        key = "login_preferences";
        return instance;
    }

    private static String key;

    private LoginSharedPreference() {
        sharedPreferences = WelmeRixApp.getInstance().getApplicationContext().getSharedPreferences(key, Context
                .MODE_PRIVATE);
    }


    /**
     * Returns false until one of the setters below has written the flag.
     */
    public boolean isReadBefore() {
        return sharedPreferences.getBoolean("login_preferences_before", false);
    }

    public void setNotificationRunBeforeEnabled() {

        Log.v(LOG_TAG, String.format(" set the preference as %s",
                String.valueOf(true)));
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("login_preferences_before", true);
        editor.apply();
    }



    /**
     * Unlike the enabling setter, which uses apply and writes in the background, this one uses
     * commit, so the write finishes before the method returns.
     */
    public void setNotificationRunBeforeDisabled() {

        Log.v(LOG_TAG, String.format(" set the preference as %s",
                String.valueOf(false)));
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("login_preferences_before", false);
        editor.commit();
    }

    /**
     * Stores the model as a single JSON string, so readLoginModel must parse it back with Gson.
     */
    public void writeLoginModel(final LoginWithToken loginWithToken) {
        final Gson gson = new Gson();
        final String inputString = gson.toJson(loginWithToken);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("login_preferences_data", inputString);
        editor.apply();
    }

    public LoginWithToken readLoginModel() {
        String data;
        final Gson gson = new Gson();
        data = sharedPreferences.getString("login_preferences_data",
                "");
        // When no model was ever stored, the getString default is returned, and this check makes
        // the method return null instead of parsing it.
        if(data.equals(""))
            return null;
        final LoginWithToken loginWithToken = gson.fromJson(data, LoginWithToken.class);
        return loginWithToken;
    }

    public void writeOneSignalUserId(final String data) {
        final String prefKey = "oneSignalUserId";
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(prefKey, data);
        editor.apply();
    }

    public String readOneSignalUserId() {
        final String prefKey = "oneSignalUserId";
        // The fallback is the literal text "null", not a Java null, so callers compare against
        // that string.
        final String prefValue = sharedPreferences.getString(prefKey, "null");
        return prefValue;
    }

    /**
     * Writes the same "null" text that readOneSignalUserId returns as its default, so a cleared id
     * and a never-set id look the same to callers.
     */
    public void clearSharedPrefsOneSignal() {
        final String prefKey = "oneSignalUserId";
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(prefKey, "null");
        editor.apply();
    }


}
