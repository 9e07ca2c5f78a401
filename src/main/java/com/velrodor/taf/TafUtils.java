/*
 * A process-wide cache in front of TafConfigStore for TAF identity and routing values: guid,
 * token, channel, app id, user id, device key, server addresses, name overrides and the
 * environment. Every path that reaches the store first runs initialize once. That step creates the
 * store, reads the environment, registers a broadcast receiver and hands off to the environment
 * banner. Values are loaded from the store on first request and kept in static fields. The
 * receiver nulls the guid, token or address cache when the matching broadcast arrives, so the next
 * getter reloads it, and the cached string getters return "" instead of null.
 */
package com.velrodor.taf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.velrodor.taf.login.Address;
import com.velrodor.taf.login.TafConfigStore;
import com.velrodor.taf.util.ByteUtils;
import com.velrodor.taf.util.DeviceInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * TAF的公用类
 */
public final class TafUtils {
    private static volatile boolean initialized = false;

    private static Context appContext;

    private static int environment;

    private static byte[] guidBytes;

    private static String guid;

    private static byte[] tokenBytes;

    private static String token;

    private static String channel;

    private static String appId;

    private static String userId;

    private static String deviceKey;

    private static List<Address> addressList;

    private static Map<String, String> addressOverrides;

    private static TafConfigStore loginManager;

