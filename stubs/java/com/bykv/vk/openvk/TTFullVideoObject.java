/*
 * Stand-in for an outside ad network's SDK: a full-screen video, shown on the stand-in ad
 * screen.
 */
package com.bykv.vk.openvk;

import android.app.Activity;

import standin.AdScreen;

public class TTFullVideoObject {
    private final String codeId;
    private FullVideoVsInteractionListener listener;

    public interface FullVideoVsInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullVideoObject(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullVideoVsInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        AdScreen.show(activity, "full-screen video " + codeId, () -> listener.onVideoBarClick(), () -> {
            listener.onVideoComplete();
            listener.onClose();
        });
        listener.onShow();
    }
}
