package com.misarel.hei.adapter.entity;

public interface AdConst {

    /**
     * Event codes for AdSDKCallback.onEvent. They share the numbers 0 to 6 with the ADVERT_ERROR_*
     * codes below, so the method that delivers a code tells which set it belongs to.
     */
    int ADVERT_LOADED = 0; // 加载成功
    int ADVERT_LOADED_FAILED = 1; // 加载失败
    int ADVERT_DISPLAY = 2; // 开始播放
    int ADVERT_DISPLAY_FAILED = 3; // 播放失败
    int ADVERT_CLICK = 4; // 点击
    int ADVERT_CLOSE = 5; // 关闭
    int ADVERT_FINISH = 6; // 播放完毕


    /**
     * Error codes for onAdError and onReloadFailed.
     */
    int ADVERT_ERROR_COMMON = 0; // 常规错误
    int ADVERT_ERROR_NO_SUPPORT = 1; // 广告不支持展示
    int ADVERT_ERROR_LOADED_FAILED = 2; // 广告取回失败
    int ADVERT_ERROR_NO_AD = 3; // 没有对应广告
    int ADVERT_ERROR_DISPLAY_FAILED = 4; // 广告播放失败
    int ADVERT_ERROR_ID_NULL = 5; // 广告ID为NULL
    int ADVERT_ERROR_UNITE_EXCEPTION = 6; // 多联错误
}
