/*
 * Connects the Toutiao full-screen video SDK to the WindAd connector. loadAd builds a slot from
 * the strategy's placement and starts an SDK load. The load listener attaches playback callbacks,
 * and once the video is cached it stores the ad object in the shared ToutiaoAdapterProxy under
 * that placement and reports success. isReady checks that cache, and presentVideoAd takes the
 * object out and shows it on the activity's UI thread. Close is reported from onClose and, when
 * the strategy asks for an extra close callback, also from onDestroy of the SDK's video activity,
 * with mIsCloseToOut keeping it to one report.
 */
package com.selmetix.toutiao;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.TTFullVideoObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.activity.base.TTBaseVideoActivity;
import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.common.Constants;
import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.windad.WindAdAdapterError;
import com.selmetix.windad.WindAdRequest;
import com.selmetix.windad.WindAds;
import com.selmetix.windad.base.WindVideoAdAdapter;
import com.selmetix.windad.base.WindVideoAdConnector;

public class TouTiaoFullScreenVideoAdapter extends WindVideoAdAdapter {

    private Context mContext;
    /**
     * Strategy of the latest presentVideoAd; onDestroy reads it because lifecycle callbacks carry
     * no strategy, and it stays null until the first present.
     */
    private ADStrategy mADStrategy;
    /**
     * Set once the close has been reported; with the extra close callback, both onClose and
     * onDestroy check it so only one close reaches the connector. Cleared at each presentVideoAd
     * and again when the ad shows.
     */
    private boolean mIsCloseToOut;
    /**
     * Set by onVideoComplete and passed to the connector on close. Reset at each show.
     */
    private boolean mIsComplete;
    /**
     * Receives every load, show, click, close and failure report; each call site checks it for
     * null, so reports made before initWithWADVideoAdConnector are dropped.
     */
    private WindVideoAdConnector mWindVideoAdConnector;
    private int adapterVersion = 2230;
    /**
     * Set to this by initWithWADVideoAdConnector and passed as the adapter argument of every
     * connector call; null before that call.
     */
    private WindVideoAdAdapter adAdapter;


    public TouTiaoFullScreenVideoAdapter() {
    }

    private WindVideoAdConnector<WindVideoAdAdapter> getWindVideoAdConnector() {
        return mWindVideoAdConnector;
    }


    @Override
    public int getAdapterVersion() {
        return adapterVersion;
    }

    @Override
    public void initWithWADVideoAdConnector(WindVideoAdConnector connector) {
        this.mWindVideoAdConnector = connector;
        adAdapter = this;
    }

    @Override
    public void initializeSdk(Context context, ADStrategy adStrategy) {
        mContext = context;
        try {
            // Initialization goes through the proxy singleton that both video adapters share; any
            // throwable is logged and swallowed, so isInit is how a caller learns whether it
            // worked.
            ToutiaoAdapterProxy.getInstance().initializeSdk(context, adStrategy, mWindVideoAdConnector, adAdapter);
        } catch (Throwable e) {
            SigmobLog.e("init toutiao faild : " + e.getMessage());
        }
    }

    @Override
    public boolean isInit() {
        return ToutiaoAdapterProxy.getInstance().isInited();
    }

    @Override
    public boolean isReady(ADStrategy strategy) throws IllegalArgumentException {
        boolean isRead = false;
        try {
            // True only while a cached ad sits in the proxy under this placement; presentVideoAd
            // empties that entry, so after one present this is false until another load is cached.
            TTFullVideoObject ttFullScreen = ToutiaoAdapterProxy.getInstance().getFullScreenAd(strategy.getPlacement_id());
            if (ttFullScreen != null) {
                isRead = true;
            }
        } catch (Throwable e) {
            SigmobLog.e("toutiao isReady no Activity", e);
        }
        return isRead;
    }

    /**
     * Starts the SDK load with the given slot and listener; a throwable from the SDK call becomes
     * a load failure with code 0 and the exception message, so the caller gets a callback instead
     * of an exception.
     */
    public void loadAd(TTVfNative ttvn, VfSlot ttvs, TTVfNative.FullScreenVideoVsListener fullSreenvideoListener, final ADStrategy adStrategy) {
        try {
            ttvn.loadFullVideoVs(ttvs, fullSreenvideoListener);
        } catch (Throwable e) {
            SigmobLog.e("toutiao load ", e);
            if (getWindVideoAdConnector() != null) {
                WindAdAdapterError error1 = new WindAdAdapterError(0, e.getMessage());
                getWindVideoAdConnector().adapterDidFailToLoadVideoAd(adAdapter, error1, adStrategy);
            }
        }
    }

