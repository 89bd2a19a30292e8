/*
 * OneSignal extender service that displays each incoming notification with a colour override and
 * logs the Android notification id. It then reads an isCalling flag from the payload's
 * additionalData. When the flag is true it clears OneSignal's notifications after the display, and
 * it returns true in every case.
 */
package com.welmerix.m.mobil_az.notification;

import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;
import com.onesignal.OneSignal;

import java.math.BigInteger;

import org.json.JSONException;

public class NotificationExtender extends NotificationExtenderService {
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {

        // Always displays the notification itself, with the extender set before it is displayed.
        OSNotificationDisplayedResult result = null;

        // OverrideSettings carries the extender into displayNotification, and only its extender
        // field is set here.
        OverrideSettings overrideSettings = new OverrideSettings();

        overrideSettings.extender = new NotificationCompat.Extender() {
            // The hex text is parsed with BigInteger because it exceeds Integer.MAX_VALUE;
            // intValue keeps the low 32 bits, which gives the signed ARGB int that setColor
            // expects.
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                // Sets the notification color to green.
                return builder.setColor(new BigInteger("FF00FF00", 16).intValue());
            }
        };

        result = displayNotification(overrideSettings);
        Log.d("OneSignalExample", "Notification displayed with id: " + result.androidNotificationId);


        // The flag defaults to false, so a missing additionalData object, a missing isCalling key,
        // or a value getBoolean cannot read as a boolean leaves the clear step skipped.
        boolean  calling = false;

        try {
            OSNotificationPayload payload = receivedResult.payload;
            calling = payload.toJSONObject().getJSONObject("additionalData").getBoolean("isCalling");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // This runs after displayNotification above, so for a calling payload the clear comes
        // after this notification has been posted.
        if(calling)
        OneSignal.clearOneSignalNotifications();

        // Returning true tells OneSignal the notification was handled here, so it does not display
        // its own default version.
        return true;
    }
}
