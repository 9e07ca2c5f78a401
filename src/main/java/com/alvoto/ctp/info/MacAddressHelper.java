package com.alvoto.ctp.info;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

public final class MacAddressHelper {
    private static final String DEFAULT_MAC = "02:00:00:00:00:00";

    private MacAddressHelper() {
    }

    public static String getMacAddress(Context context) {
        String mac = fromInterface("wlan0");
        if (isValid(mac)) return mac;
        mac = fromWifiManager(context);
        if (isValid(mac)) return mac;
        mac = fromInterface(null);
        return isValid(mac) ? mac : null;
    }

    @SuppressWarnings("deprecation")
    private static String fromWifiManager(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            return info == null ? null : info.getMacAddress();
        } catch (Exception e) {
            Logger.instance.log("MacAddressHelper", "Occur exception when try to read WifiInfo: " + e);
            return null;
        }
    }

    private static String fromInterface(String name) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (name != null && !name.equalsIgnoreCase(ni.getName())) continue;
                if (ni.isLoopback()) continue;
                byte[] hw = ni.getHardwareAddress();
                if (hw == null || hw.length == 0) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : hw) {
                    if (sb.length() > 0) sb.append(':');
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            Logger.instance.log("MacAddressHelper", "Occur exception when try to read network interfaces: " + e);
        }
        return null;
    }

    private static boolean isValid(String mac) {
        return mac != null && !mac.trim().isEmpty() && !DEFAULT_MAC.equals(mac) && !"00:00:00:00:00:00".equals(mac);
    }
}
