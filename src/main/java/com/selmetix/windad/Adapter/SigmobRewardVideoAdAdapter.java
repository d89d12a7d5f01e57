/*
 * Rewarded video adapter that hands loading, readiness, showing and reset to a SigmobVideoAd built
 * with ad type 1. Only the init flag and the report of init success are handled here.
 */
package com.selmetix.windad.Adapter;

import android.app.Activity;
import android.content.Context;

import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.windad.WindAdRequest;
import com.selmetix.windad.base.WindVideoAdAdapter;
import com.selmetix.windad.base.WindVideoAdConnector;

/**
 * The SDK's own rewarded video ad, from its ad server and shown on AdActivity.
 */
public class SigmobRewardVideoAdAdapter extends WindVideoAdAdapter {
    private final SigmobVideoAd videoAd = new SigmobVideoAd(this, 1);
    private boolean isInit;

    @Override
    public int getAdapterVersion() {
        return 2230;
    }

    @Override
    public void initWithWADVideoAdConnector(WindVideoAdConnector connector) {
        videoAd.connector = connector;
    }

    @Override
    public void initializeSdk(Context context, ADStrategy strategy) {
        isInit = true;
        // If initWithWADVideoAdConnector has not set a connector beforehand, init success goes
        // unreported.
        if (videoAd.connector != null) {
            videoAd.connector.adapterDidInitSuccess(this, strategy);
        }
    }

    @Override
    public boolean isInit() {
        return isInit;
    }

    @Override
    public boolean isReady(ADStrategy strategy) {
        // True only after a material download for this placement finishes, and until that ad is
        // presented or reset is called.
        return videoAd.isReady(strategy);
    }

    @Override
    public void loadAd(WindAdRequest request, ADStrategy strategy) {
        videoAd.load(request, strategy);
    }

    @Override
    public void presentVideoAd(Activity activity, ADStrategy strategy) {
        // Takes the ready ad out of the shared map, so each finished load can be shown once.
        videoAd.present(activity, strategy);
    }

    @Override
    public void reset() {
        videoAd.reset();
    }
}
