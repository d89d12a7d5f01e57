/*
 * Reports on the device's connection: whether the active network is connected, its type as a short
 * label, the first IPv4 address on any interface, and the SIM operator code. isConnect and
 * getNetworkType share activeNetwork, which yields null when there is no connectivity service or
 * no active network. Neither of them fails on that null; both treat it as no connection.
 */
package com.misarel.hei.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils {

    /**
     * False both when there is no active network and when it exists but is not connected.
     */
    public static boolean isConnect(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * The device's first non-loopback IPv4 address, or "" where it has none.
     */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces are walked in the order the system lists them and the first match wins.
            // With Wi-Fi and cellular both up, the result depends on that order. A null interface
            // list throws inside Collections.list and ends in the catch, giving "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped even when they are the only ones present.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            HeLog.e("[NetworkUtils] ", "getIpAddress", e);
        }
        return "";
    }

    /**
     * "wifi", "2g", "3g", "4g", "5g", "mobile", or "none" where there is no connection.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Other link types are returned as the system's lower-cased type name, e.g. an Ethernet
        // link gives its type name rather than one of the listed labels.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return info.getTypeName().toLowerCase();
        }
        // Only mobile links reach here; the subtype maps to a generation, e.g. HSPAP gives "3g"
        // and LTE gives "4g".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            // Unlisted or future subtypes, and NETWORK_TYPE_UNKNOWN, fall back to "mobile".
            default:
                return "mobile";
        }
    }

    /**
     * The SIM operator's code (MCC and MNC), or "" where there is no SIM.
     */
    public static String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        return operator == null ? "" : operator;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The service can be absent, so null is passed on rather than dereferenced.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
