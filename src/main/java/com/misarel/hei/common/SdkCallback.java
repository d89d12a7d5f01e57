/*
 * Listener contract through which the SDK reports results back to the game; 11 of the 15 methods
 * take an int kind first, and payloads such as user info, products or orders arrive as strings.
 */
package com.misarel.hei.common;

/**
 * 回调通用接口
 */

public interface SdkCallback {
    void onLogin(int kind, String msg, String userInfo);

    void onSwitchAccount(int kind, String msg, String userInfo);

    void onLogout(int kind);

    void onBindAccount(int kind, String bindInfo, String extra);

    void onPayResult(int kind, int errorCode, String orderId, String message, String paymentExtend);

    void onQueryAllProducts(int kind, String products);

    void onQueryPurchaseHistory(int kind, String purchaseHistory);

    void onQueryMissOrder(int kind, String missOrder);

    void onExit(int kind, boolean exit);

    void onDownloadResult(int kind, int result);

    void onShareResult(int kind, String message);

    void onNotificationResult(String message);

    /**
     * Takes a requestCode instead of kind, with the permissions as one string.
     */
    void onRequestPermissionResult(int requestCode, String permissions);

    void onVerifiedResult(boolean isVerified, int isAdult, int age);

    void onLimitNotify(String extra);
}
