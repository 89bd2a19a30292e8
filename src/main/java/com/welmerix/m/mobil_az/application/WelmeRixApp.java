/*
 * Holds process-wide state as static fields of the Application subclass. onCreate stores itself as
 * the static instance, reads the screen's density and its pixel and dp sizes, hands the density to
 * TextSizeUtil, installs an HTTP response cache and sends one screen view through the default
 * analytics tracker. Other classes then read the context, assets, metrics and the login email,
 * password, token and LoginWithToken through static methods, with no reference to the app object.
 * The metric getters return 0 until onCreate has run, because their setters are called only there.
 */
package com.welmerix.m.mobil_az.application;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.http.HttpResponseCache;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.json.responsemodel.login.LoginWithToken;
import com.welmerix.m.mobil_az.util.TextSizeUtil;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class WelmeRixApp extends MultiDexApplication {

    /**
     * Enum used to identify the tracker that needs to be used for tracking.
     */
    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        E_COMMERCE_TRACKER,
    }

    /**
     * One Tracker per TrackerName, created on first request; every name is built from the same
     * R.xml.app_tracker config, so the names separate instances rather than settings.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
    Tracker mTracker;
    synchronized public Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t = analytics.newTracker(R.xml.app_tracker);
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }

    /**
     * Kept apart from mTrackers, so this returns a different Tracker object than any getTracker
     * call.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.app_tracker);

        }
        return mTracker;
    }

    private static String email;
    private static String password;
    private static String userToken;
    private static WelmeRixApp instance;
    private static Context appContext;
    private static float DENSITY;
    private static float DISPLAY_PX_HEIGHT;
    private static float DISPLAY_PX_WIDTH;
    private static float DISPLAY_DP_HEIGHT;
    private static LoginWithToken loginWithToken;

    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // Assigned before the display setters, which read resources through getInstance(); while
        // instance is still null, getInstance() would build a new object instead of returning this
        // one.
        instance = this;
        MultiDex.install(this);
        Log.d("APP ","APP =  RUNNING");
        setDensity();
        setDisplayPxHeight();
        setDisplayDpHeight();
        setDisplayPxWidth();
        // Runs after setDensity so TextSizeUtil receives the real scale factor rather than the
        // field's initial 0.
        TextSizeUtil.getInstance(DENSITY);
        // getContext() returns instance, which is this object at this point.
        openHttpCache(getContext());
        Fabric.with(this, new Crashlytics());

        Tracker t = getDefaultTracker();

        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void onTerminate() {
        super.onTerminate();
    }

    public static Context getContext() {
        return instance;
    }

    public static WelmeRixApp getInstance() {
        if (instance == null)
            instance = new WelmeRixApp();
        return instance;
    }

    /**
     * Only when no instance exists does it create one and save the argument in appContext;
     * otherwise the argument is ignored and the existing instance is returned.
     */
    public static WelmeRixApp setInstance(Context serviceActivity) {
        if (instance == null) {
            instance = new WelmeRixApp();
            init(serviceActivity);
        }
        return instance;
    }

    private static void init(Context serviceActivity) {
        appContext = serviceActivity;
    }

    private void openHttpCache(Context context) {
        long httpCacheSize = 10 * 1024 * 1024; // 10 MiB
        try {
            // On IOException the trace is printed and the app runs on without a response cache.
            HttpResponseCache.install(new File(context.getCacheDir(), "http"), httpCacheSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static AssetManager getAssetManager() {
        return instance.getAssets();
    }

    /**
     * appContext is set only by init, which setInstance calls only when it creates the instance,
     * so onCreate alone leaves this returning true.
     */
    public static Boolean IsContexNull() {
        Boolean result = false;
        if (appContext == null) {
            result = true;
        }
        return result;
    }

    public static String getUserToken() {
        return userToken;
    }

    public static void setUserToken(String userToken) {
        WelmeRixApp.userToken = userToken;
    }

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String email) {
        WelmeRixApp.email = email;
    }

    public static String getPassword() {
        return password;
    }

    public static void setPassword(String password) {
        WelmeRixApp.password = password;
    }

    private static void setDensity() {
        DENSITY = getInstance().getResources().getDisplayMetrics().density;

    }

    public static float getDENSITY() {
        return DENSITY;
    }

    private static void setDisplayPxHeight() {
        DISPLAY_PX_HEIGHT = (getInstance().getResources().getDisplayMetrics().heightPixels);

    }

    public static float getDisplayPxHeight() {
        return DISPLAY_PX_HEIGHT;
    }

    private static void setDisplayDpHeight() {
        // Float division by density: 1920 px at density 3.0 gives 640 dp.
        DISPLAY_DP_HEIGHT = getInstance().getResources().getDisplayMetrics().heightPixels / getInstance().getResources().getDisplayMetrics().density;
    }

    private static void setDisplayPxWidth() {
        DISPLAY_PX_WIDTH = getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDisplayPxWidth() {
        return DISPLAY_PX_WIDTH;
    }

    public static float getDisplayDpHeight() {
        return DISPLAY_DP_HEIGHT;
    }



    public static LoginWithToken getLoginWithToken() {
        return loginWithToken;
    }

    public static void setLoginWithToken(LoginWithToken loginWithToken) {
        WelmeRixApp.loginWithToken = loginWithToken;
    }

}
