package com.selmetix.sdk.base.common;

import android.content.Context;

import com.selmetix.sdk.common.Constants;
import com.selmetix.sdk.common.SDKConfig;
import com.selmetix.sdk.common.utils.FileDirs;

/**
 * The SDK's one-time set-up: its settings and its cache folder.
 */
public class SdkEnvironment {

    public static void prepare() {
    }

    public static void configure() {
    }

    public static void enableTestMode() {
        Constants.IS_TEST = true;
    }

    public static void init(Context context) {
        SDKConfig.sharedInstance().init(context);
        FileDirs.getCacheDir();
    }
}
