/*
 * Stand-in for the OneSignal library, written for this project. The library is not available to
 * this build, so this file only supplies what the app's code calls. It talks to no push service:
 * the user id is a random UUID made once on this device and kept in the stand-in's own
 * SharedPreferences file, and only the notifications NotificationExtenderService posted are
 * cleared.
 */
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Entry point of the stand-in. startInit(context).init() starts it; idsAvailable handlers given
 * before that wait until init.
 */
public class OneSignal {

    private static final String PREFS_NAME = "onesignal_stub";
    private static final String PREFS_PLAYER_ID = "player_id";

    private static final List<IdsAvailableHandler> pendingHandlers = new ArrayList<IdsAvailableHandler>();
    private static final Set<Integer> postedNotificationIds = new HashSet<Integer>();

    private static Context appContext;
    private static boolean initialized;

    /**
     * Receives this device's ids. Called on the main thread.
     */
    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    /**
     * Returned by {@link #startInit}; {@link #init} starts the stand-in.
     */
    public static class Builder {

        private final Context context;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * init is the only Builder call here, while OneSignal's Builder also takes settings such
         * as setNotificationOpenedHandler before init.
         */
        public void init() {
            OneSignal.init(context);
        }
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    private static synchronized void init(Context context) {
        appContext = context;
        initialized = true;
        for (IdsAvailableHandler handler : pendingHandlers) {
            postIds(handler);
        }
        pendingHandlers.clear();
    }

    /**
     * Answers with the player id of this device and a null registrationId, posted to the main
     * thread. Before init the handler is kept and answered when init runs.
     */
    public static synchronized void idsAvailable(IdsAvailableHandler handler) {
        if (initialized) {
            postIds(handler);
        } else {
            pendingHandlers.add(handler);
        }
    }

    private static void postIds(final IdsAvailableHandler handler) {
        final Context context = appContext;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // registrationId is always null in this stub, where OneSignal passes the device's
                // push token once it has one.
                handler.idsAvailable(readPlayerId(context), null);
            }
        });
    }

    /**
     * The id is made the first time it is asked for and read back from then on, so the device
     * keeps it across launches.
     */
    private static String readPlayerId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String playerId = prefs.getString(PREFS_PLAYER_ID, null);
        if (playerId == null) {
            playerId = UUID.randomUUID().toString();
            prefs.edit().putString(PREFS_PLAYER_ID, playerId).apply();
        }
        return playerId;
    }

    /**
     * Records a notification posted by NotificationExtenderService so that
     * {@link #clearOneSignalNotifications} can cancel it.
     */
    static synchronized void notificationPosted(Context context, int notificationId) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        postedNotificationIds.add(notificationId);
    }

    /**
     * Cancels every notification the stand-in posted in this process.
     */
    public static synchronized void clearOneSignalNotifications() {
        if (appContext == null) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Integer notificationId : postedNotificationIds) {
            notificationManager.cancel(notificationId);
        }
        postedNotificationIds.clear();
    }
}