    /**
     * Registered once in initialize on the application context. Each action only clears the
     * related cache under the class lock, and the reload happens on the next getter call; the guid
     * and token actions also drop the string forms so they stay in step with the bytes. Channel,
     * app id, user id and device key are not cleared here, so they keep their first loaded values.
     */
    private static final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (TextUtils.equals(action, "com.velrodor.taf.login.LoginService.ACTION_GUID_CHANGED")) {
                    synchronized (TafUtils.class) {
                        guidBytes = null;
                        guid = null;
                    }
                } else if (TextUtils.equals(action, "com.velrodor.taf.TAFManager.ACTION_TOKEN_CHANGED")) {
                    synchronized (TafUtils.class) {
                        tokenBytes = null;
                        token = null;
                    }
                } else if (TextUtils.equals(action, "com.velrodor.taf.TAFManager.ACTION_ADDRESS_UPDATED")) {
                    synchronized (TafUtils.class) {
                        addressList = null;
                    }
                }
            }
        }
    };

    /**
     * 获取Guid的二进制数据
     *
     * @param context 上下文
     * @return Guid（二进制）
     */
    public static byte[] getGuidBytes(Context context) {
        initialize(context);
        synchronized (TafUtils.class) {
            if (guidBytes == null) {
                guidBytes = loginManager.getGuid();
            }
            // A copy is returned so callers cannot change the cached bytes. A null from the store
            // is not cached, so the store is asked again on the next call.
            return guidBytes != null ? Arrays.copyOf(guidBytes, guidBytes.length) : null;
        }
    }

    /**
     * 获取Guid的字符串
     *
     * @param context 上下文
     * @return Guid（字符串）
     */
    public static String getGuid(Context context) {
        // The bytes are encoded with ByteUtils.encode once and the string is kept. While no guid
        // exists the result is "", and encoding is tried again on the next call.
        if(guid == null) {
            synchronized (TafUtils.class) {
                if(guid == null) {
                    byte[] d = getGuidBytes(context);
                    if (d != null) {
                        guid = ByteUtils.encode(d);
                    }
                }
            }
        }
        String result = guid;
        return result != null ? result : "";
    }

    /**
     * 获取设备号
     *
     * @param context 上下文
     * @return 设备号（字符串）
     */
    public static String getDeviceKey(Context context) {
        initialize(context);
        // A null from the store is not cached, so the store is asked again on later calls and
        // callers get "" meanwhile; the same pattern holds for channel, user id and app id.
        if (deviceKey == null) {
            synchronized (TafUtils.class) {
                if(deviceKey == null) {
                    deviceKey = loginManager.getModuleName();
                }
            }
        }
        String result = deviceKey;
        return result != null ? result : "";
    }

    /**
     * 获取频道
     *
     * @param context 上下文
     * @return 频道（字符串）
     */
    public static String getChannel(Context context) {
        initialize(context);
        if (channel == null) {
            synchronized (TafUtils.class) {
                if(channel == null) {
                    channel = loginManager.loadChannel();
                }
            }
        }
        String result = channel;
        return result != null ? result : "";
    }

    /**
     * 获取Token的二进制数据
     *
     * @param context 上下文
     * @return Token（二进制数据）
     */
    public static byte[] getTokenBytes(Context context) {
        initialize(context);
        synchronized (TafUtils.class) {
            if (tokenBytes == null) {
                tokenBytes = loginManager.getToken();
            }
            return tokenBytes != null ? Arrays.copyOf(tokenBytes, tokenBytes.length) : null;
        }
    }

    /**
     * 获取Token的字符串
     *
     * @param context 上下文
     * @return Token（字符串）
     */
    public static String getToken(Context context) {
        if(token == null) {
            synchronized (TafUtils.class) {
                if(token == null) {
                    byte[] d = getTokenBytes(context);
                    if (d != null) {
                        token = ByteUtils.encode(d);
                    }
                }
            }
        }
        String result = token;
        return result != null ? result : "";
    }

    /**
     * 获取用户的ID
     *
     * @param context 上下文
     * @return 用户ID（字符串）
     */
    /** The id of this install while no user is logged in: the guid, else a local id made once. */
    public static String getTouristGuid(Context context) {
        // A non-empty TAF guid always wins; the local id is used only while the store has none, so
        // the answer changes once a guid arrives.
        String g = getGuid(context);
        if (!TextUtils.isEmpty(g)) {
            return g;
        }
        android.content.SharedPreferences sp = context.getSharedPreferences("velrodor_taf_tourist", Context.MODE_PRIVATE);
        String local = sp.getString("guid", null);
        if (local == null) {
            // A random UUID without dashes (32 hex characters), saved under "guid" in the private
            // "velrodor_taf_tourist" preferences so later calls reuse it. apply() writes it to
            // disk in the background.
            local = java.util.UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("guid", local).apply();
        }
        return local;
    }

    /** The key that keeps stored data of each environment apart. */
    public static String getStorageKey(Context context) {
        // For example, environment 2 gives "taf_2", so changing the environment with
        // setEnvironment changes the key too.
        return "taf_" + getEnvironment(context);
    }

    public static boolean isTestMode(Context context) {
        return isTestEnvironment(context);
    }

    public static String getXua(Context context) {
        return getUserId(context);
    }

    public static String getUserId(Context context) {
        initialize(context);
        if (userId == null) {
            synchronized (TafUtils.class) {
                if(userId == null) {
                    // The user id is whatever the store's buildUrl returns, cached after the first
                    // non-null result.
                    userId = loginManager.buildUrl();
                }
            }
        }
        String result = userId;
        return result != null ? result : "";
    }

    /**
     * Double-checked on the volatile flag: the store, the cached environment and the receiver are
     * all set up before the flag turns true. The banner is handed off last, once per process, with
     * the environment read at this moment, so a later setEnvironment does not change that
     * decision.
     */
    private static void initialize(Context context) {
        if (!initialized) {
            synchronized (TafUtils.class) {
                if (!initialized) {
                    appContext = DeviceInfo.getAppContext(context);
                    loginManager = new TafConfigStore(appContext);
                    environment = loginManager.getEnvironment();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.velrodor.taf.login.LoginService.ACTION_GUID_CHANGED");
                    filter.addAction("com.velrodor.taf.TAFManager.ACTION_TOKEN_CHANGED");
                    filter.addAction("com.velrodor.taf.TAFManager.ACTION_ADDRESS_UPDATED");
                    // Because of the flag this registration happens once per process, so each
                    // broadcast is delivered to the receiver only once.
                    appContext.registerReceiver(connectionReceiver, filter);
                    initialized = true;
                    EnvBanner.showEnvironmentBanner(appContext, environment);
                }
            }
        }
    }

    /**
     * True only for environment 2; pre-release (1) counts as not test.
     */
    public static boolean isTestEnvironment(Context context) {
        return getEnvironment(context) == 2;
    }

    public static void login(Context context) {
        initialize(context);

        // Sends a "login" request for the "login" service through TafService.callProvider, with no
        // argument or bundle.
        TafService.callProvider(context, "login", "login", null, null);
    }

    /**
     * Picks the address with the highest match(type, array) rate. Rates of 0 or below never
     * qualify, ties go to the lower weight, and the first one is kept when weights are also equal;
     * for example, rates 3 (weight 5), 3 (weight 2) and 1 select the second address. Returns null
     * when no address is loaded or none matches.
     */
    public static String selectAddress(Context context, int type, String array) {
        initialize(context);
        List<Address> addresses;
        synchronized (TafUtils.class) {
            // The list is loaded lazily and reloaded after an ACTION_ADDRESS_UPDATED broadcast
            // nulls it. The loop below runs on a local reference outside the lock.
            if (addressList == null) {
                addressList = loginManager.getAvailableAddresses();
            }
            addresses = addressList;
        }

        if(addresses != null && !addresses.isEmpty()) {
            int highestRate = 0;
            Address address = null;
            for (Address addressTemp : addresses) {
                int rate = addressTemp.match(type, array);
                if (rate > 0) {
                    if (highestRate == 0 || (rate > highestRate)) {
                        highestRate = rate;
                        address = addressTemp;
                    } else if(rate == highestRate) {
                        if(addressTemp.weight() < address.weight()) {
                            address = addressTemp;
                        }
                    }
                }
            }
            return address != null ? address.address : null;
        }

        return null;
    }

    public static String getAppId(Context context) {
        initialize(context);
        if (appId == null) {
            synchronized (TafUtils.class) {
                if (appId == null) {
                    // The app id comes from the store's getChannel, while getChannel in this class
                    // reads loadChannel; the two are separate caches.
                    appId = loginManager.getChannel();
                }
            }
        }
        String result = appId;
        return result != null ? result : "";
    }

    /**
     * Returns the override mapped to name when one exists and is non-empty; otherwise, or for a
     * null or empty name, it returns name unchanged. Overrides are loaded once, and no broadcast
     * clears them.
     */
    public static String resolveName(Context context, String name) {
        initialize(context);

        if (!TextUtils.isEmpty(name)) {
            Map<String, String> overrides;
            synchronized (TafUtils.class) {
                if (addressOverrides == null) {
                    addressOverrides = loginManager.getMappings();
                }
                overrides = addressOverrides;
            }

            if (overrides != null && !overrides.isEmpty()) {
                String overrideName = overrides.get(name);
                if (!TextUtils.isEmpty(overrideName)) {
                    return overrideName;
                }
            }
        }

        return name;
    }

    /**
     * true stores environment 2 and false stores 0.
     */
    public static void setTestMode(Context context, boolean test) {
        setEnvironment(context, test ? 2 : 0);
    }

    /**
     * Saves the value through the store and updates the cached one, so getEnvironment,
     * isTestEnvironment and getStorageKey see it at once. The banner decision made in initialize
     * is not revisited, and cached guid, token and addresses are kept.
     */
    public static void setEnvironment(Context context, int env) {
        initialize(context);
        loginManager.setEnvironment(env);
        environment = env;
    }

    public static int getEnvironment(Context context) {
        initialize(context);
        return environment;
    }

    public static String getAddress(Context context, int type) {
        return selectAddress(context, type, null);
    }

    /**
     * Adds a failure to each loaded address of the given type with the same address string. Does
     * nothing if the list was never loaded or was cleared by an update broadcast, and the counts
     * are lost when the list is reloaded.
     */
    public static void reportAddressFailure(Context context, int type, String address) {
        initialize(context);
        List<Address> addresses;
        synchronized (TafUtils.class) {
            addresses = addressList;
        }

        if(addresses != null && !addresses.isEmpty()) {
            for (Address addressTemp : addresses) {
                if (addressTemp.type == type && TextUtils.equals(addressTemp.address, address)) {
                    ++addressTemp.failed;
                }
            }

        }
    }
}
