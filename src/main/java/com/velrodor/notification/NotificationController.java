package com.velrodor.notification;

/** Whether the launch screen is in front, as LaunchActivity sets it. */
public class NotificationController {
    public static volatile boolean launchActivityShowing = false;
}
