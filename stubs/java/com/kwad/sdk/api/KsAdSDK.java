/*
 * Stand-in for an outside ad network's SDK: initialised once, it hands out its ad loader.
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static KsLoadManager loadManager;

    public static synchronized void init(Context context, SdkConfig config) {
        loadManager = new KsLoadManager();
    }

    /** Null before init. */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
