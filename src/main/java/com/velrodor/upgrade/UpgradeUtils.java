package com.velrodor.upgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

/** Version helpers and the "prompt once per version" rule of optional upgrades. */
public final class UpgradeUtils {
    private UpgradeUtils() {
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * True when the user was already told about versionCode (so no prompt now); otherwise records
     * it and returns false.
     */
    public static boolean handleUpgradePrompt(Context context, int versionCode) {
        SharedPreferences sp = context.getSharedPreferences("upgrade", Context.MODE_PRIVATE);
        if (sp.getInt("prompted_version", -1) == versionCode) {
            return true;
        }
        sp.edit().putInt("prompted_version", versionCode).apply();
        return false;
    }
}
