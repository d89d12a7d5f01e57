/*
 * Stand-in for an outside ad network's SDK: a rewarded video, shown on the stand-in ad screen;
 * closing it means it played through and earned the reward.
 */
package com.bykv.vk.openvk;

import android.app.Activity;

import standin.AdScreen;

public class TTRdVideoObject {
    private final String codeId;
    private RdVrInteractionListener listener;

    public interface RdVrInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onClose();

        void onVideoComplete();

        void onVideoError();

        void onRdVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    TTRdVideoObject(String codeId) {
        this.codeId = codeId;
    }

    public void setRdVrInteractionListener(RdVrInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRdVideoVr(Activity activity) {
        AdScreen.show(activity, "rewarded video " + codeId, () -> listener.onVideoBarClick(), () -> {
            listener.onVideoComplete();
            listener.onRdVerify(true, 1, "reward");
            listener.onClose();
        });
        listener.onShow();
    }
}
