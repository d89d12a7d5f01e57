package com.selmetix.sdk.base.common;

import com.selmetix.sdk.base.models.BaseAdUnit;

/**
 * Only holds Listener. AdRenderer reports through it.
 */
public class AdPresenter {

    /** What happens to an ad between its load and its close. */
    public interface Listener {
        void onLoadStart(BaseAdUnit adUnit);

        void onLoadSuccess(BaseAdUnit adUnit);

        void onLoadFailed(BaseAdUnit adUnit, String message);

        void onAdShow(BaseAdUnit adUnit);

        void onAdClick(BaseAdUnit adUnit);

        void onAdClose(BaseAdUnit adUnit);
    }
}
