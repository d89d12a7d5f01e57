/*
 * Runs the in-app purchase flow against the payment server and the pay adapter of a channel chosen
 * by name, and answers queries about products, purchase history and undelivered orders. pay asks
 * the server for an order, hands that order to the channel's pay adapter, and then confirms it
 * through confirm and confirmed. Along the way dcPaymentStatus records each step to data
 * collection, and purchased hands the end result to the single stored listener. All results arrive
 * through nested callbacks, so one PaymentInfo object is shared along the chain and carries the
 * order id from the first step to the last. init must run before any result can reach the game.
 */
package com.misarel.hei.android.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.hei.adapter.ChannelAdapterBase;
import com.misarel.hei.adapter.ChannelAdapterFactory;
import com.misarel.hei.adapter.callback.ChannelSDKCallback;
import com.misarel.hei.adapter.callback.ChannelSDKRequestProductCallback;
import com.misarel.hei.adapter.entity.PaymentInfo;
import com.misarel.hei.adapter.entity.UserInfo;
import com.misarel.hei.adapter.function.PayAdapterBase;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.callback.HeSDKPurchaseListener;
import com.misarel.hei.android.config.PaymentConfigManager;
import com.misarel.hei.android.constants.HeiErrorCode;
import com.misarel.hei.android.okhttp.util.Parameter;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.net.callback.HeSDKCreatOrderCallback;
import com.misarel.hei.net.callback.HeSDKNetCallback;
import com.misarel.hei.net.payment.HeSDKPaymentHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The payment flow: an order from the payment server, the channel's billing, then the server's
 * word on the order, each step reported to data collection and the end to the listener.
 */
public class HeSDKPayHelper {
    private static final String TAG = "[HeSDKPayHelper] ";
    private static HeSDKPayHelper instance;

    /**
     * Null before init and after onDestory; every delivery checks it, so results that arrive
     * during those times are dropped without notice.
     */
    private HeSDKPurchaseListener listener;

    public static synchronized HeSDKPayHelper getInstance() {
        if (instance == null) {
            instance = new HeSDKPayHelper();
        }
        return instance;
    }

    /**
     * Only the listener is kept, and a later call replaces it for every flow still waiting on a
     * callback.
     */
    public void init(Activity activity, HeSDKPurchaseListener listener) {
        this.listener = listener;
    }

    public void onDestory() {
        listener = null;
    }

    /**
     * This class uses code 1 for a confirmed purchase, 2 for a cancel and 0 for any failure.
     */
    public void purchased(int code, HeiErrorCode errorCode, String orderId, String extra, PaymentInfo info) {
        HeLog.d(TAG + "purchased code: " + code + ", errorCode: " + errorCode + ", orderId: " + orderId + ", extra: " + extra);
        if (listener != null) {
            listener.purchased(code, errorCode, orderId, extra, info);
        }
    }

    /**
     * Records a payment step; before data collection has started there is nowhere to record it.
     */
    public void dcPaymentStatus(HeiErrorCode errorCode, String step, String orderId, String message) {
        // The error code is sent as its number in text, and the channel recorded is HeSDKBuilder's
        // pay channel, which is a separate value from the channel name passed to pay.
        if (HeSDKBuilder.getInstance().isInitDcSuccess()) {
            GspDcAgent.getInstance().dcPayemnt(message, step, String.valueOf(errorCode.getValue()), orderId,
                    HeSDKBuilder.getInstance().getPayChannelName());
        }
    }

    /**
     * Returns null both when no adapter exists under that name and when the adapter offers no pay
     * adapter; callers treat the two cases alike.
     */
    private PayAdapterBase payAdapter(String channelName) {
        ChannelAdapterBase adapter = ChannelAdapterFactory.getInstance().getChannelAdapter(channelName);
        return adapter == null ? null : adapter.getPayAdapter();
    }

    /**
     * Records the step before notifying the game with code 0, so the data-collection event is
     * already sent even if the listener throws.
     */
    private void failed(HeiErrorCode errorCode, String step, String orderId, String message, PaymentInfo info) {
        dcPaymentStatus(errorCode, step, orderId, message);
        purchased(0, errorCode, orderId, message, info);
    }

