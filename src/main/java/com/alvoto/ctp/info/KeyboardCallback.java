package com.alvoto.ctp.info;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Gives DeviceInfoManager the device's location as "longitude,latitude" (null when unknown).
 */
public class KeyboardCallback {

    public interface Locator {
        String locate(Context context);
    }

    public static Locator locator = new Locator() {
        @Override
        public String locate(Context context) {
            try {
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                Location location = manager == null ? null : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                return location == null ? null : location.getLongitude() + "," + location.getLatitude();
            } catch (SecurityException e) {
                return null;
            }
        }
    };
}
