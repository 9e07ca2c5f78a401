package com.velrodor.taf.login;

import android.content.Context;

import com.velrodor.taf.util.DeviceInfo;

/** The MAC address sent with a login. */
final class DeviceMacReader {
    private DeviceMacReader() {
    }

    static String getMac(Context context) {
        return DeviceInfo.getMac(context);
    }
}
