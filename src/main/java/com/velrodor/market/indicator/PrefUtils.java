/*
 * Reads and writes single values in a named private SharedPreferences file, choosing the typed
 * getter or putter from the runtime class of the value passed in. Only String, Long, Integer,
 * Float and Boolean are handled; any other type is returned unchanged on read and skipped on
 * write.
 */
package com.velrodor.market.indicator;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {
    /**
     * The default decides which getter is used, so passing 0L reads a long. A missing key, a null
     * default or an unsupported type gives back the default itself.
     */
    public static <T> T getSharedValue(Context context, String prefName, String keys, T defaultobject) {
        SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (!preferences.contains(keys)) {
            return defaultobject;
        }
        if (defaultobject instanceof String) {
            return (T) preferences.getString(keys, (String) defaultobject);
        } else if (defaultobject instanceof Long) {
            return (T) Long.valueOf(preferences.getLong(keys, (Long) defaultobject));
        } else if (defaultobject instanceof Integer) {
            return (T) Integer.valueOf(preferences.getInt(keys, (Integer) defaultobject));
        } else if (defaultobject instanceof Float) {
            return (T) Float.valueOf(preferences.getFloat(keys, (Float) defaultobject));
        } else if (defaultobject instanceof Boolean) {
            return (T) Boolean.valueOf(preferences.getBoolean(keys, (Boolean) defaultobject));
        }
        return defaultobject;
    }

    public static <T> void putSharedValue(Context context, String prefName, String keys, T obj) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        if (obj instanceof Boolean)
            editor.putBoolean(keys, (Boolean) obj);
        else if (obj instanceof Integer)
            editor.putInt(keys, (Integer) obj);
        else if (obj instanceof String)
            editor.putString(keys, (String) obj);
        else if (obj instanceof Long)
            editor.putLong(keys, (Long) obj);
        else if (obj instanceof Float)
            editor.putFloat(keys, (Float) obj);
        // commit writes synchronously; for an unsupported type nothing was put, so the commit
        // stores no change.
        editor.commit();
    }
}
