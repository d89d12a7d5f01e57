/*
 * Gives a no-op event hook that a channel subclass overrides to send analytics events.
 */
package com.misarel.hei.adapter.function;

import android.app.Activity;

import org.json.JSONObject;

/**
 * <pre>
 * 
 *   渠道统计接口
 * 
 * </pre>
 */
public class AnalyticAdapterBase {

    public void onEvent(Activity activity, String eventId, JSONObject bundle) {
    }
}
