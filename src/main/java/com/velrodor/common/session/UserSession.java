package com.velrodor.common.session;

import android.content.Context;

/** The account of the signed-in user, kept for the parts of the app that only need the name. */
public final class UserSession {
    private static final String PREFS = "up_user_session";

    private UserSession() {
    }

    public static void setAccount(Context context, String account) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("account", account).apply();
    }

    public static String getAccount(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("account", null);
    }

    public static boolean isSignedIn(Context context) {
        String a = getAccount(context);
        return a != null && !a.isEmpty();
    }
}
