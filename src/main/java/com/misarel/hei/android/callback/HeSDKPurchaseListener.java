/*
 * Receives the pay helper's results: a purchase outcome with its order id and details, and the
 * lists from the missed-order, history and product queries.
 */
package com.misarel.hei.android.callback;

import com.misarel.hei.adapter.entity.PaymentInfo;
import com.misarel.hei.android.constants.HeiErrorCode;

import java.util.List;

public interface HeSDKPurchaseListener {
    void purchased(int code, HeiErrorCode errorCode, String orderId, String extra, PaymentInfo info);

    void queryMissOrder(int code, List<PaymentInfo> infos);

    void queryPurchaseHistoryAsync(int code, List<PaymentInfo> infos);

    void queryAllProductInfo(int code, List<PaymentInfo> infos);
}
