package com.misarel.hei.adapter.callback;

/**
 * HeSDKPayHelper treats every status other than 1 or 2 as a failure.
 */
public interface ChannelSDKCallback {
    /**
     * status 1 is success, 2 is cancel, 0 is failure.
     */
    void onResult(int status, int code, String msg);
}
