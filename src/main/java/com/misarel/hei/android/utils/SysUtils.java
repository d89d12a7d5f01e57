/*
 * Collects app and device facts: the package name, version name and code, and app name through
 * GspMetaInfo; the OS release and model from Build; and the names of installed packages.
 */
package com.misarel.hei.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.misarel.gsp.android.GspMetaInfo;

import java.util.ArrayList;
import java.util.List;

public class SysUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        return GspMetaInfo.getApkVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return GspMetaInfo.getApkVersionCode(context);
    }

    public static String getAppName(Context context) {
        return GspMetaInfo.getAppName(context);
    }

    /**
     * The user-visible release string, such as "13", not the API level.
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The device model.
     */
    public static String getPhoneVersion() {
        return Build.MODEL;
    }

    /**
     * The packages installed on the device that this app can see.
     */
    public static List<String> getAllPackageName(Context context) {
        List<String> names = new ArrayList<>();
        // Flags 0 asks for basic package info only; a new list is built on each call.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }
}