    public void pay(final Activity activity, final String channelName, final PaymentInfo info) {
        final PayAdapterBase payAdapter = payAdapter(channelName);
        if (payAdapter == null) {
            // No order exists yet, so the failure carries an empty order id.
            failed(HeiErrorCode.PAYMENT_INIT_FAILURE, "hei_init_orderId", "", "no pay adapter for " + channelName, info);
            return;
        }
        final UserInfo user = HeSDKAccountHelper.getInstance().getUser();
        // The login check applies only where the adapter asks for it, but the user's channel uid
        // and token are still read below for every channel.
        if (payAdapter.needLogin(activity) && !user.isLogin()) {
            failed(HeiErrorCode.PAYMENT_NEED_LOGIN, "hei_init_orderId", "", "请先登录", info);
            return;
        }
        Parameter parameter = new Parameter();
        // The game user id comes from HeSDKBuilder rather than from the UserInfo, and platform is
        // the data-collection platform from the config.
        parameter.add("appId", HeSDKBuilder.getInstance().getAppId());
        parameter.add("platform", HeSDKBuilder.getInstance().getDcPlatform());
        parameter.add("channelName", channelName);
        parameter.add("gameUserId", HeSDKBuilder.getInstance().getUserId());
        parameter.add("channelUid", user.getChannelUid());
        parameter.add("heiToken", user.getHeiToken());
        parameter.add("goodsId", info.getGoodsId());
        parameter.add("sku", info.getSku());
        parameter.add("price", info.getPrice());
        parameter.add("name", info.getName());
        parameter.add("desc", info.getDesc());
        parameter.add("developerPayload", info.getDeveloperPayload());
        parameter.add("gameHeaderPayload", info.getGameHeaderPayload());
        HashMap<String, String> extra = payAdapter.createOrderExtra(info, user);
        // Channel-specific fields travel as one JSON string under extra. For example, a map
        // holding a=1 and b=x is sent as {"a":"1","b":"x"}, with the keys in no fixed order.
        if (extra != null) {
            parameter.add("extra", new JSONObject(extra).toString());
        }
        HeSDKPaymentHelper.getInstance().netCreateOrder(activity, parameter, new HeSDKCreatOrderCallback() {
            @Override
            public void onSuccess(final String orderId, String data) {
                // Written into info before the channel is called, because confirm later reads the
                // order id back from this same object.
                info.setOrderId(orderId);
                dcPaymentStatus(HeiErrorCode.PAYMENT_INIT_ORDER_SUCCESS, "hei_init_orderId", orderId, data);
                payAdapter.pay(activity, info, user, new ChannelSDKCallback() {
                    @Override
                    public void onResult(int status, int code, String msg) {
                        // Status 1 goes on to server confirmation, and 2 cancels the server order
                        // and reports a cancel. Any other value, including an unexpected one such
                        // as 3, is treated as a failure.
                        if (status == 1) {
                            dcPaymentStatus(HeiErrorCode.PAYMENT_SDK_SUCCESS, "channel_pay", orderId, msg);
                            confirm(activity, payAdapter, info);
                        } else if (status == 2) {
                            dcPaymentStatus(HeiErrorCode.PAYMENT_SDK_CANCEL, "channel_pay", orderId, msg);
                            Parameter cancel = new Parameter();
                            cancel.add("orderId", orderId);
                            // The cancel request's outcome is not waited for; the game hears of
                            // the cancel at once.
                            HeSDKPaymentHelper.getInstance().cancelOrders(activity, cancel);
                            purchased(2, HeiErrorCode.PAYMENT_SDK_CANCEL, orderId, msg, info);
                        } else {
                            failed(HeiErrorCode.PAYMENT_SDK_FAILURE, "channel_pay", orderId, msg, info);
                        }
                    }
                });
            }

            @Override
            public void onFailed(String msg) {
                // The server failed to create the order, so the channel is never called.
                failed(HeiErrorCode.PAYMENT_INIT_ORDER_FAILURE, "hei_init_orderId", "", msg, info);
            }
        });
    }

    /**
     * After the channel took the payment: channels that hand a receipt have it validated, the
     * others have the server confirm that the order is paid.
     */
    private void confirm(Activity activity, PayAdapterBase payAdapter, final PaymentInfo info) {
        final String orderId = info.getOrderId();
        Parameter parameter = new Parameter();
        parameter.add("orderId", orderId);
        // Receipt channels send their verify extras in the same request as the order id; the other
        // path sends the order id alone.
        if (payAdapter.needVerifyOrderStatus()) {
            HashMap<String, String> extra = payAdapter.getVerifyOrderExtra();
            if (extra != null) {
                parameter.putAll(extra);
            }
            HeSDKPaymentHelper.getInstance().netValidateOrder(activity, parameter, new HeSDKNetCallback() {
                @Override
                public void onResult(ResultCode code, String result) {
                    confirmed(code, result, info);
                }
            });
        } else {
            // Only the query path records a step before its request; the validate path records
            // nothing until the answer comes back.
            dcPaymentStatus(HeiErrorCode.PAYMENT_QUARY_ORDER, "hei_query_order", orderId, "");
            HeSDKPaymentHelper.getInstance().queryOrderState(activity, parameter, new HeSDKNetCallback() {
                @Override
                public void onResult(ResultCode code, String result) {
                    confirmed(code, result, info);
                }
            });
        }
    }

