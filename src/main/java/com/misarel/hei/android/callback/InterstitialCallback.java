/*
 * Follows one interstitial ad through loading, showing, clicks and closing, with failure messages
 * for loading and showing.
 */
package com.misarel.hei.android.callback;

public interface InterstitialCallback {
    void onInterstitialLoaded();

    void onInterstitialFailedToLoad(String errorMessage);

    void onInterstitialOpened();

    void onInterstitialClicked();

    void onInterstitialClosed();

    void onInterstitialFailedToShow(String errorMessage);
}
