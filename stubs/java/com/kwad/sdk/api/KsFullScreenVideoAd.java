/*
 * Stand-in for an outside ad network's SDK: a full-screen video, shown once on the stand-in ad
 * screen.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdScreen;

public class KsFullScreenVideoAd {
    private final long posId;
    private boolean shown;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    KsFullScreenVideoAd(long posId) {
        this.posId = posId;
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        AdScreen.show(activity, "full-screen video " + posId, () -> listener.onAdClicked(), () -> {
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        });
        listener.onVideoPlayStart();
    }
}
