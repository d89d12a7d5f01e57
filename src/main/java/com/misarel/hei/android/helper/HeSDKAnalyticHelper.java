/*
 * Sends one named event, with an optional JSON payload, to the analytic adapter of each listed
 * channel. A channel with no adapter, or whose adapter has no analytic part, is logged and
 * skipped. The loop does not stop at it.
 */
package com.misarel.hei.android.helper;

import android.app.Activity;

import com.misarel.hei.adapter.ChannelAdapterBase;
import com.misarel.hei.adapter.ChannelAdapterFactory;
import com.misarel.hei.adapter.function.AnalyticAdapterBase;
import com.misarel.hei.android.utils.HeLog;

import org.json.JSONObject;

public class HeSDKAnalyticHelper {

    private static final String TAG = "[HeSDKAnalyticHelper] ";
    private static HeSDKAnalyticHelper instance;

    private HeSDKAnalyticHelper() {
    }

    public static HeSDKAnalyticHelper getInstance() {
        if (instance == null) {
            instance = new HeSDKAnalyticHelper();
        }
        return instance;
    }

    /**
     * The call is logged before the input check, so an empty list still leaves a log line.
     */
    public void logEvent(Activity activity, String[] channels, String event_name, JSONObject jsonObject) {
        HeLog.i(TAG + " onEvent call ...");

        if (channels == null || channels.length == 0) {
            return;
        }

        // Each name is looked up on its own, so a name listed twice sends the event twice.
        for (int i = 0; i < channels.length; i++) {
            String channel = channels[i];
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(channel);
            if (channelAdapter != null) {
                AnalyticAdapterBase analyticAdapter = channelAdapter.getAnalyticAdapter();
                if (analyticAdapter != null) {
                    // jsonObject is passed as given and may be null. HeSDKEventHelper sends null.
                    analyticAdapter.onEvent(activity, event_name, jsonObject);
                } else {
                    HeLog.d(TAG + " analyticAdapter null ...");
                }
            } else {
                HeLog.d(TAG + " channelAdapter null ...");
            }
        }
    }

}
