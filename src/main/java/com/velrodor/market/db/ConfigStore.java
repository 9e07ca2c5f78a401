package com.velrodor.market.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Market settings kept as string key/value pairs on the device.
 */
public final class ConfigStore {
    private static volatile ConfigStore sInstance;
    private final SharedPreferences mPrefs;

    private ConfigStore(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences("up_market_config", Context.MODE_PRIVATE);
    }

    public static ConfigStore getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ConfigStore.class) {
                if (sInstance == null) sInstance = new ConfigStore(context);
            }
        }
        return sInstance;
    }

    public String getConfig(String key) {
        return mPrefs.getString(key, null);
    }

    public boolean putConfig(String key, String value) {
        return mPrefs.edit().putString(key, value).commit();
    }
}
