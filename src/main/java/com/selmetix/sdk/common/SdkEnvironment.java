package com.selmetix.sdk.common;

import android.content.Context;
import android.view.WindowInsets;

import com.selmetix.sdk.common.utils.FileDirs;

/**
 * The SDK's one-time set-up (its settings and its cache folder) and the state of the screen it
 * shows ads on.
 */
public class SdkEnvironment {
    private static final SdkEnvironment instance = new SdkEnvironment();
    private WindowInsets windowInsets;

    public static SdkEnvironment getInstance() {
        return instance;
    }

    public static void prepare() {
    }

    public static void configure() {
    }

    public static void enableTestMode() {
        Constants.IS_TEST = true;
    }

    /**
     * Settings come first. getCacheDir then makes the cache folder through WindAds' context, which
     * must already be set.
     */
    public static void init(Context context) {
        SDKConfig.sharedInstance().init(context);
        FileDirs.getCacheDir();
    }

    /** No consent rule applies where the SDK runs. */
    public static boolean isGdprAllowed() {
        return true;
    }

    public void setWindowInsets(WindowInsets windowInsets) {
        this.windowInsets = windowInsets;
    }
}
