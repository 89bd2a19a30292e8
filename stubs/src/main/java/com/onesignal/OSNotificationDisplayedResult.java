/*
 * Stand-in for the OneSignal library, written for this project. The library is not available to
 * this build, so this file only supplies what the app's code calls. It carries the id of a
 * notification that NotificationExtenderService.displayNotification posted.
 */
package com.onesignal;

/**
 * Result of {@link NotificationExtenderService#displayNotification}.
 */
public class OSNotificationDisplayedResult {

    /**
     * The id the notification was posted under with NotificationManager.
     */
    public int androidNotificationId;
}
