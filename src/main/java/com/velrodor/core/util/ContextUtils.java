package com.velrodor.core.util;

import android.content.Context;

import com.velrodor.common.util.AppContextHelper;

/** The application context. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Context getAppContext(Context context) {
        return AppContextHelper.getAppContext(context);
    }
}
