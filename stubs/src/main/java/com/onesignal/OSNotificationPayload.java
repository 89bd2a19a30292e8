/*
 * Stand-in for the OneSignal library, written for this project. The library is not available to
 * this build, so this file only supplies what the app's code calls. It holds the title, body and
 * extra data of a received notification.
 */
package com.onesignal;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Content of one notification. additionalData is null when the notification had none.
 */
public class OSNotificationPayload {

    private static final String LOG_TAG = OSNotificationPayload.class.getSimpleName();

    public String title;
    public String body;
    public JSONObject additionalData;

    /**
     * Returns the fields under the keys "title", "body" and "additionalData". A null field leaves
     * its key out, so getJSONObject("additionalData") throws JSONException when there is none.
     */
    public JSONObject toJSONObject() {
        // OneSignal's toJSONObject also writes fields such as notificationID, but this stub writes
        // only these three.
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("body", body);
            json.put("additionalData", additionalData);
        } catch (JSONException e) {
            Log.d(LOG_TAG, e.getMessage());
        }
        return json;
    }
}
