/*
 * Result of creating an order: an order id with its data on success, or a message on failure.
 */
package com.misarel.hei.net.callback;

public interface HeSDKCreatOrderCallback {
    void onSuccess(String orderId, String data);

    void onFailed(String msg);
}
