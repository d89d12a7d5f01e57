/*
 * Result callback for server requests, carrying a result code and a text message.
 */
package com.misarel.hei.net.callback;

public interface HeSDKNetCallback {
    enum ResultCode {
        SUCCESS, FAILED, CANCEL, RETRY, GAME_SERVER_FAILURE
    }

    void onResult(ResultCode code, String message);
}
