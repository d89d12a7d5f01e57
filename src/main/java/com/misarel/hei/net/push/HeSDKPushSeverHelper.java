/*
 * Posts a game user's push token to the push server's "token" endpoint, and a set of topics to its
 * "topic" endpoint, through HeSDKNetRequest. Stored values change only when the server answers
 * SUCCESS. On success the token and user id overwrite the stored ones, while topics are appended
 * to a JSON array already stored, which therefore grows across calls. Failures are only logged,
 * with no retry. The singleton holds no state, so the two calls may come in any order.
 */
package com.misarel.hei.net.push;

import android.content.Context;
import android.text.TextUtils;

import com.misarel.hei.android.okhttp.util.Parameter;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.hei.net.HeSDKNetRequest;
import com.misarel.hei.net.callback.HeSDKNetCallback;

import org.json.JSONArray;

import java.util.Set;

/**
 * Registers the push token and topics of a game user with the push server
 * (gsp_notification_push_url); what it accepted is kept for HeSDKPushHelper.
 */
public class HeSDKPushSeverHelper {
    private static final String TAG = "[HeSDKPushSeverHelper] ";
    /**
     * Created lazily in getInstance under the class lock.
     */
    private static HeSDKPushSeverHelper instance;

    public static synchronized HeSDKPushSeverHelper getInstance() {
        if (instance == null) {
            instance = new HeSDKPushSeverHelper();
        }
        return instance;
    }

    /**
     * Both requests send these four fields; the topic request adds "topics" on top.
     */
    private static Parameter parameter(String appId, String userId, String token, String channelName) {
        Parameter parameter = new Parameter();
        parameter.add("appId", appId);
        parameter.add("userId", userId);
        parameter.add("token", token);
        parameter.add("channelName", channelName);
        return parameter;
    }

    /**
     * The result is only logged; a failure leaves any token and user id stored earlier in place.
     */
    public void regPushToken(final Context context, String appId, final String userId, final String token, String channelName) {
        HeSDKNetRequest.post(context, HeSDKNetRequest.host(context, "gsp_notification_push_url") + "token",
                parameter(appId, userId, token, channelName), new HeSDKNetCallback() {
                    @Override
                    public void onResult(ResultCode code, String message) {
                        HeLog.d(TAG + "regPushToken " + code + " " + message);
                        if (code == ResultCode.SUCCESS) {
                            // The token and user id are written together, so the stored pair
                            // always comes from one successful request.
                            HeSharedPreferences.put(context, "notification_token", token);
                            HeSharedPreferences.put(context, "notification_userId", userId);
                        }
                    }
                });
    }

    public void regPushTopic(final Context context, String appId, String userId, String token, String channelName, final Set<String> topics) {
        Parameter parameter = parameter(appId, userId, token, channelName);
        // Serialized as a JSON array in the set's iteration order, e.g. {"news","event"} becomes
        // ["news","event"].
        parameter.add("topics", new JSONArray(topics).toString());
        HeSDKNetRequest.post(context, HeSDKNetRequest.host(context, "gsp_notification_push_url") + "topic",
                parameter, new HeSDKNetCallback() {
                    @Override
                    public void onResult(ResultCode code, String message) {
                        HeLog.d(TAG + "regPushTopic " + code + " " + message);
                        if (code != ResultCode.SUCCESS) {
                            return;
                        }
                        JSONArray saved = new JSONArray();
                        try {
                            String old = HeSharedPreferences.getString(context, "notification_topics");
                            if (!TextUtils.isEmpty(old)) {
                                saved = new JSONArray(old);
                            }
                        } catch (Exception e) {
                            HeLog.e(TAG, "notification_topics", e);
                        }
                        // Topics are appended with no duplicate check: with ["news"] stored,
                        // registering {"news","event"} stores ["news","news","event"].
                        for (String topic : topics) {
                            saved.put(topic);
                        }
                        HeSharedPreferences.put(context, "notification_topics", saved.toString());
                    }
                });
    }
}
