package com.misarel.hei.adapter.callback;

public interface ChannelSDKVerifiedCallback {
    /**
     * age and remainTimeFrame only carry meaning when result is true.
     */
    void onResult(boolean result, int age, int remainTimeFrame);
}
