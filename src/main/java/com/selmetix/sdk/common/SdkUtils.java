/*
 * Static helpers that pass straight through to SdkEnvironment and View.generateViewId.
 */
package com.selmetix.sdk.common;

import android.view.View;

public class SdkUtils {

    public static boolean isGdprAllowed() {
        return SdkEnvironment.isGdprAllowed();
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
