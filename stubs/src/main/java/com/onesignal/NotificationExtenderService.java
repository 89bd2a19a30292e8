/*
 * Stand-in for the OneSignal library, written for this project. The library is not available to
 * this build, so this file only supplies what the app's code calls. The service reads a
 * notification from the extras of each Intent it is started with ("title", "body" and
 * "additionalData" as a JSON string), hands it to the subclass, and posts real Android
 * notifications through NotificationCompat when asked to.
 */
package com.onesignal;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's notification service. Each Intent is handled in turn on a worker thread; the
 * subclass decides in {@link #onNotificationProcessing} whether and how it is displayed.
 */
public abstract class NotificationExtenderService extends IntentService {

    /**
     * Action of the intent-filter the subclass is declared with in the manifest.
     */
    public static final String ACTION = "com.onesignal.NotificationExtender";

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";
    public static final String EXTRA_ADDITIONAL_DATA = "additionalData";

    private static final String LOG_TAG = NotificationExtenderService.class.getSimpleName();
    private static final String CHANNEL_ID = "onesignal_stub";
    private static final String CHANNEL_NAME = "Notifications";

    private final Random random = new Random();

    private OSNotificationReceivedResult currentResult;
    private boolean displayed;

    /**
     * Settings the subclass can give to {@link #displayNotification}. extender, when set, is
     * applied to the builder before the notification is posted.
     */
    public static class OverrideSettings {
        /**
         * OneSignal's OverrideSettings also has androidNotificationId for choosing the posted id,
         * but this stub lacks it, so the id is always random.
         */
        public NotificationCompat.Extender extender;
    }

    public NotificationExtenderService() {
        super("NotificationExtenderService");
    }

    /**
     * Returns true when the subclass has displayed the notification itself, or does not want it
     * shown. On false the notification is displayed with default settings, unless
     * displayNotification was already called for it.
     */
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        OSNotificationPayload payload = new OSNotificationPayload();
        payload.title = intent.getStringExtra(EXTRA_TITLE);
        payload.body = intent.getStringExtra(EXTRA_BODY);
        String additionalData = intent.getStringExtra(EXTRA_ADDITIONAL_DATA);
        if (additionalData != null) {
            try {
                payload.additionalData = new JSONObject(additionalData);
            } catch (JSONException e) {
                Log.d(LOG_TAG, e.getMessage());
            }
        }

        currentResult = new OSNotificationReceivedResult();
        currentResult.payload = payload;
        displayed = false;

        if (!onNotificationProcessing(currentResult) && !displayed) {
            displayNotification(new OverrideSettings());
        }
        currentResult = null;
    }

    /**
     * Posts the current notification's title and body, with settings.extender applied if it is set
     * at this call, and returns the id it was posted under.
     */
    protected OSNotificationDisplayedResult displayNotification(OverrideSettings settings) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }

        int smallIcon = getApplicationInfo().icon;
        if (smallIcon == 0) {
            smallIcon = android.R.drawable.ic_dialog_info;
        }
        // No content intent is set, so tapping the notification launches nothing, unlike
        // OneSignal, whose notifications open the app when tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(currentResult.payload.title)
                .setContentText(currentResult.payload.body)
                .setAutoCancel(true);
        if (settings != null && settings.extender != null) {
            builder.extend(settings.extender);
        }

        int notificationId = random.nextInt(Integer.MAX_VALUE);
        notificationManager.notify(notificationId, builder.build());
        OneSignal.notificationPosted(this, notificationId);
        displayed = true;

        OSNotificationDisplayedResult result = new OSNotificationDisplayedResult();
        result.androidNotificationId = notificationId;
        return result;
    }
}