    @Override
    public void loadAd(WindAdRequest request, final ADStrategy adStrategy) throws IllegalArgumentException {
        String codeId = adStrategy.getPlacement_id();
        // Mock mode swaps in a fixed code id for the SDK request only; the proxy cache and
        // connector reports still use the strategy's own placement id.
        if (Constants.IS_MOCK) {
            codeId = "901121375";
        }

        final String finalCodeId = codeId;

        final TTVfNative.FullScreenVideoVsListener fullScreenVideoAdListener = new TTVfNative.FullScreenVideoVsListener() {
            // Held from onFullVideoVsLoad until onFullVideoCached, so the object is published to
            // the cache only after its video is cached.
            TTFullVideoObject adObject;

            @Override
            public void onError(int code, String message) {
                if (mWindVideoAdConnector != null) {
                    // The requested code id is appended so the failure names the slot actually
                    // sent, which differs from the placement in mock mode.
                    WindAdAdapterError error1 = new WindAdAdapterError(code, message + " codeId " + finalCodeId);
                    mWindVideoAdConnector.adapterDidFailToLoadVideoAd(adAdapter, error1, adStrategy);
                }
            }

            @Override
            public void onFullVideoVsLoad(TTFullVideoObject ttFullVideoObject) {

                adObject = ttFullVideoObject;
                // The listener is fixed at load time and uses the load's strategy, so a close works
                // whichever instance presented.
                ttFullVideoObject.setFullScreenVideoAdInteractionListener(new TTFullVideoObject.FullVideoVsInteractionListener() {

                    @Override
                    public void onVideoComplete() {
                        // Read as the completion flag of the close report; presentVideoAd sets it
                        // back to false before each show.
                        mIsComplete = true;
                    }

                    @Override
                    public void onClose() {

                        if (adStrategy.isExtraCloseCallBack()) {
                            // report the close only once; onDestroy may already have reported it
                            if (mWindVideoAdConnector != null && !mIsCloseToOut) {
                                mWindVideoAdConnector.adapterDidCloseVideoAd(adAdapter, mIsComplete, adStrategy);
                                mIsCloseToOut = true;
                            }
                        } else {
                            if (mWindVideoAdConnector != null) {
                                // Without the extra close callback every onClose is reported, and
                                // mIsCloseToOut is neither checked nor set.
                                mWindVideoAdConnector.adapterDidCloseVideoAd(adAdapter, mIsComplete, adStrategy);
                            }
                        }
                    }

                    @Override
                    public void onShow() {
                        // Cleared again on show so a flag left set by an earlier show cannot block
                        // this show's close report.
                        mIsCloseToOut = false;
                        if (mWindVideoAdConnector != null) {
                            mWindVideoAdConnector.adapterDidStartPlayingVideoAd(adAdapter, adStrategy);
                        }
                    }

                    @Override
                    public void onVideoBarClick() {
                        if (mWindVideoAdConnector != null) {
                            mWindVideoAdConnector.adapterDidAdClick(adAdapter, adStrategy);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onFullVideoCached() {
                // If the cached callback arrives with no load object held, nothing is stored and
                // no success is reported.
                if (adObject != null) {

                    ToutiaoAdapterProxy.getInstance().addFullScreenAd(adStrategy.getPlacement_id(), adObject);
                    if (mWindVideoAdConnector != null) {
                        mWindVideoAdConnector.adapterDidLoadAdSuccessVideoAd(adAdapter, adStrategy);
                    }
                }
            }
        };

        final TTVfNative mTTVfNative = ToutiaoAdapterProxy.getInstance().getTTVfNative();

        VfSlot.Builder builder = new VfSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true)
                .setUserID("");
        // Only a missing, empty-string or string "0" templateType gets the 500 by 500 express
        // size; equals is called on an Object, so an Integer 0 does not match and the size is left
        // unset.
        Object templateType = adStrategy.getOptions().get("templateType");
        if (templateType == null || templateType.equals("") || templateType.equals("0")){
            builder.setExpressViewAcceptedSize(500f, 500f);
        }
        final VfSlot ttvs = builder.build();

        // With no host activity from WindAds the load runs on the calling thread; otherwise it is
        // posted to that activity's UI thread.
        if (WindAds.sharedAds().getActivity() == null) {
            if (ttvs != null) {
                loadAd(mTTVfNative, ttvs, fullScreenVideoAdListener, adStrategy);
            } else {
                if (mWindVideoAdConnector != null) {
                    WindAdAdapterError error1 = new WindAdAdapterError(0, "toutiao load asSlot is null");

                    mWindVideoAdConnector.adapterDidFailToLoadVideoAd(adAdapter, error1, adStrategy);
                }
            }
        } else {
            try {
                WindAds.sharedAds().getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAd(mTTVfNative, ttvs, fullScreenVideoAdListener, adStrategy);
                    }
                });
            } catch (Throwable e) {
                // A throwable while posting is only logged here, so this path sends no load
                // failure to the connector.
                SigmobLog.e("toutiao load ", e);
            }
        }
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {
        // Any exception here, including the one raised when mADStrategy is still null because no
        // presentVideoAd has run, is caught and printed.
        try {
            SigmobLog.e("TT onDestroy activity:" + activity.getClass().getSimpleName());
            if (mADStrategy.isExtraCloseCallBack()) {
                String activityName = activity.getClass().getName();
                String ttVfNative = ToutiaoAdapterProxy.getInstance().getTTVfNative().getClass().getName();
                // For a class named a.b.c.D: index is 1, the text after it is b.c.D whose first
                // dot is at 1, so the end is 1 + 1 + 1 = 3 and the prefix is a.b.
                int index = ttVfNative.indexOf(".");
                // first two segments of the SDK's package name
                String ttVfNativePackage = ttVfNative.substring(0, ttVfNative.substring(index + 1).indexOf(".") + index + 1);
                // Only the destruction of a TTBaseVideoActivity under that package counts as the
                // ad closing; the flag check keeps this from repeating an onClose report, and
                // onClose likewise skips once this has reported.
                if (activity instanceof TTBaseVideoActivity && activityName.startsWith(ttVfNativePackage)) {
                    if (mWindVideoAdConnector != null && !mIsCloseToOut) {
                        mWindVideoAdConnector.adapterDidCloseVideoAd(adAdapter, mIsComplete, mADStrategy);
                        mIsCloseToOut = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void presentVideoAd(final Activity activity, final ADStrategy adStrategy) throws IllegalArgumentException {
        // Remembered for onDestroy, which receives no strategy of its own.
        mADStrategy = adStrategy;
        mIsCloseToOut = false;
        final TTFullVideoObject ttFullScreen = ToutiaoAdapterProxy.getInstance().getFullScreenAd(adStrategy.getPlacement_id());
        if (ttFullScreen != null) {
            mIsComplete = false;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showAd(ttFullScreen, activity, adStrategy);
                }
            });
            // The cache entry is emptied right after posting the show; the runnable holds its own
            // reference, so the show goes ahead while isReady turns false.
            ToutiaoAdapterProxy.getInstance().addFullScreenAd(adStrategy.getPlacement_id(), null);
        } else {
            if (mWindVideoAdConnector != null) {
                // Presenting with nothing cached is reported as a play failure with code 0 rather
                // than thrown.
                WindAdAdapterError error1 = new WindAdAdapterError(0, "成功加载广告后再进行广告展示！");

                mWindVideoAdConnector.adapterDidFailToPlayingVideoAd(adAdapter, error1, adStrategy);
            }
        }
    }

    @Override
    public void reset() {

    }

    public void showAd(TTFullVideoObject ttFullVideoObject, Activity activity, ADStrategy adStrategy) {
        try {
            // A throwable from the SDK's show becomes a play failure with code 0 and the exception
            // message.
            ttFullVideoObject.showFullScreenVideoAd(activity);
        } catch (Throwable e) {
            SigmobLog.e("toutiao show ", e);
            if (getWindVideoAdConnector() != null) {
                WindAdAdapterError error1 = new WindAdAdapterError(0, e.getMessage());
                getWindVideoAdConnector().adapterDidFailToPlayingVideoAd(adAdapter, error1, adStrategy);
            }
        }
    }

}
