/*
 * Follows one rewarded ad from load to close, with a separate call when the user earns the reward.
 */
package com.misarel.hei.android.callback;

public interface VideoCallback {
    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad(String errorMessage);

    void onRewardedAdOpened();

    void onRewardedAdClicked();

    void onRewardedAdClosed();

    void onUserEarnedReward();

    void onRewardedAdFailedToShow(String errorMessage);
}
