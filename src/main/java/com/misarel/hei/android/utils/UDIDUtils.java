package com.misarel.hei.android.utils;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class UDIDUtils {

    public static String getAndroidId(Context context) {
        // From Android 8 this value differs per signing key and user, and a factory reset changes
        // it.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The Google advertising id; throws where Google Play services are missing. Not on the main
     * thread.
     */
    public static String getGoogleAdId(Context context) throws Exception {
        // This blocks while Play services answer, so callers must handle the exception.
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
