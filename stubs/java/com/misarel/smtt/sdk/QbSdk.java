/*
 * Stand-in for the browser core's loader: there is no core to load, the platform WebView serves,
 * so initialisation finishes at once.
 */
package com.misarel.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void preInit(Context context) {
    }
}
