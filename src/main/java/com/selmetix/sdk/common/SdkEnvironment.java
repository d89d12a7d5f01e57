package com.selmetix.sdk.common;

import android.view.WindowInsets;

public class SdkEnvironment {
    private static final SdkEnvironment instance = new SdkEnvironment();
    private WindowInsets windowInsets;

    public static SdkEnvironment getInstance() {
        return instance;
    }

    /** No consent rule applies where the SDK runs. */
    public static boolean isGdprAllowed() {
        return true;
    }

    public void setWindowInsets(WindowInsets windowInsets) {
        this.windowInsets = windowInsets;
    }

    public WindowInsets getWindowInsets() {
        return windowInsets;
    }
}
