/*
 * Wraps the payment server's HTTP API: each public method posts to one path under a host resolved
 * from asset config, parses the JSON reply (code, message, ret) and reports the outcome through
 * the caller's callback. One lazily created instance caches the resolved host and a set of SDK
 * identity headers; the two create-order methods that take a header use the caller's header, and
 * every other request uses the cached set. Order-state queries and the encrypted create-order flow
 * each pair an entry method that clears a static retry flag with a network method that, on a
 * failed or unparsable reply, posts itself once more after five seconds on the main thread.
 * setPaymentVersion must run before the first host lookup for the version to appear in URLs.
 */
package com.misarel.hei.net.payment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.misarel.hei.android.okhttp.HttpRequest;
import com.misarel.hei.android.okhttp.listener.ResponseListener;
import com.misarel.hei.android.okhttp.util.Parameter;
import com.misarel.hei.android.utils.AESCbcUtil;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.hei.android.utils.PropertiesUtils;
import com.misarel.hei.android.utils.SysUtils;
import com.misarel.hei.android.utils.UDIDUtils;
import com.misarel.hei.net.callback.HeSDKCreatOrderCallback;
import com.misarel.hei.net.callback.HeSDKNetCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class HeSDKPaymentHelper {

    private static final String TAG = "[HeSDKPaymentHelper] ";
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    public static HeSDKPaymentHelper mInstance;
    /**
     * Used when no explicit host is configured and the server node is empty or matches none of TW,
     * OVERSEA, TEST, KO and SG.
     */
    private static final String PAYMENT_CN = "https://pay-cn.example/";
    private static final String PAYMENT_OVERSEA = "https://pay-global.example/";
    private static final String PAYMENT_TEST = "http://pay-test.example:8090/";
    /**
     * TW, KO and SG resolve to the same host as OVERSEA; TEST is the only host on plain HTTP with
     * an explicit port.
     */
    private static final String PAYMENT_TW = "https://pay-global.example/";
    private static final String PAYMENT_KO = "https://pay-global.example/";
    private static final String PAYMENT_SG = "https://pay-global.example/";
    /**
     * Cached result of getPaymentHost, already including any version segment; an empty value means
     * it has not been resolved yet.
     */
    private String payHost = "";
    /**
     * Empty by default, in which case no version segment is added to the host.
     */
    private String version = "";
    /**
     * Built on the first request and reused afterwards, so config or device values that change
     * later are not picked up.
     */
    private Parameter parameter = null;
    /**
     * Shared by all createOrder calls: false means the single allowed retry is still available.
     * Only the encrypted createOrder entry method resets it.
     */
    private static boolean createOrderRetry = false;
    /**
     * Same single-retry flag for the order-state query. Only queryOrderState resets it, so calling
     * queryOrderStateNet directly keeps whatever state the last query left.
     */
    private static boolean queryOrderRetry = false;

    private HeSDKPaymentHelper() {

    }

    public static HeSDKPaymentHelper getInstance() {
        if (mInstance == null) {
            mInstance = new HeSDKPaymentHelper();
        }
        return mInstance;
    }

    /**
     * sdk 会拼接版本到url 中 如果为空 不拼
     */
    public void setPaymentVersion(String version) {
        // Read only while the host is being resolved. For example, with version "v2" and no
        // configured host or node, requests go to the CN host followed by "v2/apiv3/payment/init";
        // a version set after the first lookup has no effect.
        this.version = version;
    }

    /**
     * Collects the device Android ID, the appId, channel name and platform from the basic config
     * asset, and the app version name as request headers. Each entry is read once, the first time
     * any request needs headers.
     */
    private Parameter getHeSDKHeader(final Context context) {
        if (parameter == null) {
            parameter = new Parameter();
            parameter.add("sdk-udid", UDIDUtils.getAndroidId(context));
            parameter.add("sdk-appid", PropertiesUtils.getInstance()
                    .getBasicConfigValueFromAssets(context, "appId"));
            parameter.add("sdk-channelname", PropertiesUtils.getInstance()
                    .getBasicConfigValueFromAssets(context, "gsp_channel_name"));
            parameter.add("sdk-platform", PropertiesUtils.getInstance()
                    .getBasicConfigValueFromAssets(context, "gsp_dc_platform"));
            parameter.add("sdk-gameversion", SysUtils.getVersionName(context));
        }
        return parameter;
    }


    /**
     * Resolves the host in this order: the cached value, then gsp_payment_host from the config
     * asset, then a host chosen from gsp_dc_serverNode. The result always ends with "/" when it
     * comes from a built-in constant, so paths can be appended directly.
     */
    public String getPaymentHost(final Context context) {
        // The cached value is returned as is. This is also why the version suffix below is
        // appended only once.
        if (!TextUtils.isEmpty(payHost)) {
            return payHost;
        }
        //优先取assets/BasicConfig.properties 中 gsp_payment_host 字段
        payHost = PropertiesUtils.getInstance()
                .getBasicConfigValueFromAssets(context, "gsp_payment_host");

        // An explicit host from config bypasses node selection entirely, but the version is still
        // appended to it.
        if (TextUtils.isEmpty(payHost)) {
            //通过gsp_dc_serverNode 来决定使用哪个计费域名,区服为 TW/OVERSEA/TEST/KO/SG,其余为 CN
            String serverNode = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_dc_serverNode");
            // The comparisons are exact and case-sensitive, so a value such as "tw" falls through
            // to the CN host.
            if (!TextUtils.isEmpty(serverNode)) {
                if (serverNode.equals("TW")) {
                    payHost = PAYMENT_TW;
                } else if (serverNode.equals("OVERSEA")) {
                    payHost = PAYMENT_OVERSEA;
                } else if (serverNode.equals("TEST")) {
                    payHost = PAYMENT_TEST;
                } else if (serverNode.equals("KO")) {
                    payHost = PAYMENT_KO;
                } else if (serverNode.equals("SG")) {
                    payHost = PAYMENT_SG;
                }else {
                    payHost = PAYMENT_CN;
                }
            } else {
                payHost = PAYMENT_CN;
            }
        }

        if (!TextUtils.isEmpty(version)) {
            payHost += version + "/";
        }

        return payHost;
    }

    /**
     * Sends the request without waiting for a result: the reply is only logged at debug level, and
     * any error is ignored. No callback is ever invoked.
     */
    public void cancelOrders(Context context, Parameter parameter) {
        HttpRequest.POST(context, getPaymentHost(context) + "apiv3/payment/cancel", getHeSDKHeader(context), parameter, new ResponseListener() {
            @Override
            public void onResponse(String result, Exception error) {
                HeLog.d(TAG + " cancelOrder : " + result);
            }
        });
    }

    /**
     * 补单
     */
    public void queryMissOrders(Context context, Parameter parameter, final HeSDKNetCallback callback) {
        // Posts to the same check endpoint as queryOrderState, but does not retry. On success it
        // returns the raw checkOrderResults value as a string, so the caller parses the list
        // itself.
        HttpRequest.POST(context, getPaymentHost(context) + "apiv3/service/order/check", getHeSDKHeader(context), parameter, new ResponseListener() {
            @Override
            public void onResponse(String result, Exception error) {
                // Transport errors and empty bodies report FAILED with the raw body, which may be
                // null or empty.
                if (error != null || TextUtils.isEmpty(result)) {
                    HeLog.e(TAG, "order/check response 请求失败: " + result, error);
                    callback.onResult(HeSDKNetCallback.ResultCode.FAILED, result);
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.optInt("code");
                    if (code == 0) {
                        JSONObject ret = obj.optJSONObject("ret");
                        // If ret is absent, this call throws a NullPointerException. The catch
                        // below handles it and reports FAILED with the raw body. optString turns a
                        // JSON array into its text form.
                        String checkOrderResults = ret.optString("checkOrderResults");
                        callback.onResult(HeSDKNetCallback.ResultCode.SUCCESS, checkOrderResults);
                    } else {
                        HeLog.e(TAG + "order/check response 请求失败: " + result);
                        String message = obj.optString("message");
                        callback.onResult(HeSDKNetCallback.ResultCode.FAILED, message);
                    }
                } catch (Exception e) {
                    HeLog.e(TAG, "order/check failed " + result, e);
                    callback.onResult(HeSDKNetCallback.ResultCode.FAILED, result);
                }
            }
        });
    }

    /**
     * 校验订单
     */
    public void netValidateOrder(Context context, Parameter parameter, final HeSDKNetCallback callback) {
        // Two failure codes are kept apart. Transport errors, empty bodies and unparsable replies
        // report GAME_SERVER_FAILURE with the raw body. A reply the server answered with a
        // non-zero code reports FAILED or RETRY with its message.
        HttpRequest.POST(context, getPaymentHost(context) + "apiv3/payment/pay", getHeSDKHeader(context), parameter, new ResponseListener() {
            @Override
            public void onResponse(String result, Exception error) {
                if (error != null || TextUtils.isEmpty(result)) {
                    HeLog.e(TAG, "payment/pay response 请求失败: " + result, error);
                    callback.onResult(HeSDKNetCallback.ResultCode.GAME_SERVER_FAILURE, result);
                } else {
                    try {
                        JSONObject obj = new JSONObject(result);
                        int code = obj.optInt("code");
                        String message = obj.optString("message");
                        if (code == 0) {
                            // ret is passed on as text, whether it is an object or a string.
                            String ret = obj.optString("ret");
                            callback.onResult(HeSDKNetCallback.ResultCode.SUCCESS, ret);
                        } else if (code == 38) {
                            callback.onResult(HeSDKNetCallback.ResultCode.RETRY, message);
                        } else {
                            HeLog.e(TAG + "payment/pay response 请求失败: " + result);
                            callback.onResult(HeSDKNetCallback.ResultCode.FAILED, message);
                        }
                    } catch (Exception e) {
                        HeLog.e(TAG, "payment/pay  response Exception " + result, e);
                        callback.onResult(HeSDKNetCallback.ResultCode.GAME_SERVER_FAILURE, result);
                    }
                }
            }
        });
    }

    /**
     * 创建订单 不加密
     */
    public void netCreateOrder(final Context context, Parameter parameter, final HeSDKCreatOrderCallback callback) {
        // Plain-text create order that uses the cached SDK headers. A call succeeds only when code
        // is 0 and ret parses to an object with a non-empty orderId; onSuccess receives that id
        // and the whole ret text.
        HttpRequest.POST(context, getPaymentHost(context) + "apiv3/payment/init", getHeSDKHeader(context), parameter, new ResponseListener() {
            @Override
            public void onResponse(String result, Exception error) {
                if (error != null || TextUtils.isEmpty(result)) {
                    HeLog.e(TAG, "payment/init response 请求失败: " + result, error);
                    callback.onFailed(result);
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.optInt("code");
                    if (code == 0) {// 服务器返回
                        String ret = obj.optString("ret");
                        // ret is parsed a second time. If it is missing or is not a JSON object,
                        // this throws, and the catch reports a prefixed parse-failure message.
                        JSONObject retOrder = new JSONObject(ret);
                        String orderID = retOrder.optString("orderId");
                        // A code of 0 with no orderId still counts as a failure, so callers never
                        // get onSuccess with an empty id.
                        if (!TextUtils.isEmpty(orderID)) {
                            callback.onSuccess(orderID, ret);
                        } else {
                            HeLog.e(TAG + "payment/init response 请求失败: " + result);
                            String message = obj.optString("message");
                            callback.onFailed(message);
                        }
                    } else {
                        String ret = obj.optString("message");
                        callback.onFailed(ret);
                    }
                } catch (Exception e) {
                    HeLog.e(TAG, "payment/init failed " + result, e);
                    callback.onFailed(TAG + "netCreateOrder 解析异常: " + result);
                }
            }
        });
    }

    /**
     * 创建订单 不加密,使用传入的请求头
     */
    public void netCreateOrder(final Context context, Parameter header, Parameter parameter, final HeSDKCreatOrderCallback callback) {
        // Same parsing as the overload above, but it sends the caller's header in place of the
        // cached SDK headers.
        HttpRequest.POST(context, getPaymentHost(context) + "apiv3/payment/init", header, parameter, new ResponseListener() {
            @Override
            public void onResponse(String result, Exception error) {
                if (error != null || TextUtils.isEmpty(result)) {
                    HeLog.e(TAG, "payment/init response 请求失败: " + result, error);
                    callback.onFailed(result);
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.optInt("code");
                    if (code == 0) {// 服务器返回
                        String ret = obj.optString("ret");
                        JSONObject retOrder = new JSONObject(ret);
                        String orderID = retOrder.optString("orderId");
                        if (!TextUtils.isEmpty(orderID)) {
                            callback.onSuccess(orderID, ret);
                        } else {
                            String message = obj.optString("message");
                            callback.onFailed(message);
                            HeLog.e(TAG + "payment/init response 请求失败: " + result);
                        }
                    } else {
                        String message = obj.optString("message");
                        callback.onFailed(message);
                    }
                } catch (Exception e) {
                    HeLog.e(TAG, "netCreateOrder failed " + result, e);
                    callback.onFailed(TAG + "netCreateOrder 解析异常: " + result);
                }
            }
        });
    }

    /**
     * 获取支付服务器商品信息
     */
    public void getPaymentConfig(final Context activity, Parameter parameter, final HeSDKNetCallback callback) {
        // Fetches the product config. On code 0 it first stores the server's version in shared
        // preferences, and then returns products as text.
        HttpRequest.POST(activity, getPaymentHost(activity) + "apiv3/service/config/client", getHeSDKHeader(activity), parameter, new ResponseListener() {
            @Override
            public void onResponse(String result, Exception error) {
                if (error != null || TextUtils.isEmpty(result)) {
                    HeLog.e(TAG, "config/client getPaymentConfig response 请求失败: " + result, error);
                    callback.onResult(HeSDKNetCallback.ResultCode.FAILED, result);
                } else {
                    try {
                        JSONObject obj = new JSONObject(result);
                        int code = obj.optInt("code");
                        if (code == 0) {
                            JSONObject retObj = obj.optJSONObject("ret");
                            Object productsObject = retObj.opt("products");
                            String version = retObj.optString("version");
                            // Saved before products are checked, so the version is stored even
                            // when products are empty. A missing version stores an empty string.
                            HeSharedPreferences.put(activity, "he_payconfig_version", version);
                            // products can be an array or an object; toString gives its JSON text
                            // either way.
                            if (productsObject != null && !TextUtils.isEmpty(productsObject.toString())) {
                                callback.onResult(HeSDKNetCallback.ResultCode.SUCCESS, productsObject.toString());
                            } else {
                                // The message says there is no newer config and the local data
                                // should be used. Callers must tell this case apart from real
                                // errors by the message, because both report FAILED.
                                callback.onResult(HeSDKNetCallback.ResultCode.FAILED, "无新版本,以本地为准");
                            }
                        } else {
                            HeLog.e(TAG + "config/client getPaymentConfig response 请求失败: " + result);
                            String message = obj.optString("message");
                            callback.onResult(HeSDKNetCallback.ResultCode.FAILED, message);
                        }
                    } catch (Exception e) {
                        HeLog.e(TAG, "config/client failed " + result, e);
                        callback.onResult(HeSDKNetCallback.ResultCode.FAILED, result);
                    }
                }
            }
        });
    }

    /**
     * 获取 payment/getinfo 中的 data
     */
    public void getInfoEspriseTime(final Context context, Parameter parameter, final HeSDKNetCallback callback) {
        // Returns only the data field inside ret. Failures follow the same split as
        // netValidateOrder: transport and parse problems report GAME_SERVER_FAILURE, server codes
        // report FAILED.
        HttpRequest.POST(context, getPaymentHost(context) + "apiv3/payment/getinfo", getHeSDKHeader(context), parameter, new ResponseListener() {
            @Override
            public void onResponse(String result, Exception error) {
                if (error != null || TextUtils.isEmpty(result)) {
                    HeLog.e(TAG, "payment/getinfo response 请求失败: " + result, error);
                    callback.onResult(HeSDKNetCallback.ResultCode.GAME_SERVER_FAILURE, result);
                } else {
                    try {
                        JSONObject obj = new JSONObject(result);
                        int code = obj.optInt("code");
                        String message = obj.optString("message");
                        if (code == 0) {
                            JSONObject ret = obj.optJSONObject("ret");
                            // If ret is absent, this throws, and the catch reports
                            // GAME_SERVER_FAILURE.
                            String data = ret.optString("data");
                            callback.onResult(HeSDKNetCallback.ResultCode.SUCCESS, data);
                        } else {
                            HeLog.e(TAG + "payment/getinfo response 请求失败: " + result);
                            callback.onResult(HeSDKNetCallback.ResultCode.FAILED, message);
                        }
                    } catch (Exception e) {
                        HeLog.e(TAG, "payment/getinfo  response Exception " + result, e);
                        callback.onResult(HeSDKNetCallback.ResultCode.GAME_SERVER_FAILURE, result);
                    }
                }
            }
        });
    }

    /**
     * 查询订单状态
     */
    public void queryOrderState(Context context, Parameter parameter, final HeSDKNetCallback callback) {
        // The URL is resolved once here, so the retry reuses it, as well as the same parameters
        // and callback.
        final String hostUrl = getPaymentHost(context) + "apiv3/service/order/check";
        queryOrderRetry = false;
        queryOrderStateNet(context, hostUrl, parameter, callback);
    }

    /**
     * 查询订单状态网络层
     */
    public void queryOrderStateNet(final Context context, final String hostUrl, final Parameter parameter, final HeSDKNetCallback callback) {
        // Reports the state of the first checked order as a string: "2" with SUCCESS, any other
        // state with FAILED, and "-1" with FAILED when the server code is non-zero or both
        // attempts fail.
        HttpRequest.POST(context, hostUrl, getHeSDKHeader(context), parameter, new ResponseListener() {
            @Override
            public void onResponse(String result, Exception error) {
                if (error != null || TextUtils.isEmpty(result)) {
                    HeLog.e(TAG, "order/check response 请求失败: " + result, error);
                    // The first failure schedules one retry. Example: the first call gets a
                    // network error, the flag becomes true, and 5000 ms later the request is sent
                    // again; if that one fails too, "-1" is reported.
                    if (queryOrderRetry) {
                        callback.onResult(HeSDKNetCallback.ResultCode.FAILED, "-1");
                    } else {
                        queryOrderRetry = true;
                        // Posting to the main looper means the retry runs on the UI thread's
                        // queue, whatever thread delivered this response.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                queryOrderStateNet(context, hostUrl, parameter, callback);
                            }
                        }, 5 * 1000);
                    }
                    return;
                } else {
                    try {
                        JSONObject obj = new JSONObject(result);
                        int code = obj.optInt("code");
                        // A non-zero code is a definite server answer, so it is reported at once
                        // without using the retry.
                        if (code == 0) {
                            JSONObject ret = obj.optJSONObject("ret");
                            JSONArray checkOrderResults = ret.optJSONArray("checkOrderResults");
                            // Only the first result is read. A missing or empty checkOrderResults
                            // array throws here, which goes to the retry path in the catch.
                            JSONObject orderObj = checkOrderResults.getJSONObject(0);
                            int state = orderObj.optInt("state");
                            // State 2 is the only value treated as success. Any other value is
                            // passed to the caller as text, for example "0".
                            if (2 == state) {
                                callback.onResult(HeSDKNetCallback.ResultCode.SUCCESS, "2");
                            } else {
                                HeLog.e(TAG + "order/check response state状态异常: " + result);
                                callback.onResult(HeSDKNetCallback.ResultCode.FAILED, "" + state);
                            }
                        } else {
                            HeLog.e(TAG + "order/check response code状态异常: " + result);
                            callback.onResult(HeSDKNetCallback.ResultCode.FAILED, "-1");
                        }
                    } catch (Exception e) {
                        HeLog.e(TAG, "order/check response 请求解析异常: " + result, e);
                        // Parse failures use the same single retry as transport errors, so one
                        // response can start at most one retry.
                        if (queryOrderRetry) {
                            callback.onResult(HeSDKNetCallback.ResultCode.FAILED, "-1");
                        } else {
                            queryOrderRetry = true;
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    queryOrderStateNet(context, hostUrl, parameter, callback);
                                }
                            }, 5 * 1000);
                        }
                    }
                }
            }
        });
    }

    /**
     * 创建订单
     */
    public void createOrder(Context context, Parameter header, Parameter parameter, String iv, String key, final HeSDKCreatOrderCallback callback) {
        // Encrypts the whole parameter set, serialised as JSON, into data. channelName is also
        // sent unencrypted beside it. Then it clears the retry flag and hands the prepared body to
        // the network overload.
        String url = getPaymentHost(context) + "apiv3/payment/init";
        String channel = parameter.get("channelName");
        String json = parameter.toParameterJson().toString();
        HeLog.d("[HeSDKPaymentHelper] CreateOrder Info: " + json);
        // The same iv and key are passed down and used to decrypt the reply, so they must match
        // what the server uses for this channel.
        String data = AESCbcUtil.encrypt(json, iv, key);
        // The body is a prebuilt form string, which is why the overload below sends it with
        // StringPOST.
        String body = "channelName=" + channel + "&data=" + data;
        createOrderRetry = false;
        createOrder(context, url, header, body, iv, key, callback);
    }

    /**
     * 创建订单
     */
    public void createOrder(final Context context, final String url, final Parameter header, final String parameter, final String iv, final String key, final HeSDKCreatOrderCallback callback) {
        // Network half of the encrypted create order. It may call itself once, after 5000 ms, with
        // the same URL, header, body and keys.
        HttpRequest.StringPOST(context, url, header, parameter,
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error != null || TextUtils.isEmpty(response)) {
                            HeLog.e(TAG, "payment/init response 请求失败: " + response, error);
                            // When the retry has already been used, onFailed gets the raw
                            // response, which may be null or empty.
                            if (createOrderRetry) {
                                callback.onFailed(response);
                            } else {
                                createOrderRetry = true;
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        HeLog.d("[HeSDKPaymentHelper] 订单请求超时，开始重试");
                                        createOrder(context, url, header, parameter, iv, key, callback);
                                    }
                                }, 5 * 1000);
                            }
                            return;
                        }

                        try {
                            JSONObject obj = new JSONObject(response);
                            int code = obj.optInt("code");
                            // ret holds the encrypted order data. Success needs all of these: code
                            // 0, a non-empty ret, a non-empty decrypted text, and an orderId in
                            // it.
                            if (code == 0) {// 服务器返回 orderid
                                String ret = obj.optString("ret");
                                if (!TextUtils.isEmpty(ret)) {
                                    // The decrypted text is both parsed for orderId and passed
                                    // whole to onSuccess.
                                    String orderData = AESCbcUtil.decrypt(ret, iv, key);
                                    HeLog.d("[HeSDKPaymentHelper] CreateOrder DataInfo: " + orderData);
                                    if (!TextUtils.isEmpty(orderData)) {
                                        JSONObject retOrder = new JSONObject(orderData);
                                        String orderID = retOrder.optString("orderId");
                                        // Missing orderId fails without retry, because the server
                                        // answered and a second request would create a new order
                                        // attempt.
                                        if (!TextUtils.isEmpty(orderID)) {// 一定要处理无订单情况 判断orderID
                                            callback.onSuccess(orderID, orderData);
                                        } else {
                                            HeLog.e("[HeSDKPaymentHelper] payment/init failed  orderid  null ");
                                            callback.onFailed("[HeSDKPaymentHelper] payment/init  订单号为空 " + response);
                                        }
                                    } else {
                                        HeLog.e("[HeSDKPaymentHelper] payment/init failed base64 解析异常 " + response);
                                        callback.onFailed("[HeSDKPaymentHelper] payment/init  订单号为空 " + response);
                                    }
                                } else {
                                    HeLog.e("[HeSDKPaymentHelper] payment/init failed 响应状态异常 " + response);
                                    callback.onFailed("[HeSDKPaymentHelper] payment/init  订单状态异常 " + response);
                                }
                            } else {
                                // Server-rejected requests are not retried; the full response is
                                // appended to the failure message.
                                HeLog.e("[HeSDKPaymentHelper] payment/init failed " + response);
                                callback.onFailed("[HeSDKPaymentHelper] 订单生成失败:" + response);
                            }
                        } catch (Exception e) {
                            HeLog.e("[HeSDKPaymentHelper] ", "payment/init exception " + response, e);
                            // An exception from decryption or JSON parsing uses the same single
                            // retry as a transport failure. Because the flag is static, it also
                            // counts against a retry already used by an earlier branch in this
                            // flow.
                            if (createOrderRetry) {
                                callback.onFailed("[HeSDKPaymentHelper] 订单数据解析异常: " + response);
                            } else {
                                createOrderRetry = true;
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        HeLog.d("[HeSDKPaymentHelper] 订单请求发生异常，开始重试");
                                        createOrder(context, url, header, parameter, iv, key, callback);
                                    }
                                }, 5 * 1000);
                            }
                        }
                    }
                });
    }
}
