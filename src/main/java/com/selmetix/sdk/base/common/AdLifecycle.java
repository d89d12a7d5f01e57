/*
 * Declares only the Listener that BaseAdFlow holds. BaseAdFlow.prepare calls onAdResourceLoadFail
 * when the ad is null or its material is not valid.
 */
package com.selmetix.sdk.base.common;

import com.selmetix.sdk.base.models.BaseAdUnit;

public class AdLifecycle {

    /** What happens to an ad's material and play. */
    public interface Listener {
        void onAdLoadStart(BaseAdUnit adUnit);

        void onAdResourceReady(BaseAdUnit adUnit);

        void onAdResourceLoadFail(BaseAdUnit adUnit, String message);

        void onAdPlayStart(BaseAdUnit adUnit);

        void onAdClick(BaseAdUnit adUnit);

        void onAdClose(BaseAdUnit adUnit);
    }
}
