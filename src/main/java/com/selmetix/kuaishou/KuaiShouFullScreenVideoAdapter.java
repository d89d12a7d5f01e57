/*
 * Connects the KuaiShou full-screen video SDK to the WindAd video adapter interface. loadAd asks
 * the SDK for an ad on the UI thread of the activity WindAds holds. It stores the first ad
 * returned in the KuaiShouAdapterProxy cache under the placement id, and isReady and
 * presentVideoAd read that cache back under the same id. presentVideoAd attaches an interaction
 * listener, shows the ad and removes it from the cache, so showing again needs a new load. Results
 * go back through the WindVideoAdConnector given to initWithWADVideoAdConnector, which must be
 * called first, because every report is skipped while the connector is null.
 */
package com.selmetix.kuaishou;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.common.Constants;
import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.windad.WindAdAdapterError;
import com.selmetix.windad.WindAdRequest;
import com.selmetix.windad.WindAds;
import com.selmetix.windad.base.WindVideoAdAdapter;
import com.selmetix.windad.base.WindVideoAdConnector;

import java.util.List;

public class KuaiShouFullScreenVideoAdapter extends WindVideoAdAdapter {
    private Context mContext;
    private WindVideoAdConnector mWindVideoAdConnector;
    /**
     * Holds this same instance once initWithWADVideoAdConnector has run. It is the adapter passed
     * in every connector callback, and it is null before that call, including when it is handed to
     * the proxy in initializeSdk.
     */
    private WindVideoAdAdapter adAdapter;
    /**
     * Tells whether the current showing played to its end. It is reset at the start of each
     * presentVideoAd, set by onVideoPlayEnd and passed to the connector as the completion flag
     * when the page is dismissed.
     */
    private boolean mIsComplete;
    private int adapterVersion = 2230;

    private WindVideoAdConnector getWindVideoAdConnector() {
        return mWindVideoAdConnector;
    }

    @Override
    public int getAdapterVersion() {
        return adapterVersion;
    }

    @Override
    public void initWithWADVideoAdConnector(WindVideoAdConnector serve) {
        mWindVideoAdConnector = serve;
        adAdapter = this;
    }

    @Override
    public void initializeSdk(final Context context, final ADStrategy aDStrategy) {
        mContext = context;
        try {
            // SDK setup goes to the shared proxy, which the reward adapter uses too. A Throwable
            // here is only logged, so the caller gets no failure report from this method.
            KuaiShouAdapterProxy.getInstance().initializeSdk(context, aDStrategy, getWindVideoAdConnector(), adAdapter);
        } catch (Throwable e) {
            SigmobLog.e("init ks fail : " + e.getMessage());
        }
    }

    @Override
    public boolean isInit() {
        // Reads the same proxy that initializeSdk set up, not state kept in this adapter.
        return KuaiShouAdapterProxy.getInstance().isInit();
    }

    @Override
    public boolean isReady(final ADStrategy aDStrategy) throws IllegalArgumentException {
        // The id is used as given, trailing "L" included, because loadAd caches the ad under the
        // unstripped id.
        String codeId = aDStrategy.getPlacement_id();
        // With Constants.IS_MOCK set, the same fixed id replaces the placement in isReady, loadAd
        // and presentVideoAd, so all three use one cache entry.
        if (Constants.IS_MOCK) {
            codeId = "90009002";
        }
        boolean isReady = false;
        try {
            KsFullScreenVideoAd mKsFullScreenVideoAd = KuaiShouAdapterProxy.getInstance().getFullScreenAd(codeId);
            // Ready needs both a cached ad and the SDK reporting it enabled. Any exception leaves
            // the result false.
            isReady = mKsFullScreenVideoAd != null && mKsFullScreenVideoAd.isAdEnable();
        } catch (Throwable e) {
            SigmobLog.e("ks isReady fail:", e);
        }
        return isReady;
    }

