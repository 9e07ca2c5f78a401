package com.velrodor.taf.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

/**
 * Builds the client's user-agent id (XUA): platform, module, app version with build type,
 * channel (the saved one, else the bundled one), OS version and device model.
 */
final class UrlBuilder {
    private UrlBuilder() {
    }

    static String build(Context context, String module, String buildType, String savedChannel, String channel) {
        String version = "0";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (Exception ignored) {
        }
        String chid = !TextUtils.isEmpty(savedChannel) ? savedChannel : (channel == null ? "" : channel);
        return "SN=ADR_" + module + "&VN=" + version + "_" + buildType + "&CHID=" + chid
                + "&RL=" + Build.VERSION.SDK_INT + "&MO=" + (Build.MODEL == null ? "" : Build.MODEL.replace('&', ' '));
    }
}
