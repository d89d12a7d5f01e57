/*
 * Connects the WindAds SDK to the ad interface for rewarded video and full-screen interstitial
 * ads. onCreate starts the SDK with an app id and key from asset config. Each init method
 * registers one listener on the SDK's shared ad object. Reload builds a request from a configured
 * placement id and the device Android ID, then loads it. Show plays the ad only when that
 * request's placement is ready. The latest reload and show callbacks are kept in fields, and the
 * listeners send SDK events to whichever callback is stored when the event arrives, so init must
 * run before reload and show for any callback to fire.
 */
package com.misarel.hei.advert;

import android.app.Activity;

import com.misarel.hei.adapter.callback.AdSDKCallback;
import com.misarel.hei.adapter.callback.AdSDKReloadCallback;
import com.misarel.hei.adapter.function.AdvertAdapterBase;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.PropertiesUtils;
import com.misarel.hei.android.utils.UDIDUtils;
import com.selmetix.windad.WindAdError;
import com.selmetix.windad.WindAdOptions;
import com.selmetix.windad.WindAds;
import com.selmetix.windad.fullscreenvideo.WindFullScreenAdRequest;
import com.selmetix.windad.fullscreenvideo.WindFullScreenVideoAd;
import com.selmetix.windad.fullscreenvideo.WindFullScreenVideoAdListener;
import com.selmetix.windad.rewardedVideo.WindRewardAdRequest;
import com.selmetix.windad.rewardedVideo.WindRewardInfo;
import com.selmetix.windad.rewardedVideo.WindRewardedVideoAd;
import com.selmetix.windad.rewardedVideo.WindRewardedVideoAdListener;

/**
 * <pre>
 * 
 *   广告平台Sigmob
 * 
 * </pre>
 */
public class AdAdapterSigmob extends AdvertAdapterBase {

    private static final String TAG = "[AdAdapterSigmob] ";
    /**
     * Set by each interstitial reload and read by show and the loaded check; it is null until the
     * first reload, so both report not ready before then.
     */
    private WindFullScreenAdRequest fullScreenAdRequest;

    /**
     * Replaced on every showVideoAdvert call; the listener sends play events to the latest
     * callback, so an earlier caller stops getting events.
     */
    private AdSDKCallback videoCallback;
    private AdSDKCallback intersititalCallback;

    /**
     * Set by reloadVideoAdvert and read by the listener on load success or error; it stays set
     * after the load finishes.
     */
    private AdSDKReloadCallback reloadVideoCallback;
    private AdSDKReloadCallback reloadInterCallback;
    /**
     * The last rewarded video request; show and videoAdvertIsLoaded check readiness using its
     * placement id.
     */
    private WindRewardAdRequest request;

    @Override
    public void onCreate(Activity activity) {
        // App id and key are read from the basic config in the app's assets under these keys.
        String appId = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(activity, "gsp_sigmob_appid");
        String appKey = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(activity, "gsp_sigmob_appkey");
        WindAdOptions options = new WindAdOptions(appId, appKey);
        // Starts the shared SDK that the reload and show methods below also use.
        WindAds.sharedAds().startWithOptions(activity, options);
    }

    // 视频广告
    @Override
    public void initVideoAd(Activity activity) {

        // Registers a single listener on the shared rewarded video object; it reads the callback
        // fields when each event fires, not when it is registered.
        WindRewardedVideoAd.sharedInstance().setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdPreLoadSuccess(String s) {
            }

            @Override
            public void onVideoAdPreLoadFail(String placeId) {
                HeLog.e(TAG + "onVideoAdPreLoadFail:" + placeId);
            }

            @Override
            public void onVideoAdLoadSuccess(String placeId) {
                // Null until reloadVideoAdvert runs, so a load finishing before then is not
                // reported.
                if (reloadVideoCallback != null) {
                    reloadVideoCallback.onReloadSuccess();
                }
            }

            @Override
            public void onVideoAdPlayStart(String placeId) {
                // Sends event code 2 to the show caller when playback starts.
                if (videoCallback != null) {
                    videoCallback.onEvent(2);
                }
            }

            @Override
            public void onVideoAdPlayEnd(String placeId) {
            }

            @Override
            public void onVideoAdClicked(String placeId) {
                if (videoCallback != null) {
                    videoCallback.onEvent(4);
                }
            }

            @Override
            public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
                // A completed view sends event 6 before event 5, so the caller gets the reward
                // event before the close: watching to the end gives 6 then 5, while closing early
                // gives only 5.
                if (windRewardInfo.isComplete()) {
                    if (videoCallback != null) {
                        videoCallback.onEvent(6);
                    }
                }
                if (videoCallback != null) {
                    videoCallback.onEvent(5);
                }
            }

