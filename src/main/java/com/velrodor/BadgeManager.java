package com.velrodor;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

/** Shows the unread count on the launcher icon (through the launcher's badge broadcast). */
public final class BadgeManager {
    private static int sCount;

    private BadgeManager() {
    }

    public static void updateBadgeNumber(Context context, Notification notification, int count) {
        sCount = Math.max(0, count);
        if (notification != null) {
            notification.number = sCount;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", sCount);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null && launch.getComponent() != null) {
            intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        }
        context.sendBroadcast(intent);
    }

    public static int getBadgeNumber() {
        return sCount;
    }
}
