/*
 * Defines the payment hooks a channel subclass overrides: product and purchase-history queries,
 * the pay call, consuming an order, and extras for creating and verifying orders. Query and pay
 * methods return nothing and report results only through the callback passed in. The defaults here
 * are empty, so they never call back. The flag and extra methods return false, an empty string or
 * null, and a channel overrides them to turn on login checks, order verification or missed-order
 * repair.
 */
package com.misarel.hei.adapter.function;

import android.app.Activity;

import com.misarel.hei.adapter.callback.ChannelSDKCallback;
import com.misarel.hei.adapter.callback.ChannelSDKRequestProductCallback;
import com.misarel.hei.adapter.entity.PaymentInfo;
import com.misarel.hei.adapter.entity.UserInfo;

import java.util.HashMap;
import java.util.List;

/**
 * 关于渠道支付.
 */
public class PayAdapterBase {

    /**
     * 是否预先要求登陆.
     */
    public boolean needLogin(Activity activity) {
        // False means payment does not require an earlier login unless a channel overrides this.
        return false;
    }

    /**
     * 请求渠道商品信息.
     *
     * @param activity 对应activity.
     * @param products 将要查询的商品信息列表.
     * @param callback 回调.
     */
    public void requestInAppProductInfo(Activity activity, List<PaymentInfo> products,
            ChannelSDKRequestProductCallback callback) {
    }

    /**
     * 请求渠道订阅商品信息.
     *
     * @param activity 对应activity.
     * @param products 将要查询的商品信息列表.
     * @param callback 回调.
     */
    public void requestSubProductInfo(Activity activity, List<PaymentInfo> products,
            ChannelSDKRequestProductCallback callback) {
    }

    /**
     * 非订阅的查询历史记录(一次一次的).
     *
     * 由接入方自行调用callback告知结果.
     *
     * @param activity 对应activity.
     */
    public void queryInAPPPurchaseHistoryAsync(Activity activity, List<PaymentInfo> products,
            ChannelSDKRequestProductCallback callback) {
    }

    /**
     * 订阅的查询历史.
     */
    public void querySUBSPurchaseHistoryAsync(Activity activity, List<PaymentInfo> products,
            ChannelSDKRequestProductCallback callback) {

    }

    /**
     * 查询商店是否有漏单的记录
     *
     * @param products 商品的信息
     */
    public void queryPurchases(Activity activity, List<PaymentInfo> products,
            ChannelSDKRequestProductCallback callback) {
    }

    /**
     * 拉起渠道支付(商品/礼包)
     *
     * @param paymentInfo 支付信息.
     * @param userInfo 用户信息
     */
    public void pay(Activity activity, PaymentInfo paymentInfo, UserInfo userInfo, ChannelSDKCallback callback) {

    }

    /**
     * 消耗商品
     */
    public void consumeAsync(Activity activity, String orderId) {

    }

    /**
     * 返回游戏的渠道appid
     */
    public String getChannelAppId() {
        // Returns an empty string, not null, so callers can use the value without a null check.
        return "";
    }

    /**
     * 创建订单时的额外信息。
     */
    public HashMap<String, String> createOrderExtra(PaymentInfo paymentInfo, UserInfo userInfo) {
        // Returns null, not an empty map, so a caller adding these extras to an order must check
        // for null.
        return null;
    }

    /**
     * 是否需要对当前用户的订单状态进行验证。
     */
    public boolean needVerifyOrderStatus() {
        // False by default, so the user's order status is not verified unless a channel asks for
        // it.
        return false;
    }

    /**
     * 保存支付信息，以便用于补单。
     */
    public void savePaymentMsg(Activity activity, String msg) {

    }

    /**
     * 订单校验用的额外信息。
     */
    public HashMap<String, String> getVerifyOrderExtra() {
        // Returns null by default, like createOrderExtra, so callers must handle a missing map.
        return null;
    }

    /**
     * 是否需要查询历史记录来修复漏单.
     *
     * @return 是否需要查询历史记录来修复漏单.
     */
    public boolean hasQueryMissOrder() {
        // False by default, so history is not queried to repair missed orders.
        return false;
    }
}
