/*
 * Starts in-app payments through the HeSDKPayHelper singleton. pay first rejects calls that come
 * too quickly or without a network. It then decides which PaymentInfo to pass on, based on whether
 * the channel's adapter asks for the local payment config. Every failure path reports to
 * helper.purchased with an error code, and all but the throttle also record a status through
 * dcPaymentStatus. setListener hands the activity and listener to helper.init.
 */
package com.misarel.hei.android.open;

import android.app.Activity;
import android.text.TextUtils;

import com.misarel.hei.adapter.ChannelAdapterBase;
import com.misarel.hei.adapter.ChannelAdapterFactory;
import com.misarel.hei.adapter.entity.PaymentInfo;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.callback.HeSDKPurchaseListener;
import com.misarel.hei.android.config.PaymentConfigManager;
import com.misarel.hei.android.constants.HeiErrorCode;
import com.misarel.hei.android.helper.HeSDKPayHelper;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.hei.android.utils.NetworkUtils;

public class HeSDKPurchase {
    private static final String TAG = "[HeSDKPurchase] ";
    private static HeSDKPayHelper helper = HeSDKPayHelper.getInstance();
    /**
     * Time of the last pay call that passed the throttle; it starts at 0, so the first call always
     * passes.
     */
    private static long callTime = 0;
    /**
     * Minimum gap, in milliseconds, between accepted pay calls.
     */
    private static final long CALLTAME_MAX = 1000;

    public static void setListener(Activity activity, HeSDKPurchaseListener listener) {
        HeLog.d(TAG + "The setListener method is called ...");
        helper.init(activity, listener);
    }

    public static void pay(Activity activity, String channelName, PaymentInfo paymentInfo) {
        // Example: a call made 400 ms after an accepted one is rejected and leaves callTime
        // unchanged, so the window still ends 1000 ms after the accepted call.
        if (System.currentTimeMillis() - callTime < CALLTAME_MAX) {
            helper.purchased(0, HeiErrorCode.PAYMENT_CLICK_TOOQUICK, "", "请勿连续点击,请稍后重试", null);//　计费点击过快
            return;
        }
        // The time is recorded before the network check, so a call rejected for having no network
        // still starts a new 1000 ms window.
        callTime = System.currentTimeMillis();
        if (!NetworkUtils.isConnect(activity)) {
            helper.purchased(0, HeiErrorCode.PAYMENT_NETWORK_ERROR, "", "当前网络不可用", null);//网络错误
            helper.dcPaymentStatus(HeiErrorCode.PAYMENT_UNKNOWN, "hei_init_orderId","","network error ");
            return;
        }
        try {
            ChannelAdapterBase adapter = ChannelAdapterFactory.getInstance().getChannelAdapter(channelName);
            // Only adapters whose getPaymentConfig returns true use the local config; a null
            // adapter falls to the else branch and pays with the caller's info unchanged.
            if (adapter != null && adapter.getPaymentConfig()) {
                HeLog.d(TAG + "当前渠道 ： " + channelName + "   需要读取支付配置文件");
                PaymentInfo info = PaymentConfigManager.getInstance().getPaymentInfo(channelName, paymentInfo.getGoodsId());
                if (info == null) {
                    helper.purchased(0, HeiErrorCode.PAYMENT_HEI_SKU_FAILURE, "", "获取计费文件失败，本地缓存计费文件为空", null);//本地缓存计费文件为空
                    helper.dcPaymentStatus(HeiErrorCode.PAYMENT_HEI_SKU_FAILURE,"payment_config","","get payment config failed");//本地缓存计费文件为空
                    HeLog.e(TAG + "当前渠道 ： " + channelName + "   本地缓存计费文件为空  " +
                            "返回支付失败 开始重新下载");
                    // This call has already reported failure. Resetting the stored config version
                    // to 0 and reinitializing the dynamic config can only help later pay calls.
                    HeSharedPreferences.put(activity, "he_payconfig_version", "0");
                    PaymentConfigManager.getInstance().initPaymentDynamicConfig(activity);
                } else {

                    if (channelName.equals("googleplay")) {
                        HeLog.d(TAG + "当前渠道 ： " + channelName + "   已经读取到支付计费文件" + ", 计费信息为 ： " + info.toString());
                        // For googleplay, an empty price in the caller's info means product
                        // details are missing: they are requested again, and this call fails with
                        // PAYMENT_UNSUPPORT.
                        if (TextUtils.isEmpty(paymentInfo.getPrice())) {
                            HeLog.e(TAG + "当前渠道 ： " + channelName + "   未获取到商品详情，即将重新获取");
                            helper.dcPaymentStatus(HeiErrorCode.PAYMENT_HEI_SKU_FAILURE,"payment_config","","get payment detial failed, try again "+info.toString());
                            HeSDKPayHelper.getInstance().requestAllProductInfo(activity, channelName);
                            helper.purchased(0, HeiErrorCode.PAYMENT_UNSUPPORT, "", "get payment detial failed, please try again later", null);
                            return;
                        }

                        // The config entry is the base, and only these five caller fields
                        // overwrite it, so every other field sent to helper.pay comes from the
                        // config.
                        info.setGoodsId(paymentInfo.getGoodsId());
                        info.setName(paymentInfo.getName());
                        info.setDesc(paymentInfo.getDesc());
                        info.setDeveloperPayload(paymentInfo.getDeveloperPayload());
                        info.setGameHeaderPayload(paymentInfo.getGameHeaderPayload());

                        helper.pay(activity, channelName, info);
                    } else {
                        // Other channels keep the caller's info and take only the SKU from the
                        // config.
                        paymentInfo.setSku(info.getSku());
                        helper.pay(activity, channelName, paymentInfo);
                    }
                }

            } else {
                HeLog.d(TAG + "当前渠道 ： " + channelName + "    计费信息为 ： " + paymentInfo.toString());
                helper.pay(activity, channelName, paymentInfo);
            }
        } catch (Exception ex) {
            HeLog.e(TAG, " 支付出现异常  ", ex);
            helper.purchased(0, HeiErrorCode.PAYMENT_UNKNOWN, "", "支付发生异常", null);//支付未知异常
            helper.dcPaymentStatus(HeiErrorCode.PAYMENT_UNKNOWN, "hei_init_orderId","","Exception "+ex.getMessage());
        }

    }

    public static void queryPurchaseHistoryAsync(Activity activity) {
        helper.queryPurchaseHistoryAsync(activity);
    }

    public static void requestAllProductInfo(Activity activity) {
        // Uses the builder's configured channel rather than one from the caller, and calls
        // requestAllProductInfo2, unlike the retry inside pay.
        HeSDKPayHelper.getInstance().requestAllProductInfo2(activity, HeSDKBuilder.getInstance().getChannelName());
    }
}
