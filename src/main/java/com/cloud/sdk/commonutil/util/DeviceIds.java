package com.cloud.sdk.commonutil.util;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.transsion.core.deviceinfo.DeviceIdentifiers;

import app.core2.AppContextHolder;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

import m2.Checks;

/**
 * The ids the ad requests carry. The advertising-id reads need a thread other than the main one.
 */
public final class DeviceIds {
    public static String osInfo;
    public static String countryCode;

    private DeviceIds() {
    }

    /** A new 32-character hex id. */
    public static String generateRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getGaid() {
        return DeviceIdentifiers.getGaid();
    }

    /** This install's device id: made once, then kept in the SDK's preferences. */
    public static synchronized String getOneId() {
        String id = Checks.getInstance().getString("one_id", null);
        if (TextUtils.isEmpty(id)) {
            id = generateRequestId();
            Checks.getInstance().putString("one_id", id);
        }
        return id;
    }

    /** The first IPv4 address of a network interface other than loopback, or "". */
    public static String getIpAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** Whether the user limited ad tracking (false when that can't be read). */
    public static boolean getTurnOffPerAds() {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.getContext()).isLimitAdTrackingEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    /** "lac,cid" of the GSM cell the device is in, or "" (no permission, no GSM cell). */
    public static String getBaseStation() {
        try {
            TelephonyManager manager = (TelephonyManager) AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            CellLocation location = manager.getCellLocation();
            if (location instanceof GsmCellLocation) {
                GsmCellLocation cell = (GsmCellLocation) location;
                return cell.getLac() + "," + cell.getCid();
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
