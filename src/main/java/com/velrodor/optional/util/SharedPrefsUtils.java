/*
 * Reads and writes single values in a named private SharedPreferences file, choosing the typed
 * getter or setter from the runtime type of the default or value.
 */
package com.velrodor.optional.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具
 *
 */

public class SharedPrefsUtils {

    public static <T> T getPref(Context context, String name, String key, T def) {
        SharedPreferences prefs = context.getSharedPreferences(name,Context.MODE_PRIVATE);
        // An absent key, or a default that is null or not one of the five handled types, returns
        // the default unchanged; the stored value must match the default's type.
        if (prefs.contains(key)) {
            if (def instanceof String) {
                return (T) prefs.getString(key, (String) def);
            } else if (def instanceof Long) {
                return (T) Long.valueOf(prefs.getLong(key, (Long) def));
            } else if (def instanceof Integer) {
                return (T) Integer.valueOf(prefs.getInt(key, (Integer) def));
            } else if (def instanceof Float) {
                return (T) Float.valueOf(prefs.getFloat(key, (Float) def));
            } else if (def instanceof Boolean) {
                return (T) Boolean.valueOf(prefs.getBoolean(key, (Boolean) def));
            }
        }
        return def;
    }

    public static <T> void putPref(Context context, String name, String key, T value) {
        SharedPreferences.Editor edit = context.getSharedPreferences(name,Context.MODE_PRIVATE).edit();
        // Values of other types, including null, are not written, though apply still runs.
        if (value instanceof Boolean)
            edit.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer)
            edit.putInt(key, (Integer) value);
        else if (value instanceof String)
            edit.putString(key, (String) value);
        else if (value instanceof Long)
            edit.putLong(key, (Long) value);
        else if (value instanceof Float)
            edit.putFloat(key, (Float) value);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
    }
}
