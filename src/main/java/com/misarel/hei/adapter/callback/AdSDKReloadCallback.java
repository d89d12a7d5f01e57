/*
 * Reports how an ad reload ended: success, or failure with codes and a message.
 */
package com.misarel.hei.adapter.callback;

public interface AdSDKReloadCallback {
    void onReloadFailed(int code, int errorCode, String msg);

    void onReloadSuccess();
}
