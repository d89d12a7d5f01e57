package com.misarel.hei.net;

import android.content.Context;
import android.text.TextUtils;

import com.misarel.hei.android.okhttp.HttpRequest;
import com.misarel.hei.android.okhttp.listener.ResponseListener;
import com.misarel.hei.android.okhttp.util.Parameter;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.PropertiesUtils;
import com.misarel.hei.net.callback.HeSDKNetCallback;

import org.json.JSONObject;

/**
 * A form POST to one of the SDK's servers, whose answer is the envelope {code, message, ret}:
 * code 0 gives SUCCESS with ret, another code FAILED with the message, and no answer FAILED with
 * the error. The callback runs on the main thread.
 */
public class HeSDKNetRequest {
    private static final String TAG = "[HeSDKNetRequest] ";

    /**
     * The host that the config key names, ending in "/".
     */
    public static String host(Context context, String key) {
        String host = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, key);
        // A missing key gives "", so the URL becomes just the path. The slash is added once:
        // "h/api" becomes "h/api/", and "h/api/" stays as it is.
        return host == null ? "" : host.endsWith("/") ? host : host + "/";
    }

    /**
     * callback may be null. The request is still sent, and failures are only logged.
     */
    public static void post(Context context, final String url, Parameter parameter, final HeSDKNetCallback callback) {
        HttpRequest.POST(context, url, null, parameter, new ResponseListener() {
            @Override
            public void onResponse(String result, Exception error) {
                // An empty body counts as failure. The message is the error's message, or the
                // empty body when there is no error.
                if (error != null || TextUtils.isEmpty(result)) {
                    HeLog.e(TAG, url + " 请求失败: " + result, error);
                    if (callback != null) {
                        callback.onResult(HeSDKNetCallback.ResultCode.FAILED, error == null ? result : error.getMessage());
                    }
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(result);
                    // The JSON is parsed before this check, so a body that is not JSON is logged
                    // even without a callback.
                    if (callback == null) {
                        return;
                    }
                    // optInt also reads the string "0" as 0. A missing or non-numeric code becomes
                    // -1, so FAILED.
                    if (obj.optInt("code", -1) == 0) {
                        // A missing ret gives "". An object or array ret is passed on as its JSON
                        // text.
                        callback.onResult(HeSDKNetCallback.ResultCode.SUCCESS, obj.optString("ret"));
                    } else {
                        callback.onResult(HeSDKNetCallback.ResultCode.FAILED, obj.optString("message"));
                    }
                } catch (Exception e) {
                    HeLog.e(TAG, url + " 解析异常: " + result, e);
                    if (callback != null) {
                        // On a parse failure the raw body becomes the message.
                        callback.onResult(HeSDKNetCallback.ResultCode.FAILED, result);
                    }
                }
            }
        });
    }
}
