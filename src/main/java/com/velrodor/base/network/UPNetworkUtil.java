package com.velrodor.base.network;

import android.content.Context;

import com.velrodor.core.utils.NetworkUtils;

/** Whether a network is connected. */
public final class UPNetworkUtil {
    private UPNetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
