/*
 * Connects the KuaiShou reward video SDK to the WindAd video adapter interface. loadAd parses the
 * placement id, posts the SDK load to the UI thread of the activity WindAds holds and caches the
 * first returned ad in KuaiShouAdapterProxy under the id as given. isReady and presentVideoAd read
 * that cache back under the same id. presentVideoAd removes the ad from the cache right after
 * posting the show, and on dismissal it reports whether the reward was earned. Every report goes
 * through the connector set by initWithWADVideoAdConnector and is skipped while that connector is
 * null, so that call must come first.
 */
package com.selmetix.kuaishou;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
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

public class KuaiShouRewardVideoAdapter extends WindVideoAdAdapter {
    private WindVideoAdConnector mWindVideoAdConnector;
    /**
     * Holds this same instance after initWithWADVideoAdConnector. It is the adapter passed to
     * every connector callback, and it is null before that call.
     */
    private WindVideoAdAdapter adAdapter;
    /**
     * Either onRewardVerify or onVideoPlayEnd sets this during the current showing. presentVideoAd
     * clears it before each show, and it is reported as the completion flag on close.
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
        try {
            // A Throwable from the shared proxy is only logged, so the caller hears of no failure
            // from here.
            KuaiShouAdapterProxy.getInstance().initializeSdk(context, aDStrategy, getWindVideoAdConnector(), adAdapter);
        } catch (Throwable e) {
            SigmobLog.e("init ks fail : " + e.getMessage());
        }
    }

    @Override
    public boolean isInit() {
        return KuaiShouAdapterProxy.getInstance().isInit();
    }

    @Override
    public boolean isReady(final ADStrategy aDStrategy) throws IllegalArgumentException {
        // The unstripped id is used because loadAd caches under the id as given.
        String codeId = aDStrategy.getPlacement_id();
        // With Constants.IS_MOCK set, isReady, loadAd and presentVideoAd all switch to the same
        // fixed id, so they share one cache entry.
        if (Constants.IS_MOCK) {
            codeId = "90009001";
        }
        boolean isReady = false;
        try {
            KsRewardVideoAd mKsRewardVideoAd = KuaiShouAdapterProxy.getInstance().getRewardedAd(codeId);
            // The ad needs to be both cached and reported enabled by the SDK. An exception counts
            // as not ready.
            isReady = mKsRewardVideoAd != null && mKsRewardVideoAd.isAdEnable();
        } catch (Throwable e) {
            SigmobLog.e("ks isReady fail:", e);
        }
        return isReady;
    }

    @Override
    public void loadAd(final WindAdRequest adRequest, final ADStrategy aDStrategy) throws IllegalArgumentException {
        String placement_id = aDStrategy.getPlacement_id();
        if (Constants.IS_MOCK) {
            placement_id = "90009001";
        }
        // Drops a trailing "L"/"l" so Long.valueOf accepts the id, e.g. "7000L" becomes "7000".
        // The ad is cached under the id as given, which isReady and presentVideoAd look up.
        final String cacheKey = placement_id;
        if (placement_id.endsWith("L") || placement_id.endsWith("l")) {
            placement_id = placement_id.substring(0, placement_id.length() - 1);
        }
        SigmobLog.i(getClass().getName() + " loadAd:" + placement_id);
        // Without the WindAds activity there is no UI thread to post to, so the load fails at once
        // with code 0.
        if (WindAds.sharedAds().getActivity() == null) {
            if (getWindVideoAdConnector() != null) {
                WindAdAdapterError mWindAdAdapterError = new WindAdAdapterError(0, "WindAds.sharedAds().getActivity() is null");
                getWindVideoAdConnector().adapterDidFailToLoadVideoAd(adAdapter, mWindAdAdapterError, aDStrategy);
            }
        } else {
            // Only the id parsing and the posting are guarded. Exceptions inside run() are
            // outside this try.
            try {
                final String finalCodeId = placement_id;
                // Parsing happens before posting, on the calling thread. An id like "70a0" throws
                // NumberFormatException into the catch below and is reported as a load failure
                // with code 0.
                final long finalCodeIdValue = Long.valueOf(finalCodeId);

                WindAds.sharedAds().getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KsScene mKsScene = new KsScene.Builder(finalCodeIdValue).build();
                        KsAdSDK.getLoadManager().loadRewardVideoAd(mKsScene, new KsLoadManager.RewardVideoAdListener() {

                            @Override
                            public void onError(int code, String msg) {
                                SigmobLog.i(getClass().getName() + " onError:" + code + ":" + msg);
                                if (getWindVideoAdConnector() != null) {
                                    // The SDK error code is kept, and the parsed id is added to
                                    // the message.
                                    WindAdAdapterError mWindAdAdapterError = new WindAdAdapterError(code, msg + " codeId " + finalCodeId);
                                    getWindVideoAdConnector().adapterDidFailToLoadVideoAd(adAdapter, mWindAdAdapterError, aDStrategy);
                                }
                            }

                            @Override
                            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                                SigmobLog.i(getClass().getName() + " onRewardVideoAdLoad:" + (list != null ? list.size() : 0));
                                if (list != null && list.size() > 0) {
                                    // Only the first ad is cached when the SDK returns several.
                                    KsRewardVideoAd mKsRewardVideoAd = list.get(0);
                                    KuaiShouAdapterProxy.getInstance().addRewardedAd(cacheKey, mKsRewardVideoAd);
                                    if (getWindVideoAdConnector() != null) {
                                        getWindVideoAdConnector().adapterDidLoadAdSuccessVideoAd(adAdapter, aDStrategy);
                                    }
                                } else {
                                    // A null or empty list is reported as a failure with code 0.
                                    if (getWindVideoAdConnector() != null) {
                                        WindAdAdapterError mWindAdAdapterError = new WindAdAdapterError(0, "adList is null for codeId " + finalCodeId);
                                        getWindVideoAdConnector().adapterDidFailToLoadVideoAd(adAdapter, mWindAdAdapterError, aDStrategy);
                                    }
                                }
                            }
                        });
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
            placement_id = "90009001";
        }
        SigmobLog.i(getClass().getName() + " presentVideoAd:" + placement_id);

        final String finalCodeId = placement_id;
        // The unstripped id matches the key loadAd cached under.
        final KsRewardVideoAd rewardVideoAd = KuaiShouAdapterProxy.getInstance().getRewardedAd(placement_id);
        if (rewardVideoAd != null) {
            mIsComplete = false;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The enabled check runs on the UI thread at show time. If the ad is no longer
                    // enabled, no listener is set, nothing is shown and no callback is sent, yet
                    // the cache entry is still cleared below.
                    if (rewardVideoAd.isAdEnable()) {
                        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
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
                                    // Reports mIsComplete as left by onRewardVerify or
                                    // onVideoPlayEnd. It is false if neither fired before the page
                                    // closed.
                                    getWindVideoAdConnector().adapterDidCloseVideoAd(adAdapter, mIsComplete, aDStrategy);
                                }
                                // Clears the cache entry again under the same key on close.
                                KuaiShouAdapterProxy.getInstance().addRewardedAd(finalCodeId, null);
                            }

                            @Override
                            public void onRewardVerify() {
                                // Reward verification alone counts as completion, even without
                                // onVideoPlayEnd.
                                mIsComplete = true;
                                SigmobLog.i(getClass().getName() + " onRewardVerify");
                            }

                            @Override
                            public void onVideoPlayStart() {
                                SigmobLog.i(getClass().getName() + " onVideoPlayStart");
                                if (getWindVideoAdConnector() != null) {
                                    getWindVideoAdConnector().adapterDidStartPlayingVideoAd(adAdapter, aDStrategy);
                                }
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                SigmobLog.i(getClass().getName() + " onVideoPlayEnd");
                                mIsComplete = true;
                            }

                            @Override
                            public void onVideoPlayError(int code, int extra) {
                                SigmobLog.i(getClass().getName() + " onVideoPlayError:" + code + ":" + extra);
                                if (getWindVideoAdConnector() != null) {
                                    WindAdAdapterError mWindAdAdapterError = new WindAdAdapterError(code, extra + " codeId " + finalCodeId);
                                    getWindVideoAdConnector().adapterDidFailToPlayingVideoAd(adAdapter, mWindAdAdapterError, aDStrategy);
                                }
                            }
                        });
                        showAd(rewardVideoAd, activity, aDStrategy);
                    }
                }
            });
            // The ad leaves the cache as soon as the show is posted. After that, isReady is false
            // and a second presentVideoAd gets the load-first error until a new load succeeds.
            KuaiShouAdapterProxy.getInstance().addRewardedAd(placement_id, null);

        } else {
            if (getWindVideoAdConnector() != null) {
                // Reached when nothing is cached for the id: never loaded, still loading, or
                // already taken by an earlier show.
                WindAdAdapterError mWindAdAdapterError = new WindAdAdapterError(0, "Please load the ad successfully and then show the ad !");
                getWindVideoAdConnector().adapterDidFailToPlayingVideoAd(adAdapter, mWindAdAdapterError, aDStrategy);
            }
        }
    }

    /**
     * Reads the "playDirection" option: null, "" or "0" shows with a null config, and any other
     * value, such as "1" or a non-string Integer 0, shows in landscape. Any Throwable, including
     * one from a null options map, is reported as a playing failure with code 0.
     */
    public void showAd(KsRewardVideoAd rewardVideoAd, Activity activity, ADStrategy aDStrategy) {
        try {
            Object playDirection = aDStrategy.getOptions().get("playDirection");
            if (playDirection == null || playDirection.equals("") || playDirection.equals("0")) {
                rewardVideoAd.showRewardVideoAd(activity, null);
            } else {
                KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(true)
                        .build();
                rewardVideoAd.showRewardVideoAd(activity, playConfig);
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
     * There is nothing to reset: loaded ads live in KuaiShouAdapterProxy, and mIsComplete is set
     * again at each show.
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
