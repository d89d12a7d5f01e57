/*
 * Bridges a Unity game and the native SdkClient in both directions. Unity code calls the static
 * methods, which forward their arguments to one static SdkClient, reshaping them in a few cases.
 * Results come back through the SdkCallback built in the constructor. It packs each result into a
 * JSON object tagged with an EventName and delivers it with UnityPlayer.UnitySendMessage to the
 * ForwardEvent method of the HeGameSDK game object. The client is created only in the constructor,
 * so an instance must be built before any static method runs. Each new instance replaces the
 * client that all static methods use.
 */
package com.misarel.hei.unity;

import android.app.Activity;

import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.common.SdkCallback;
import com.misarel.hei.common.SdkClient;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkUnityClient {
    /**
     * Name of the method UnitySendMessage invokes on the receiving game object; every event goes
     * to this one method and differs only by its EventName field.
     */
    private static final String callbackName = "ForwardEvent";
    /**
     * UnitySendMessage finds the receiver by this object name, so renaming the object in the Unity
     * scene means changing this value too.
     */
    private static String object = "HeGameSDK";
    /**
     * Shared by every static method and assigned only in the constructor, so it stays null until
     * the first instance is built.
     */
    private static SdkClient client;
    private static final String TAG = "[SdkUnityClient] ";

    /**
     * The activity is handed only to SdkClient; this class keeps no reference of its own.
     */
    public SdkUnityClient(Activity activity) {

        // Each override builds a fresh JSONObject, fills it with an EventName and that callback's
        // values, and sends its string form. If a put throws, the error is logged and the fields
        // added so far are still sent. org.json's put drops the key when given a null value, so a
        // null string argument leaves its field out of the message.
        client = new SdkClient(activity, new SdkCallback() {

            @Override
            public void onPayResult(int code, int subCode, String orderId, String message, String extend) {
                JSONObject data = new JSONObject();
                try {
                    data.put("EventName", "OnPayResult");
                    // States carries the result code; subCode is not part of the message, so Unity
                    // sees only code, orderId, message and extend.
                    data.put("States", code);
                    data.put("OrderId", orderId);
                    data.put("Message", message);
                    data.put("PaymentExtend", extend);
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }

                // UnitySendMessage takes an object name, a method name and a single string, which
                // is why every payload is flattened with toString.
                UnityPlayer.UnitySendMessage(object, callbackName, data.toString());

            }

            @Override
            public void onLogin(int code, String pretty, String userInfo) {
                JSONObject data = new JSONObject();
                try {
                    data.put("EventName", "OnLogin");
                    data.put("States", code);
                    // The pretty argument travels under the ErrMsg key, as in onSwitchAccount and
                    // onBindAccount.
                    data.put("ErrMsg", pretty);
                    data.put("UserInfo", userInfo);
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }

                UnityPlayer.UnitySendMessage(object, callbackName, data.toString());
            }

            @Override
            public void onSwitchAccount(int code, String pretty, String userInfo) {

                JSONObject data = new JSONObject();
                try {
                    data.put("EventName", "OnSwitchAccount");
                    data.put("States", code);
                    data.put("ErrMsg", pretty);
                    data.put("UserInfo", userInfo);
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }

                UnityPlayer.UnitySendMessage(object, callbackName, data.toString());
            }

            @Override
            public void onBindAccount(int code, String pretty, String openId) {

                JSONObject data = new JSONObject();
                try {
                    data.put("EventName", "OnBindAccount");
                    data.put("States", code);
                    data.put("ErrMsg", pretty);
                    // openId is sent under the ChannelUid key rather than UserInfo.
                    data.put("ChannelUid", openId);
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }

                UnityPlayer.UnitySendMessage(object, callbackName, data.toString());
            }


            @Override
            public void onLimitNotify(String message) {
                JSONObject data = new JSONObject();
                try {
                    data.put("EventName", "OnLimitNotify");
                    // This event carries no States field, only the notification text.
                    data.put("NotifyInfo", message);
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }

                UnityPlayer.UnitySendMessage(object, callbackName, data.toString());
            }

            @Override
            public void onLogout(int result) {
                JSONObject data = new JSONObject();
                try {
                    data.put("EventName", "OnLogout");
                    data.put("States", result);
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }

                UnityPlayer.UnitySendMessage(object, callbackName, data.toString());
            }

            @Override
            public void onExit(int result, boolean exitSignaturePanel) {
                JSONObject data = new JSONObject();
                try {
                    data.put("EventName", "OnExitGame");
                    data.put("States", result);
                    // isShow is sent as the string "true" or "false", not a JSON boolean, so the
                    // Unity side receives text to compare.
                    data.put("isShow", exitSignaturePanel ? "true" : "false");
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }

                UnityPlayer.UnitySendMessage(object, callbackName, data.toString());
            }

            @Override
            public void onRequestPermissionResult(int result, String notGranted) {
                JSONObject data = new JSONObject();
                try {
                    data.put("EventName", "OnRequestPermissionResult");
                    data.put("States", result);
                    data.put("Granted", notGranted);
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }

                UnityPlayer.UnitySendMessage(object, callbackName, data.toString());
            }

            @Override
            public void onShareResult(int result, String extra) {
                JSONObject data = new JSONObject();
                try {
                    data.put("EventName", "OnShareResult");
                    data.put("States", result);
                    data.put("Message", extra);
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }

                UnityPlayer.UnitySendMessage(object, callbackName, data.toString());
            }

            @Override
            public void onNotificationResult(String extra) {
                JSONObject data = new JSONObject();
                try {
                    data.put("EventName", "OnNotificationResult");
                    data.put("Message", extra);
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }

                UnityPlayer.UnitySendMessage(object, callbackName, data.toString());
            }

            @Override
            public void onDownloadResult(int result, int progress) {
                JSONObject data = new JSONObject();
                try {
                    // The event name OnUpdateResult differs from this callback's name, so search
                    // for that string when tracing it on the Unity side.
                    data.put("EventName", "OnUpdateResult");
                    data.put("States", result);
                    data.put("Progress", progress);
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }

                UnityPlayer.UnitySendMessage(object, callbackName, data.toString());
            }

            @Override
            public void onVerifiedResult(boolean isValid, int isAdult, int age) {
                JSONObject data = new JSONObject();
                try {
                    data.put("EventName", "OnGetVarifiedInfo");
                    // Varified uses the same string convention as isShow, while Adult and Age stay
                    // numeric.
                    data.put("Varified", isValid ? "true" : "false");
                    data.put("Adult", isAdult);
                    data.put("Age", age);
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }

                UnityPlayer.UnitySendMessage(object, callbackName, data.toString());
            }

            @Override
            public void onQueryMissOrder(int result, String extra) {
                JSONObject data = new JSONObject();
                try {
                    data.put("EventName", "OnQueryMissOrder");
                    data.put("States", result);
                    // extra is put as a plain string, so ProductInfos arrives as text nested
                    // inside the outer JSON even when it holds JSON itself; the two purchase
                    // queries below do the same.
                    data.put("ProductInfos", extra);
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }

                UnityPlayer.UnitySendMessage(object, callbackName, data.toString());
            }

            @Override
            public void onQueryPurchaseHistory(int result, String extra) {
                JSONObject data = new JSONObject();
                try {
                    data.put("EventName", "OnQueryPurchaseHistory");
                    data.put("States", result);
                    data.put("ProductInfos", extra);
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }

                UnityPlayer.UnitySendMessage(object, callbackName, data.toString());
            }

            @Override
            public void onQueryAllProducts(int result, String extra) {
                JSONObject data = new JSONObject();
                try {
                    data.put("EventName", "OnQueryAllProducts");
                    data.put("States", result);
                    data.put("ProductInfos", extra);
                } catch (Exception e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }

                UnityPlayer.UnitySendMessage(object, callbackName, data.toString());
            }

        });
    }

    public static void initDc(String dcJsonData) {
        // SdkClient reads its argument as a custom upload host; the Unity side's dc data names
        // none, so the configured host serves.
        client.initDc("");
    }


    /**
     * Like every static method here, it dereferences client and so throws a NullPointerException
     * if called before any SdkUnityClient has been constructed.
     */
    public static void login(final String customData) {
        client.login(customData);
    }

    public static void bindAccount(final String customData) {
        client.bindAccount(customData);
    }

    public static void switchAccount(final String customData) {
        client.switchAccount(customData);
    }

    public static void logout() {
        client.logout();
    }

    public static void submitRoleData(final String roleJsonData) {
        client.submitRoleData(roleJsonData);
    }

    public static void reportAntiAddictExecute(final String customData) {
        client.reportAntiAddictExecute(customData);
    }

    public static void setPushTopics(String[] arrOfPushTopics) {
        client.setPushTopics(arrOfPushTopics);
    }

    public static void openStoreReview() {
        client.openStoreReview();
    }

    /**
     * payJsonData is passed through unparsed; this class does no checking of its content.
     */
    public static void callPay(final String payJsonData) {
        client.callPay(payJsonData);
    }

    public static void queryPurchaseHistory() {
        client.queryPurchaseHistory();
    }

    public static void requestAllProductInfo() {
        client.requestAllProductInfo();
    }

    public static void setConsent(boolean hasUserAuthorized) {
        client.setConsent(hasUserAuthorized);
    }

    public static void dc(String eventName, String dcJsonData) {
        client.dc(eventName, dcJsonData);
    }

    /**
     * 分享消息
     *
     * @param customParam
     */
    public static void share(final String customParam) {
        client.share(customParam);
    }

    /**
     * 打开社区界面
     *
     * @param customParam
     */
    public static void showCommunity(final String customParam) {
        client.showCommunity(customParam);
    }


    public static void requestPermissions(String[] permissions) {
        client.requestPermissions(permissions);
    }

    public static void openAppPermissionSetting() {
        client.openAppPermissionSetting();
    }

    /**
     * One of five methods here that return a value straight to the Unity caller instead of
     * answering through ForwardEvent.
     */
    public static boolean hasPermissions(String[] permissions) {
        return client.hasPermissions(permissions);
    }

    public static void exit() {
        client.exit();
    }

    //update
    public static void gameUpdate(boolean forceUpdate, String updateUrl) {
        client.gameUpdate(forceUpdate, updateUrl);
    }

    //查询实名认证信息
    public static void getVerifiedInfo() {
        client.getVerifiedInfo();
    }

    public static String getDcPlatform() {
        return client.getDcPlatform();
    }

    public static boolean hasPrivacyDialog() {
        return client.hasPrivacyDialog();
    }

    public static void gdprSetting() {
        client.gdprSetting();
    }

    public static void killProcess() {
        client.killProcess();
    }

    public static void saveCrashInfo(String deviceUUID, String buildVersion, String callstack) {
        client.saveCrashInfo(deviceUUID,buildVersion,callstack);
    }

    public static void saveLogInfo(String level, String extra, String serialId) {
        // serialId must not be null, since it is lower-cased before forwarding, for example "AB12"
        // becomes "ab12"; toLowerCase uses the device's default locale.
        client.saveLogInfo(level,extra,serialId.toLowerCase());
    }

    public static void setDefaultLanguage(String language) {
        client.setDefaultLanguage(language);
    }

    public static void setClipboard(String text) {
        client.setClipboard(text);
    }
    public static String getDcCommonInfo() {
        return client.getDcCommonInfo();
    }

    public static void showWebPage(String engine, String url) {
        // SdkClient takes the url first, then the orientation.
        client.showWebPage(url, engine);
    }

    public static String getCachePath()
    {
        return client.getCachePath();
    }

    /**
     * eventMapJsons must be a JSON array; each element is read with getString into a String array
     * of the same length, so ["a","b"] becomes {"a", "b"} before the call.
     */
    public static void trackEventAnalytics(String eventName, String eventMapJsons, String eventValue) {
        try {
            JSONArray stringList = new JSONArray(eventMapJsons);

            String[] eventMaps = new String[stringList.length()];
            for(int i = 0; i < stringList.length(); ++i)
            {
                eventMaps[i] = stringList.getString(i);
            }

            client.trackEventAnalytics(eventName, eventMaps, eventValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
