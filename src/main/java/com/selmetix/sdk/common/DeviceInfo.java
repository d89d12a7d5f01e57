/*
 * Gathers device facts for ad requests: a process-wide user id, the app's granted permissions and
 * the screen orientation. Window insets are passed on to SdkEnvironment.
 */
package com.selmetix.sdk.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.WindowInsets;

import com.selmetix.windad.WindAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Facts of the device that ad requests carry.
 */
public class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();
    /**
     * Never null, because setUserId stores an empty string in place of null.
     */
    private static String userId = "";

    public static DeviceInfo getInstance() {
        return instance;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    /** The permissions the app asked for that are granted. */
    public List<String> getPermissions(Context context) {
        List<String> granted = new ArrayList<>();
        try {
            // GET_PERMISSIONS is needed for requestedPermissions to be filled; when the app
            // requests none it stays null and the list comes back empty.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                        granted.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Returns what was gathered before the lookup failed, which is an empty list since the
            // lookup comes first.
            return granted;
        }
        return granted;
    }

    /** The insets are kept once, in SdkEnvironment. */
    public void setWindowInsets(WindowInsets windowInsets) {
        SdkEnvironment.getInstance().setWindowInsets(windowInsets);
    }

    /** 1 for portrait, 2 for landscape, as Configuration counts. */
    public int getOrientation() {
        Context context = WindAds.sharedAds().getContext();
        // Without a context it reports portrait rather than failing.
        return context == null ? Configuration.ORIENTATION_PORTRAIT : context.getResources().getConfiguration().orientation;
    }
}
