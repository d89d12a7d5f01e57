/*
 * Public entry point that builds a SplashAdPresenter and forwards load, show and activity
 * lifecycle calls to it.
 */
package com.selmetix.sdk.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.base.models.LoadAdRequest;

public class SplashAdManager {
    SplashAdPresenter adManager;

    public SplashAdManager(Activity activity, ViewGroup adContainer, LoadAdRequest loadAdRequest, SplashAdListener adListener) {
        adManager = new SplashAdPresenter(activity, adContainer, loadAdRequest, adListener);
    }

    /**
     * this method loads the splash Ad
     */
    public boolean loadAd() {
        // Returns true as soon as the request starts; the load outcome arrives later through
        // SplashAdListener.
        if (adManager != null) {
            adManager.requestAd(false);
            return true;
        } else {
            SigmobLog.e("loadAd adManager is null");
        }
        return false;
    }

    /**
     * show loaded ad when ad has loaded successfully
     */
    public boolean showAd() {
        // Call after onSplashAdLoadSuccess, because showing uses the view and ad unit that loading
        // set up in the presenter.
        if (adManager != null) {
            adManager.startShow();
            return true;
        } else {
            SigmobLog.e("showAd adManager is null");
        }
        return false;
    }

    /**
     * Pause and resume stop and restart the countdown, so the host activity should forward both of
     * its callbacks here.
     */
    public void onActivityPause(Activity activity) {
        adManager.onActivityPause(activity);
    }

    public void onActivityResume(Activity activity) {
        adManager.onActivityResume(activity);
    }
}