            @Override
            public void onVideoAdLoadError(WindAdError windAdError, String placeId) {
                HeLog.e(TAG + "onVideoAdLoadError:" + placeId + "  windAdError code:" + windAdError.getErrorCode() + "  msg:" + windAdError.getMessage());
                if (reloadVideoCallback != null) {
                    // Passes 6 and 0 as the first arguments and puts the SDK error code and
                    // message in the text.
                    reloadVideoCallback.onReloadFailed(6, 0,"onVideoAdLoadError code: " + windAdError.getErrorCode() + " msg: " + windAdError.getMessage());
                }
            }

            @Override
            public void onVideoAdPlayError(WindAdError windAdError, String placeId) {
                HeLog.e(TAG + "onVideoAdPlayError:" + placeId + "  windAdError code:" + windAdError.getErrorCode() + "  msg:" + windAdError.getMessage());
                if (videoCallback != null) {
                    // Play errors go to the show callback with code 4, not to the reload callback.
                    videoCallback.onAdError(4, "onVideoAdPlayError code: " + windAdError.getErrorCode() + " msg: " + windAdError.getMessage());
                }
            }
        });
    }

    @Override
    public void reloadVideoAdvert(Activity activity, AdSDKReloadCallback callback) {
        HeLog.d("reloadVideoAdvert");
        reloadVideoCallback = callback;
        // The device Android ID is used as the user id of the request.
        String uid = UDIDUtils.getAndroidId(activity);
        String userId = uid;
        String posId = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(activity, "gsp_sigmob_video_posid");
        WindRewardedVideoAd windRewardedVideoAd = WindRewardedVideoAd.sharedInstance();
        // Kept in a field so show and the loaded check test the same placement; a new reload
        // replaces the previous request.
        request = new WindRewardAdRequest(posId, userId, null);
        windRewardedVideoAd.loadAd(activity, request);
    }

    @Override
    public void showVideoAdvert(Activity activity, AdSDKCallback callback) {
        // Stored before the readiness check, so listener events after this call go to this
        // callback even if the show fails.
        videoCallback = callback;
        HeLog.d("showVideoAdvert");
        try {
            WindRewardedVideoAd windRewardedVideoAd = WindRewardedVideoAd.sharedInstance();
            // Plays only when a request exists and its placement is ready; otherwise the caller
            // gets error 1 at once.
            if (request != null && windRewardedVideoAd.isReady(request.getPlacementId())) {
                windRewardedVideoAd.show(activity, request);
            } else {
                callback.onAdError(1, "WindRewardedVideoAd request is null or  videoIsReady is false");
            }
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught here; it is logged and reported to the
            // caller as error 1 with its message.
            HeLog.e(TAG, e.getMessage(), e);
            callback.onAdError(1, "WindRewardedVideoAd " + e.getMessage());
        }
    }

    @Override
    public boolean videoAdvertIsLoaded(Activity activity) {
        WindRewardedVideoAd windRewardedVideoAd = WindRewardedVideoAd.sharedInstance();
        // Uses the same test as showVideoAdvert when it decides whether to play.
        return request != null && windRewardedVideoAd.isReady(request.getPlacementId());
    }

    // 插屏广告
    @Override
    public void initInterstitialAd(Activity activity) {
        // Follows the same pattern as the video listener, but for the full-screen object and the
        // interstitial callback fields.
        WindFullScreenVideoAd.sharedInstance().setWindFullScreenVideoAdListener(new WindFullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoAdClosed(String placementId) {
                if (intersititalCallback != null) {
                    // A close sends only event 5; this listener has no reward event.
                    intersititalCallback.onEvent(5);
                }
            }

            @Override
            public void onFullScreenVideoAdPreLoadSuccess(String s) {

            }

            @Override
            public void onFullScreenVideoAdPreLoadFail(String placementId) {

            }

            @Override
            public void onFullScreenVideoAdLoadSuccess(String placementId) {
                if (reloadInterCallback != null) {
                    reloadInterCallback.onReloadSuccess();
                }
            }

            @Override
            public void onFullScreenVideoAdLoadError(WindAdError windAdError, String placementId) {
                HeLog.e(TAG + "onFullScreenVideoAdLoadError:" + windAdError.toString() + " msg:" + windAdError.toString());
                if (reloadInterCallback != null) {                    
                    // Passes 2 and 0 as the first arguments, where video load errors pass 6; the
                    // code and the message in the text both come from toString.
                    reloadInterCallback.onReloadFailed(2, 0, "onFullScreenVideoAdLoadError code:" + windAdError.toString() + " msg:" + windAdError.toString());
                }
            }

            @Override
            public void onFullScreenVideoAdPlayStart(String placementId) {
                if (intersititalCallback != null) {
                    intersititalCallback.onEvent(2);
                }
            }

            @Override
            public void onFullScreenVideoAdPlayEnd(String placementId) {

            }

            @Override
            public void onFullScreenVideoAdPlayError(WindAdError windAdError, String placementId) {
                HeLog.e(TAG + "onFullScreenVideoAdPlayError:" + windAdError.toString() + " msg:" + windAdError.toString());
                if (intersititalCallback != null) {   
                    // Play errors use code 4, as for video.
                    intersititalCallback.onAdError(4,"onFullScreenVideoAdPlayError code:" + windAdError.toString() + " msg:" + windAdError.toString());
                }
            }

            @Override
            public void onFullScreenVideoAdClicked(String placementId) {
                if (intersititalCallback != null) {
                    intersititalCallback.onEvent(4);
                }
            }
        });
    }

    @Override
    public void reloadInterstitialAdvert(Activity activity, AdSDKReloadCallback callback) {
        reloadInterCallback = callback;
        WindFullScreenVideoAd fullScreenVideoAd = WindFullScreenVideoAd.sharedInstance();
        String uid = UDIDUtils.getAndroidId(activity);
        String userId = uid;
        String posId = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(activity, "gsp_sigmob_inter_posid");
        // Kept for show and the loaded check; each reload replaces the previous request.
        fullScreenAdRequest = new WindFullScreenAdRequest(posId, userId, null);
        fullScreenVideoAd.loadAd(activity, fullScreenAdRequest);
    }

    @Override
    public void showIntersititalAdvert(Activity activity, AdSDKCallback callback) {
        // Stored before the readiness check, as in showVideoAdvert.
        intersititalCallback = callback;
        WindFullScreenVideoAd fullScreenVideoAd = WindFullScreenVideoAd.sharedInstance();
        try {
            if (fullScreenAdRequest != null && fullScreenVideoAd.isReady(fullScreenAdRequest.getPlacementId())) {
                fullScreenVideoAd.show(activity, fullScreenAdRequest);
            } else {
                callback.onAdError(1, "WindFullScreenVideoAd request is null or  interIsReady is false");
            }
        } catch (Throwable e) {
            // Any Throwable is caught here, not only IllegalArgumentException as for video; it is
            // logged and reported as error 1.
            HeLog.e(TAG, e.getMessage(), e);
            callback.onAdError(1, "WindFullScreenVideoAd " + e.getMessage());
        }
    }

    @Override
    public boolean interstitialAdvertIsLoaded(Activity activity) {
        WindFullScreenVideoAd fullScreenVideoAd = WindFullScreenVideoAd.sharedInstance();        
        // Uses the same test as showIntersititalAdvert and returns false before the first reload,
        // because the request is still null.
        return fullScreenAdRequest != null && fullScreenVideoAd.isReady(fullScreenAdRequest.getPlacementId());
    }
}
