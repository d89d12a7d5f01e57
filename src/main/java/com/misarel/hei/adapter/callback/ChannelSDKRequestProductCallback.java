/*
 * Returns a product query result: one of the STATUS constants (failed, success, cancel) together
 * with the list of payment entries.
 */
package com.misarel.hei.adapter.callback;

import com.misarel.hei.adapter.entity.PaymentInfo;

import java.util.List;

public interface ChannelSDKRequestProductCallback {
    int STATUS_FAILED = 0;
    int STATUS_SUCCESS = 1;
    int STATUS_CANCEL = 2;

    void onResult(int status, List<PaymentInfo> paymentInfoList);
}
