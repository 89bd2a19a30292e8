/*
 * Stand-in for the OneSignal library, written for this project. The library is not available to
 * this build, so this file only supplies what the app's code calls. It wraps the payload of a
 * notification that NotificationExtenderService received.
 */
package com.onesignal;

/**
 * Handed to {@link NotificationExtenderService#onNotificationProcessing}.
 */
public class OSNotificationReceivedResult {

    /**
     * OneSignal's result also has isAppInFocus and restoring, which this stub lacks.
     */
    public OSNotificationPayload payload;
}