    private void confirmed(HeSDKNetCallback.ResultCode code, String result, PaymentInfo info) {
        String orderId = info.getOrderId();
        // A game-server failure is reported with its own error code; every other non-success
        // answer falls to the general server failure.
        if (code == HeSDKNetCallback.ResultCode.SUCCESS) {
            dcPaymentStatus(HeiErrorCode.PAYMENT_HEI_SUCCESS, "hei_confirm_order", orderId, result);
            purchased(1, HeiErrorCode.PAYMENT_HEI_SUCCESS, orderId, result, info);
        } else if (code == HeSDKNetCallback.ResultCode.GAME_SERVER_FAILURE) {
            failed(HeiErrorCode.PAYMENT_HEI_SERVER_FAILURE, "hei_confirm_order", orderId, result, info);
        } else {
            failed(HeiErrorCode.PAYMENT_HEI_FAILURE, "hei_confirm_order", orderId, result, info);
        }
    }

    /**
     * Asks the channel for the details of the configured products and keeps them in the
     * payment config.
     */
    public void requestAllProductInfo(Activity activity, final String channelName) {
        PayAdapterBase payAdapter = payAdapter(channelName);
        // With no pay adapter, the product data is left as it is and no one is told.
        if (payAdapter == null) {
            return;
        }
        payAdapter.requestInAppProductInfo(activity, PaymentConfigManager.getInstance().getAllProducInfoList(channelName),
                new ChannelSDKRequestProductCallback() {
                    @Override
                    public void onResult(int status, List<PaymentInfo> paymentInfoList) {
                        // Results are keyed by goodsId, so when two returned items share a goodsId
                        // only the last is kept. For example, items A, B, A give two entries, and
                        // the A entry is the second A.
                        if (status != STATUS_SUCCESS || paymentInfoList == null) {
                            return;
                        }
                        Map<String, PaymentInfo> update = new HashMap<>();
                        for (PaymentInfo info : paymentInfoList) {
                            update.put(info.getGoodsId(), info);
                        }
                        PaymentConfigManager.getInstance().updataProductData(channelName, update);
                    }
                });
    }

    /**
     * The products of the channel's payment config, to the listener.
     */
    public void requestAllProductInfo2(Activity activity, String channelName) {
        // Reads only the local payment config and makes no channel call. getAllProducInfoList must
        // return a list, even an empty one, because isEmpty is called on it. The code is 1 when at
        // least one product is listed and 0 otherwise.
        List<PaymentInfo> products = PaymentConfigManager.getInstance().getAllProducInfoList(channelName);
        if (listener != null) {
            listener.queryAllProductInfo(products.isEmpty() ? 0 : 1, products);
        }
    }

    /**
     * The channel's purchase history, where the channel keeps one; else code 0 and no list.
     */
    public void queryPurchaseHistoryAsync(Activity activity) {
        // Uses the channel named in the config, not the session's pay channel.
        String channelName = HeSDKBuilder.getInstance().getChannelName();
        PayAdapterBase payAdapter = payAdapter(channelName);
        // The channel is asked for history only when its adapter reports hasQueryMissOrder.
        if (payAdapter == null || !payAdapter.hasQueryMissOrder()) {
            if (listener != null) {
                listener.queryPurchaseHistoryAsync(0, null);
            }
            return;
        }
        payAdapter.queryInAPPPurchaseHistoryAsync(activity, PaymentConfigManager.getInstance().getAllProducInfoList(channelName),
                new ChannelSDKRequestProductCallback() {
                    @Override
                    public void onResult(int status, List<PaymentInfo> paymentInfoList) {
                        if (listener != null) {
                            listener.queryPurchaseHistoryAsync(status, paymentInfoList);
                        }
                    }
                });
    }

    /**
     * Orders the server holds as paid but never delivered to the game.
     */
    public void queryMissOrder(Activity activity) {
        Parameter parameter = new Parameter();
        // The server looks up orders by app, configured channel and game user id.
        parameter.add("appId", HeSDKBuilder.getInstance().getAppId());
        parameter.add("channelName", HeSDKBuilder.getInstance().getChannelName());
        parameter.add("gameUserId", HeSDKBuilder.getInstance().getUserId());
        HeSDKPaymentHelper.getInstance().queryMissOrders(activity, parameter, new HeSDKNetCallback() {
            @Override
            public void onResult(ResultCode code, String result) {
                List<PaymentInfo> orders = new ArrayList<>();
                // Parsing stops at the first bad entry but keeps the entries before it. For
                // example, in an array of three whose third item is not an object, the first two
                // orders are still reported with code 1.
                if (code == ResultCode.SUCCESS && !TextUtils.isEmpty(result)) {
                    try {
                        JSONArray array = new JSONArray(result);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject order = array.getJSONObject(i);
                            PaymentInfo info = new PaymentInfo();
                            info.setOrderId(order.optString("orderId"));
                            info.setGoodsId(order.optString("goodsId"));
                            info.setPrice(order.optString("price"));
                            orders.add(info);
                        }
                    } catch (Exception e) {
                        HeLog.e(TAG, "queryMissOrder " + result, e);
                    }
                }
                if (listener != null) {
                    // An empty list, whether from an error, an empty answer or simply no orders,
                    // is reported as code 0.
                    listener.queryMissOrder(orders.isEmpty() ? 0 : 1, orders);
                }
            }
        });
    }
}
