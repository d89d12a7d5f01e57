/*
 * Tells an app what happened to a splash ad: shown, failed to show with its placement, clicked,
 * closed.
 */
package com.selmetix.windad.Splash;

import com.selmetix.windad.WindAdError;

public interface WindSplashADListener {
    void onSplashAdSuccessPresentScreen();

    void onSplashAdFailToPresent(WindAdError error, String placementId);

    void onSplashAdClicked();

    void onSplashClosed();
}
