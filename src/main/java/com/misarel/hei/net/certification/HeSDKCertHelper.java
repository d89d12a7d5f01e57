package com.misarel.hei.net.certification;

import android.content.Context;

import com.misarel.hei.android.okhttp.util.Parameter;
import com.misarel.hei.net.HeSDKNetRequest;
import com.misarel.hei.net.callback.HeSDKNetCallback;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The real-name certification server: looks a game user up, certifies one by name and identity
 * number, and hears when a user goes online or offline; the host is gsp_cert_host.
 */
public class HeSDKCertHelper {
    private static HeSDKCertHelper instance;

    /**
     * The instance is created lazily. synchronized keeps two threads from creating two instances.
     */
    public static synchronized HeSDKCertHelper getInstance() {
        if (instance == null) {
            instance = new HeSDKCertHelper();
        }
        return instance;
    }

    /**
     * SUCCESS with JSON {age, status} for a user the server has certified.
     */
    public void searchForCube(Context context, String gameUserId, HeSDKNetCallback callback) {
        Parameter parameter = new Parameter();
        parameter.add("gameUserId", gameUserId);
        HeSDKNetRequest.post(context, HeSDKNetRequest.host(context, "gsp_cert_host") + "search", parameter, callback);
    }

    /**
     * SUCCESS with the certified status, an integer.
     */
    public void addForCube(Context context, JSONObject info, HeSDKNetCallback callback) {
        HeSDKNetRequest.post(context, HeSDKNetRequest.host(context, "gsp_cert_host") + "add", toParameter(info), callback);
    }

    public void updateForCube(Context context, JSONObject info) {
        // There is no callback, so the outcome is seen only in the failure log of HeSDKNetRequest.
        HeSDKNetRequest.post(context, HeSDKNetRequest.host(context, "gsp_cert_host") + "update", toParameter(info), null);
    }

    /**
     * info must not be null.
     */
    private static Parameter toParameter(JSONObject info) {
        Parameter parameter = new Parameter();
        // Each top-level key becomes a form field holding its value as text. Nested objects and
        // arrays are sent as their JSON text.
        Iterator<String> keys = info.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            parameter.add(key, info.optString(key));
        }
        return parameter;
    }
}
