package com.misarel.hei.adapter.callback;

public interface ChannelSDKVerifiedCallback {
    /**
     * isAdult (1 or 0) and age only carry meaning when verified is true.
     */
    void onResult(boolean verified, int isAdult, int age);
}
