/*
 * Loads and shows a toutiao splash ad with the TTVfNative that ToutiaoAdapterProxy holds. load
 * requests a splash for the strategy's placement id, with this adapter as the load listener.
 * onSplashVsLoad keeps the ad and reports it received, and onError reports a load failure. show
 * puts the ad's view, built with the activity saved by load, into the container and makes this
 * adapter the ad's interaction listener, so show, click and skip events reach the bridge.
 * initWithWAdConnector must run before any callback, and load must run before show.
 */
package com.selmetix.toutiao;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bykv.vk.openvk.TTSplashObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.windad.Splash.WindSplashAdAdapter;
import com.selmetix.windad.Splash.WindSplashAdBridge;
import com.selmetix.windad.WindAdAdapterError;
import com.selmetix.windad.WindAdRequest;

/**
 * Bridges the toutiao splash ad to the Wind splash adapter contract; the network's SDK is the one
 * ToutiaoAdapterProxy started.
 */
public class TouTiaoSplashAdAdapter extends WindSplashAdAdapter
        implements TTVfNative.SplashVsListener, TTSplashObject.SplashInteractionListener {
    private WindSplashAdBridge mWindSplashAdConnector;
    /**
     * Null until onSplashVsLoad runs; show checks it to decide whether there is an ad to put on
     * screen.
     */
    private TTSplashObject mSplashAd;
    private Activity mActivity;

    @Override
    public int getAdapterVersion() {
        return 2230;
    }

    @Override
    public void initWithWAdConnector(WindSplashAdBridge bridge) {
        mWindSplashAdConnector = bridge;
    }

    @Override
    public void initializeSdk(Context context, ADStrategy strategy) {
        // Passes no connector, so the proxy starts the SDK on its first call but reports no init
        // success for this adapter.
        ToutiaoAdapterProxy.getInstance().initializeSdk(context, strategy, null, null);
    }

    @Override
    public boolean isInit() {
        return ToutiaoAdapterProxy.getInstance().isInited();
    }

    @Override
    public void load(Activity activity, ViewGroup container, WindAdRequest request, ADStrategy strategy) {
        mActivity = activity;
        SigmobLog.i(getClass().getName() + " loadAd:" + strategy.getPlacement_id());
        VfSlot slot = new VfSlot.Builder().setCodeId(strategy.getPlacement_id()).build();
        // getTTVfNative is null until the proxy's initializeSdk has run, so initializeSdk must
        // come before load.
        ToutiaoAdapterProxy.getInstance().getTTVfNative().loadSplashVs(slot, this);
    }

    @Override
    public void show(ViewGroup container) {
        if (mSplashAd == null) {
            mWindSplashAdConnector.adapterDidFailPresentScreenSplashAd(this, new WindAdAdapterError(0, "no splash ad"));
            return;
        }
        mSplashAd.setSplashInteractionListener(this);
        // Clears the container first so that the splash view is its only child.
        container.removeAllViews();
        container.addView(mSplashAd.getSplashView(mActivity));
    }

    @Override
    public void onError(int code, String message) {
        mWindSplashAdConnector.adapterDidFailLoadScreenSplashAd(this, new WindAdAdapterError(code, message));
    }

    @Override
    public void onSplashVsLoad(TTSplashObject ad) {
        mSplashAd = ad;
        mWindSplashAdConnector.adapterDidReceiveSplashAd(this);
    }

    @Override
    public void onAdClicked() {
        mWindSplashAdConnector.adapterDidAdClickSplashAd(this);
    }

    @Override
    public void onAdShow() {
        mWindSplashAdConnector.adapterDidSuccessPresentScreenSplashAd(this);
    }

    @Override
    public void onAdSkip() {
        // A skip is reported as a skip and then a close, in that order.
        mWindSplashAdConnector.adapterDidSkipSplashAd(this);
        mWindSplashAdConnector.adapterDidCloseSplashAd(this);
    }
}
