/*
 * Starts an in-app recharge for an order through the static mOpeCenter held by BasicAdapter4399
 * and turns its asynchronous finish event into a numeric result on ChannelSDKCallback. pay parses
 * the price, calls recharge with the order id and name, and the listener maps the outcome, while
 * needLogin and getChannelAppId return fixed values.
 */
package com.misarel.hei.pay;

import android.app.Activity;

import cn.m4399.operate.OperateCenter;

import com.misarel.hei.adapter.callback.ChannelSDKCallback;
import com.misarel.hei.adapter.entity.PaymentInfo;
import com.misarel.hei.adapter.entity.UserInfo;
import com.misarel.hei.adapter.function.PayAdapterBase;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.basic.BasicAdapter4399;
import com.misarel.hei.basic.SdkConfig4399;

import java.math.BigDecimal;

public class PayAdapter4399 extends PayAdapterBase {

    private static final String TAG = "[PayAdapter4399] ";

    @Override
    public void pay(Activity activity, PaymentInfo paymentInfo, UserInfo userInfo, ChannelSDKCallback callback) {
        final String orderId = paymentInfo.getOrderId();
        final String name = paymentInfo.getName();
        try {
            // The price is whole yuan: "6" and "6.00" both read as 6, while a null, empty,
            // fractional ("6.50") or out-of-range price throws and ends in the catch below with
            // result 0 rather than reaching recharge.
            final int price = new BigDecimal(paymentInfo.getPrice()).intValueExact();
            HeLog.d(TAG + "The pay method is called, orderId: " + orderId + ", price: " + price + ", name: " + name);
            // The callback is not called here on success; it runs later from the listener. A null
            // mOpeCenter throws here and ends in the catch below with result 0.
            BasicAdapter4399.mOpeCenter.recharge(activity, price, orderId, name, new OperateCenter.OnRechargeFinishedListener() {
                @Override
                public void onRechargeFinished(boolean b, int i, String s) {
                    HeLog.d(TAG + "onRechargeFinished, success: " + b + ", resultCode: " + i + ", msg: " + s);
                    // Results are 1 when recharge reports success, 2 for a failure with code 6001
                    // and 0 for any other failure; the second onResult argument is 0 in every
                    // case.
                    if (b) {
                        callback.onResult(1, 0, "");
                        return;
                    }
                    if (i == 6001) {
                        callback.onResult(2, 0, s);
                    } else {
                        HeLog.e(TAG + "onRechargeFinished, failed: " + b + ", resultCode: " + i + ", msg: " + s);
                        callback.onResult(0, 0, s);
                    }
                }
            });
        } catch (Exception e) {
            // Only failures before or during the recharge call land here; failures after it arrive
            // through the listener.
            HeLog.e(TAG, "支付参数异常", e);
            callback.onResult(0, 0, "支付参数异常");
        }
    }

    @Override
    public boolean needLogin(Activity activity) {
        //支付之前需要判断用户是否处于登录状态
        return true;
    }

    @Override
    public String getChannelAppId() {
        // The id is the configured APPKEY constant, not a value taken from the payment.
        return SdkConfig4399.APPKEY;
    }
}
