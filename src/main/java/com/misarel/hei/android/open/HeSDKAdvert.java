/*
 * Static front end for interstitial and rewarded video ads, built on the HeSDKAdvertHelper
 * singleton. Listeners are kept in static fields by the two setters. Each load or show call wraps
 * the helper's callbacks and turns their results and numeric event codes into calls on those
 * listeners. The callbacks use the stored listener without a null check, so the matching setter
 * has to run before any load or show whose callback fires. initAdvert also caches the ad code,
 * which is used only in log lines.
 */
package com.misarel.hei.android.open;

import android.app.Activity;

import com.misarel.hei.adapter.callback.AdSDKCallback;
import com.misarel.hei.adapter.callback.AdSDKReloadCallback;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.callback.InterstitialCallback;
import com.misarel.hei.android.callback.VideoCallback;
import com.misarel.hei.android.helper.HeSDKAdvertHelper;
import com.misarel.hei.android.utils.HeLog;

public class HeSDKAdvert {

    private static final String TAG = "[HeSDKAdvert]  ";
    /**
     * Ad code copied from HeSDKBuilder in initAdvert and used only to tag log lines; it prints as
     * null if initAdvert has not run.
     */
    private static String advertCode;
    /**
     * Only one interstitial listener is kept; a later setter call replaces it, and every
     * interstitial callback reads whichever one is current when it fires.
     */
    private static InterstitialCallback _interListener = null;
    private static VideoCallback _videoListener = null;

    public static void setInterstitialAdListener(InterstitialCallback interListener) {
        _interListener = interListener;
        HeLog.d(TAG + "挂载插屏广告回调");
    }

    public static void setVideoAdListener(VideoCallback videoListener) {
        _videoListener = videoListener;
        HeLog.d(TAG + "挂载视频广告回调");
    }


    public static void initAdvert(Activity activity) {
        // The code is cached before the helper is initialized, so the log lines of any later load
        // or show carry it.
        advertCode = HeSDKBuilder.getInstance().getAdvert();
        HeSDKAdvertHelper.getInstance().initAdvert(activity);
    }

    public static void loadInterstitialAd(final Activity context) {
        // Helper results are relayed to the interstitial listener; retryAttempt and errorCode go
        // only to the log, and the listener receives just the message.
        HeSDKAdvertHelper.getInstance().loadInterstitialAd(context, new AdSDKReloadCallback() {
            @Override
            public void onReloadSuccess() {
                HeLog.d(TAG + "Load [" + advertCode + "] interstitial ad successfully");
                _interListener.onInterstitialLoaded();
            }

            @Override
            public void onReloadFailed(int retryAttempt, int errorCode, String errorMessage) {
                HeLog.d(TAG + "Load [" + advertCode + "] interstitial ad failed, ErrorCode: " + errorCode
                        + ", ErrorMessage: " + errorMessage);
                _interListener.onInterstitialFailedToLoad(errorMessage);
            }
        });
    }

    public static boolean isInterstitialAdLoaded(Activity activity) {
        return HeSDKAdvertHelper.getInstance().isInterstitialAdLoaded(activity);
    }

    public static void showInterstitialAd(final Activity activity) {
        HeSDKAdvertHelper.getInstance().showInterstitialAd(activity, new AdSDKCallback() {
            @Override
            public void onEvent(int event) {
                HeLog.d(TAG + "showInterstitialAd onEvent, [" + advertCode + "] event code: " + event);
                // 4: 点击, 2: 打开, 5: 关闭
                if (event == 4) {
                    _interListener.onInterstitialClicked();
                } else if (event == 2) {
                    _interListener.onInterstitialOpened();
                } else if (event == 5) {
                    _interListener.onInterstitialClosed();
                }
            }

            @Override
            public void onAdError(int errorCode, String errorMessage) {
                HeLog.d(TAG + "showInterstitialAd onAdError, [" + advertCode + "] interstitial ad failed, ErrorCode: " + errorCode + ", ErrorMessage: " + errorMessage);
                _interListener.onInterstitialFailedToShow(errorMessage);
            }
        });
    }

    public static void loadVideoAd(final Activity context) {
        HeSDKAdvertHelper.getInstance().loadVideoAd(context, new AdSDKReloadCallback() {
            @Override
            public void onReloadSuccess() {
                HeLog.d(TAG + "Load [" + advertCode + "] rewarded video ad successfully");
                _videoListener.onRewardedAdLoaded();
            }

            @Override
            public void onReloadFailed(int retryAttempt, int errorCode, String errorMessage) {
                // Video load failures are logged at error level, while interstitial load failures
                // are logged at debug level.
                HeLog.e(TAG + "Load [" + advertCode + "] rewarded video ad failed, ErrorCode: " + errorCode + ", ErrorMessage: " + errorMessage);
                _videoListener.onRewardedAdFailedToLoad(errorMessage);
            }
        });
    }

    public static boolean isVideoAdLoaded(Activity activity) {
        return HeSDKAdvertHelper.getInstance().isVideoAdLoaded(activity);
    }

    public static void showVideoAd(final Activity activity) {
        HeSDKAdvertHelper.getInstance().showVideoAd(activity, new AdSDKCallback() {
            @Override
            public void onEvent(int event) {
                HeLog.d(TAG + "showVideoAd onEvent, [" + advertCode + "] event code: " + event);
                // 4: 点击, 2: 打开, 5: 关闭, 6: 获得奖励
                if (event == 4) {
                    _videoListener.onRewardedAdClicked();
                } else if (event == 2) {
                    _videoListener.onRewardedAdOpened();
                } else if (event == 5) {
                    _videoListener.onRewardedAdClosed();
                } else if (event == 6) {
                    _videoListener.onUserEarnedReward();
                }
            }

            @Override
            public void onAdError(int errorCode, String errorMessage) {
                HeLog.e(TAG + "showVideoAd onAdError, [" + advertCode + "] video ad failed, ErrorCode: " + errorCode + ", ErrorMessage: " + errorMessage);
                _videoListener.onRewardedAdFailedToShow(errorMessage);
            }
        });
    }
}
