/*
 * Callbacks an app receives for a splash ad: load result, presentation result, click and close.
 */
package com.selmetix.sdk.splash;

public interface SplashAdListener {
        void onSplashAdLoadFail(int errorCode, String errorMsg);

        void onSplashAdLoadSuccess();

        void onSplashAdFailToPresent(int errorCode, String errorMsg);

        void onSplashAdSuccessPresentScreen();

        void onSplashClosed();

        void onSplashAdClicked();
    }
