package com.velrodor.taf;

import android.content.Context;
import android.text.TextUtils;

/**
 * Entry to the TAF settings: the guid and channel of this install and the address of the TAF
 * servants. The address comes from the system property "velrodor.taf.server", else from the
 * configured address list, else this machine.
 */
public final class TAFManager {
    public static final String ACTION_GUID_CHANGED = "com.velrodor.taf.TAFManager.ACTION_GUID_CHANGED";
    public static final String ACTION_TOKEN_CHANGED = "com.velrodor.taf.TAFManager.ACTION_TOKEN_CHANGED";
    public static final String ACTION_ADDRESS_UPDATED = "com.velrodor.taf.TAFManager.ACTION_ADDRESS_UPDATED";
    public static final String SERVER_PROPERTY = "velrodor.taf.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:18300";
    /** Address type of the WUP-over-HTTP servants in the address list. */
    public static final int ADDRESS_TYPE_WUP = 1;

    private TAFManager() {
    }

    public static String getGUID(Context context) {
        String guid = TafUtils.getGuid(context);
        return guid != null ? guid : "";
    }

    public static String getChannel(Context context) {
        String channel = TafUtils.getChannel(context);
        return channel != null ? channel : "";
    }

    public static String getAddress(Context context, String servantName) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (!TextUtils.isEmpty(server)) {
            return server;
        }
        if (context != null) {
            String address = TafUtils.selectAddress(context, ADDRESS_TYPE_WUP, TafUtils.resolveName(context, servantName));
            if (!TextUtils.isEmpty(address)) {
                return address;
            }
        }
        return DEFAULT_SERVER;
    }
}
