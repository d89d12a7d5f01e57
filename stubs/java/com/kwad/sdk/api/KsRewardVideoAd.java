/*
 * Stand-in for an outside ad network's SDK: a rewarded video, shown once on the stand-in ad
 * screen; closing it means it played through and earned the reward.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdScreen;

public class KsRewardVideoAd {
    private final long posId;
    private boolean shown;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onRewardVerify();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);
    }

    KsRewardVideoAd(long posId) {
        this.posId = posId;
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        AdScreen.show(activity, "rewarded video " + posId, () -> listener.onAdClicked(), () -> {
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
        listener.onVideoPlayStart();
    }
}
