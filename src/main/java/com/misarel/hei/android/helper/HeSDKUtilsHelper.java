/*
 * A single shared instance ties SDK tasks to an Activity. It registers a network receiver whose
 * connect callback reloads the payment dynamic config, and it can later unregister that receiver.
 * It reads the query of the launching intent's data URI as JSON, stores it and may set a
 * preference flag. It also opens a web page in a portrait or landscape activity. The receiver and
 * the init flag live on the instance, so registration and cancelling go through the same object.
 */
package com.misarel.hei.android.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.config.PaymentConfigManager;
import com.misarel.hei.android.observer.NetworkReceiver;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.HeSharedPreferences;

import org.json.JSONObject;

public class HeSDKUtilsHelper {
    private static HeSDKUtilsHelper instance;
    private static final String TAG = "[HeSDKUtilsHelper] ";

    private NetworkReceiver networkReceiver;

    private boolean isInit = false;

    private HeSDKUtilsHelper() {

    }

    /**
     * The instance is created lazily on the first call and then reused for every later call.
     */
    public static HeSDKUtilsHelper getInstance() {
        if (instance == null) {
            instance = new HeSDKUtilsHelper();
        }
        return instance;
    }

    public void registNetChange(final Activity activity) {
        // isInit is set once and never reset, so a registNetChange call after cancelNetCharge
        // creates no new receiver.
        if (!isInit) {
            isInit = true;
            networkReceiver = new NetworkReceiver(activity, new NetworkReceiver.NetworkCallback() {
                @Override
                public void onAvailable() {
                    // 连接
                    HeLog.d("[HeSDKUtilsHelper]  当前网络已连接");
                    // Each time connectivity returns, the config is reinitialized with the
                    // activity captured at registration.
                    PaymentConfigManager.getInstance().initPaymentDynamicConfig(activity);
                }

                @Override
                public void onLost() {
                    // 断开
                    HeLog.d("[HeSDKUtilsHelper]  当前网络断开链接");
                }
            });
        }
    }

    /**
     * Any exception from unregistering is swallowed, and the field is cleared so a second call
     * does nothing.
     */
    public void cancelNetCharge(Activity activity) {
        try {
            if (networkReceiver != null) {
                networkReceiver.unRegister(activity);
                networkReceiver = null;
            }
        } catch (Exception ex) {

        }

    }

    public void getDateFormIntent(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String dataString = intent.getDataString();
                String scheme = uri.getScheme();
                String host = uri.getHost();
                String query = uri.getQuery();

                HeLog.d("dataString = " + dataString + " | scheme = " + scheme + " | host = " + host + " | query = " + query);
                try {
                    if (!TextUtils.isEmpty(query)) {
                        // The raw query is stored before parsing, so it is kept even when the JSON
                        // parse below throws.
                        HeSDKBuilder.getInstance().setQuary(query);
                        // The query must itself be a JSON object, so a plain "a=1" query throws
                        // and is caught. With {"request_dc":"1"}, he_request_dc is stored as true,
                        // and any other value leaves the preference unchanged.
                        JSONObject jsonObject = new JSONObject(query);
                        if (jsonObject.has("request_dc")) {
                            String dcFlags = jsonObject.optString("request_dc");
                            if (!TextUtils.isEmpty(dcFlags) && "1".equals(dcFlags)) {
                                HeLog.d("[HeSDKUtilsHelper] 当前打点使用http请求");
                                HeSharedPreferences.put(activity, "he_request_dc", true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void showWebActovity(Activity activity, String url, String ori) {
        // Only the exact string "landscape" selects the landscape activity; null, empty or any
        // other value opens the portrait one.
        if (TextUtils.isEmpty(ori) || !ori.equals("landscape")) {
            Intent intent = new Intent();
            intent.setClassName(activity, "com.misarel.hei.view.WebActivity");
            intent.putExtra("url", url);
            intent.putExtra("orientation", "portrait");
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClassName(activity, "com.misarel.hei.view.WebLandActivity");
            intent.putExtra("url", url);
            intent.putExtra("orientation", "landscape");
            activity.startActivity(intent);
        }
    }
}
