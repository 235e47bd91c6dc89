package com.cloud.sdk.commonutil.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.core2.AppContextHolder;

/**
 * The device's last known position, as the ad requests send it; 0 until a position is known.
 */
public final class LocationUtil {
    public static double latitude;
    public static double longitude;
    public static long coordTime;

    private LocationUtil() {
    }

    /** Reads the last position any app obtained (needs a location permission; else keeps the old one). */
    public static void update() {
        try {
            LocationManager manager = (LocationManager) AppContextHolder.getContext().getSystemService(Context.LOCATION_SERVICE);
            Location location = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                coordTime = location.getTime();
            }
        } catch (Exception ignored) {
        }
    }
}
