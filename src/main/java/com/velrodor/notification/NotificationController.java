package com.velrodor.notification;

/**
 * Tells the notification code whether the launch screen is in front: while it shows, a pushed
 * alert is kept for MainActivity instead of being shown over the splash.
 */
public class NotificationController {
    public static volatile boolean launchActivityShowing = false;

    public static boolean canShowNow() {
        return !launchActivityShowing;
    }
}
