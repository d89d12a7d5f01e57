/*
 * Callbacks a full-screen video ad gives its app for one placement: preload and load results, play
 * start, end and error, clicks and close. Failures carry a WindAdError.
 */
package com.selmetix.windad.fullscreenvideo;

import com.selmetix.windad.WindAdError;

public interface WindFullScreenVideoAdListener {
    void onFullScreenVideoAdClosed(String placementId);

    void onFullScreenVideoAdPreLoadSuccess(String placementId);

    void onFullScreenVideoAdPreLoadFail(String placementId);

    void onFullScreenVideoAdLoadSuccess(String placementId);

    void onFullScreenVideoAdLoadError(WindAdError error, String placementId);

    void onFullScreenVideoAdPlayStart(String placementId);

    void onFullScreenVideoAdPlayEnd(String placementId);

    void onFullScreenVideoAdPlayError(WindAdError error, String placementId);

    void onFullScreenVideoAdClicked(String placementId);
}
