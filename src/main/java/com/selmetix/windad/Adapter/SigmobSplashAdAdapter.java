/*
 * Each load builds a LoadAdRequest from the request's user, options and load id, with the
 * strategy's placement id and ad type 2. It then starts a new SplashAdManager on the given
 * activity and container, with this adapter as the manager's listener. show, onPause and onResume
 * go to that manager and do nothing before the first load. Each SplashAdListener callback
 * overridden here maps to one bridge call, so the bridge set by initWithWAdConnector must be in
 * place before load.
 */
package com.selmetix.windad.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.selmetix.sdk.base.models.LoadAdRequest;
import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.sdk.splash.SplashAdListener;
import com.selmetix.sdk.splash.SplashAdManager;
import com.selmetix.windad.Splash.WindSplashAdAdapter;
import com.selmetix.windad.Splash.WindSplashAdBridge;
import com.selmetix.windad.WindAdAdapterError;
import com.selmetix.windad.WindAdRequest;

/**
 * The SDK's own splash ad: SplashAdManager loads it from the ad server and shows it in the
 * container; what it reports goes on to the bridge.
 */
public class SigmobSplashAdAdapter extends WindSplashAdAdapter implements SplashAdListener {
    private WindSplashAdBridge bridge;
    private SplashAdManager manager;
    private boolean isInit;

    @Override
    public int getAdapterVersion() {
        return 2230;
    }

    @Override
    public void initWithWAdConnector(WindSplashAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void initializeSdk(Context context, ADStrategy strategy) {
        // Only sets the flag; nothing is reported, since the bridge has no init event.
        isInit = true;
    }

    @Override
    public boolean isInit() {
        return isInit;
    }

    @Override
    public void load(Activity activity, ViewGroup container, WindAdRequest request, ADStrategy strategy) {
        LoadAdRequest adRequest = new LoadAdRequest(request.getUserId(), strategy.getPlacement_id(), 2,
                request.getOptions(), request.getLoadId());
        // A later load replaces the manager, so show and the lifecycle calls reach only the newest
        // one.
        manager = new SplashAdManager(activity, container, adRequest, this);
        manager.loadAd();
    }

    @Override
    public void show(ViewGroup container) {
        if (manager != null) {
            manager.showAd();
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (manager != null) {
            // onPause and onResume override LifecycleListener's empty defaults and pass the
            // activity on to the manager.
            manager.onActivityPause(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (manager != null) {
            manager.onActivityResume(activity);
        }
    }

    @Override
    public void onSplashAdLoadFail(int errorCode, String errorMsg) {
        bridge.adapterDidFailLoadScreenSplashAd(this, new WindAdAdapterError(errorCode, errorMsg));
    }

    @Override
    public void onSplashAdLoadSuccess() {
        bridge.adapterDidReceiveSplashAd(this);
    }

    @Override
    public void onSplashAdFailToPresent(int errorCode, String errorMsg) {
        bridge.adapterDidFailPresentScreenSplashAd(this, new WindAdAdapterError(errorCode, errorMsg));
    }

    /**
     * The bridge passes a successful present on to its listener as the ad starting to play.
     */
    @Override
    public void onSplashAdSuccessPresentScreen() {
        bridge.adapterDidSuccessPresentScreenSplashAd(this);
    }

    @Override
    public void onSplashClosed() {
        bridge.adapterDidCloseSplashAd(this);
    }

    @Override
    public void onSplashAdClicked() {
        bridge.adapterDidAdClickSplashAd(this);
    }
}
