/*
 * Static entry points for the debug switch, the exit flow and the community page. Each one logs
 * the call under the [HeSDK] tag and forwards it to the HeSDKUIHelper singleton.
 */
package com.misarel.hei.android.open;

import android.app.Activity;

import com.misarel.hei.adapter.callback.ChannelSDKCallback;
import com.misarel.hei.android.helper.HeSDKUIHelper;
import com.misarel.hei.android.utils.HeLog;

public class HeSDK {
    private static final String TAG = "[HeSDK] ";

    public static void setDebug(boolean isTest) {
        // The same flag drives both HeLog switches, so debug mode and log output are always turned
        // on or off together.
        HeLog.setDebugMode(isTest);
        HeLog.setOnLog(isTest);
        HeLog.d(TAG + "The setDebug method is called, isTest: " + isTest);
    }

    public static void exit(Activity runningActivity, ChannelSDKCallback listener) {
        HeLog.d(TAG + "The exit method is called...");
        HeSDKUIHelper.getInstance().exit(runningActivity, listener);
    }

    public static void openCommunity(Activity activity, ChannelSDKCallback listener) {
        HeLog.d(TAG + "The openCommunity method is called...");
        HeSDKUIHelper.getInstance().openCommunity(activity, listener);
    }

    public static boolean hasCommunity() {
        // The value is read once, then logged and returned, so the log shows exactly what the
        // caller received.
        boolean hasCommunity = HeSDKUIHelper.getInstance().hasCommunity();
        HeLog.d(TAG + "The hasCommunity method is called, " + hasCommunity);
        return hasCommunity;
    }

}