    @Override
    public void loadAd(final WindAdRequest adRequest, final ADStrategy aDStrategy) throws IllegalArgumentException {
        String placement_id = aDStrategy.getPlacement_id();
        if (Constants.IS_MOCK) {
            placement_id = "90009002";
        }
        // A trailing "L" or "l" is dropped so Long.valueOf below can parse the id, e.g. "123456L"
        // becomes "123456". The loaded ad is stored under the id as given, which isReady and
        // presentVideoAd look up.
        final String cacheKey = placement_id;
        if (placement_id.endsWith("L") || placement_id.endsWith("l")) {
            placement_id = placement_id.substring(0, placement_id.length() - 1);
        }
        SigmobLog.i(getClass().getName() + " loadAd:" + placement_id);
        // The load is posted through the WindAds activity's runOnUiThread. Without that activity
        // the load fails at once with error code 0 and nothing is posted.
        if (WindAds.sharedAds().getActivity() == null) {
            if (getWindVideoAdConnector() != null) {
                WindAdAdapterError mWindAdAdapterError = new WindAdAdapterError(0, "WindAds.sharedAds().getActivity() is null");
                getWindVideoAdConnector().adapterDidFailToLoadVideoAd(adAdapter, mWindAdAdapterError, aDStrategy);
            }
        } else {
            // This try only covers posting the Runnable. Exceptions thrown later inside run(),
            // such as a non-numeric id in Long.valueOf, happen on the UI thread and are caught
            // there.
            try {
                final String finalCodeId = placement_id;
                WindAds.sharedAds().getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                        // Long.valueOf throws NumberFormatException for an id that is not a
                        // decimal long after the suffix strip, e.g. "12a4". The catch below turns
                        // that into a load failure with code 0.
                        KsScene mKsScene = new KsScene.Builder(Long.valueOf(finalCodeId)).build();
                        KsAdSDK.getLoadManager().loadFullScreenVideoAd(mKsScene, new KsLoadManager.FullScreenVideoAdListener() {

                            @Override
                            public void onError(int code, String msg) {
                                SigmobLog.i(getClass().getName() + " onError:" + code + ":" + msg);
                                if (getWindVideoAdConnector() != null) {
                                    // The SDK's own error code is passed through, and the parsed
                                    // id is appended to its message for tracing.
                                    WindAdAdapterError mWindAdAdapterError = new WindAdAdapterError(code, msg + " codeId " + finalCodeId);
                                    getWindVideoAdConnector().adapterDidFailToLoadVideoAd(adAdapter, mWindAdAdapterError, aDStrategy);
                                }
                            }

                            @Override
                            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                                SigmobLog.i(getClass().getName() + " onFullScreenVideoAdLoad:" + (list != null ? list.size() : 0));
                                if (list != null && list.size() > 0) {
                                    // Only the first ad is kept, even when the SDK returns
                                    // several.
                                    KsFullScreenVideoAd mSplashAd = list.get(0);
                                    KuaiShouAdapterProxy.getInstance().addFullScreenAd(cacheKey, mSplashAd);
                                    if (getWindVideoAdConnector() != null) {
                                        getWindVideoAdConnector().adapterDidLoadAdSuccessVideoAd(adAdapter, aDStrategy);
                                    }
                                } else {
                                    // A null or empty list is reported as a load failure with code
                                    // 0 rather than as success.
                                    if (getWindVideoAdConnector() != null) {
                                        WindAdAdapterError mWindAdAdapterError = new WindAdAdapterError(0, "adList is null for codeId " + finalCodeId);
                                        getWindVideoAdConnector().adapterDidFailToLoadVideoAd(adAdapter, mWindAdAdapterError, aDStrategy);
                                    }
                                }
                            }
                        });
                        } catch (Throwable e) {
                            SigmobLog.e("ks loadAd fail:", e);
                            if (getWindVideoAdConnector() != null) {
                                WindAdAdapterError mWindAdAdapterError = new WindAdAdapterError(0, e.getMessage());
                                getWindVideoAdConnector().adapterDidFailToLoadVideoAd(adAdapter, mWindAdAdapterError, aDStrategy);
                            }
                        }
                    }
                });

            } catch (Throwable e) {
                SigmobLog.e("ks loadAd fail:", e);
                if (getWindVideoAdConnector() != null) {
                    WindAdAdapterError mWindAdAdapterError = new WindAdAdapterError(0, e.getMessage());
                    getWindVideoAdConnector().adapterDidFailToLoadVideoAd(adAdapter, mWindAdAdapterError, aDStrategy);
                }
            }
        }
    }

    @Override
    public void presentVideoAd(final Activity activity, final ADStrategy aDStrategy) throws IllegalArgumentException {
        String placement_id = aDStrategy.getPlacement_id();
        if (Constants.IS_MOCK) {
            placement_id = "90009002";
        }
        SigmobLog.i(getClass().getName() + " presentVideoAd:" + placement_id);

        final String finalCodeId = placement_id;
        // Looked up under the unstripped id, which matches loadAd's cache key.
        final KsFullScreenVideoAd fullScreenVideoAd = KuaiShouAdapterProxy.getInstance().getFullScreenAd(placement_id);
        if (fullScreenVideoAd != null) {
            // Reset before each show; onVideoPlayEnd sets it, and the close reports it.
            mIsComplete = false;
            // Listener setup and the show run later on the activity's UI thread. This method
            // carries on right away and clears the cache entry without waiting for the show.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            SigmobLog.i(getClass().getName() + " onAdClicked");
                            if (getWindVideoAdConnector() != null) {
                                getWindVideoAdConnector().adapterDidAdClick(adAdapter, aDStrategy);
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            SigmobLog.i(getClass().getName() + " onPageDismiss");
                            if (getWindVideoAdConnector() != null) {
                                // Completion is whatever onVideoPlayEnd left in mIsComplete. It is
                                // false when the page closes before the video ends.
                                getWindVideoAdConnector().adapterDidCloseVideoAd(adAdapter, mIsComplete, aDStrategy);
                            }
                            // Clears the entry under the same key again when the ad closes.
                            KuaiShouAdapterProxy.getInstance().addFullScreenAd(finalCodeId, null);
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            SigmobLog.i(getClass().getName() + " onVideoPlayError:" + code + ":" + extra);
                            if (getWindVideoAdConnector() != null) {
                                WindAdAdapterError mWindAdAdapterError = new WindAdAdapterError(code, extra + " codeId " + finalCodeId);
                                getWindVideoAdConnector().adapterDidFailToPlayingVideoAd(adAdapter, mWindAdAdapterError, aDStrategy);
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            SigmobLog.i(getClass().getName() + " onVideoPlayEnd");
                            // Only the end of playback marks completion. onSkippedVideo leaves the
                            // flag false.
                            mIsComplete = true;
                        }

                        @Override
                        public void onVideoPlayStart() {
                            SigmobLog.i(getClass().getName() + " onVideoPlayStart");
                            if (getWindVideoAdConnector() != null) {
                                getWindVideoAdConnector().adapterDidStartPlayingVideoAd(adAdapter, aDStrategy);
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            SigmobLog.i(getClass().getName() + " onSkippedVideo");
                        }
                    });
                    showAd(fullScreenVideoAd, activity, aDStrategy);

                }
            });
            // Removing the ad before it is even shown means isReady returns false, and a repeat
            // presentVideoAd fails with the load-first error, until a new load succeeds.
            KuaiShouAdapterProxy.getInstance().addFullScreenAd(placement_id, null);

        } else {
            if (getWindVideoAdConnector() != null) {
                // Reached when nothing is cached for the id: never loaded, load still pending, or
                // already handed to an earlier presentVideoAd.
                WindAdAdapterError mWindAdAdapterError = new WindAdAdapterError(0, "Please load the ad successfully and then show the ad !");
                getWindVideoAdConnector().adapterDidFailToPlayingVideoAd(adAdapter, mWindAdAdapterError, aDStrategy);
            }
        }
    }

    /**
     * Picks the play config from the strategy's "playDirection" option. A missing value, "" or "0"
     * shows with a null config, and any other value such as "1" forces landscape. Values are
     * compared with strings, so a non-string option such as Integer 0 takes the landscape branch.
     * Any Throwable, including one from a null options map, is reported as a playing failure with
     * code 0.
     */
    public void showAd(KsFullScreenVideoAd fullScreenVideoAd, Activity activity, ADStrategy aDStrategy) {
        try {
            Object playDirection = aDStrategy.getOptions().get("playDirection");
            if (playDirection == null || playDirection.equals("") || playDirection.equals("0")) {
                fullScreenVideoAd.showFullScreenVideoAd(activity, null);
            } else {
                KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(true)
                        .build();
                fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
            }
        } catch (Throwable e) {
            SigmobLog.e("ks showAd fail:", e);
            if (getWindVideoAdConnector() != null) {
                WindAdAdapterError mWindAdAdapterError = new WindAdAdapterError(0, e.getMessage());
                getWindVideoAdConnector().adapterDidFailToPlayingVideoAd(adAdapter, mWindAdAdapterError, aDStrategy);
            }
        }
    }

    /**
     * There is nothing to reset here: loaded ads live in KuaiShouAdapterProxy, and each show sets
     * mIsComplete again.
     */
    @Override
    public void reset() {

    }

    /**
     * The activity lifecycle hooks from here to the end of the class do nothing.
     */
    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

}
