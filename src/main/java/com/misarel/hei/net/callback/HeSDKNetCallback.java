package com.misarel.hei.net.callback;

public interface HeSDKNetCallback {
    enum ResultCode {
        SUCCESS, FAILED, RETRY, GAME_SERVER_FAILURE
    }

    void onResult(ResultCode code, String message);
}
