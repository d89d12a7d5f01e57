/*
 * Gives each channel a set of ad hooks that do nothing or report nothing loaded unless a subclass
 * overrides them. Application and activity lifecycle hooks come first, then init, reload, show and
 * loaded checks for rewarded video and interstitial ads. A subclass registers listeners in init,
 * fetches an ad in reload and plays it in show, reporting to the callbacks passed in.
 */
package com.misarel.hei.adapter.function;

import android.app.Activity;
import android.app.Application;

import com.misarel.hei.adapter.callback.AdSDKCallback;
import com.misarel.hei.adapter.callback.AdSDKReloadCallback;

/**
 * <pre>
 * 
 *   渠道广告接口
 * 
 * </pre>
 */
public abstract class AdvertAdapterBase {
    /**
     * Application创建时调用
     */
    public void onCreateApplication(Application application) {
    }

    /**
     * 一些广告平台的init方法需要在activity.onCreate中调用
     */
    public void onCreate(Activity activity) {
    }

    /**
     * 一些广告平台的init方法需要在activity.onDestory中调用
     */
    public void onDestory(Activity activity) {
    }

    /**
     * 初始化视频广告
     */
    public void initVideoAd(Activity activity) {
    }

    /**
     * 初始化插屏广告
     */
    public void initInterstitialAd(Activity activity) {
    }

    /**
     * 重新加载视频广告
     */
    public void reloadVideoAdvert(Activity activity, AdSDKReloadCallback callback) {
    }

    /**
     * 重新加载插屏广告
     */
    public void reloadInterstitialAdvert(Activity activity, AdSDKReloadCallback callback) {
    }

    /**
     * 展示激励视频广告
     */
    public void showVideoAdvert(Activity activity, AdSDKCallback callback) {
    }

    /**
     * 展示插屏广告
     */
    public void showIntersititalAdvert(Activity activity, AdSDKCallback callback) {
    }

    /**
     * 视频广告加载完成
     */
    public boolean videoAdvertIsLoaded(Activity activity) {
        // Returns false with no override, so a caller that checks before showing never shows a
        // video.
        return false;
    }

    /**
     * 插屏广告加载完成
     */
    public boolean interstitialAdvertIsLoaded(Activity activity) {
        // Returns false with no override, as for video ads.
        return false;
    }
}
