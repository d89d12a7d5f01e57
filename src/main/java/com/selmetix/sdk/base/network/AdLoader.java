/*
 * Forwards to AdRequester.request with an adapter listener that renames the callbacks. Both
 * answers therefore arrive on the main thread, just as AdRequester delivers them.
 */
package com.selmetix.sdk.base.network;

import com.selmetix.sdk.base.models.BaseAdUnit;
import com.selmetix.sdk.base.models.LoadAdRequest;

/**
 * The drift ad's way to ask the ad server; the same request as AdRequester.
 */
public class AdLoader {

    public interface Listener {
        void onAdRequestFailed(int code, String message, String adSourceResponse, LoadAdRequest request);

        void onAdRequestSuccess(BaseAdUnit adUnit, LoadAdRequest request);
    }

    /**
     * listener is called without a null check, so it must not be null.
     */
    public static void load(String url, LoadAdRequest request, final Listener listener) {
        AdRequester.request(url, request, new AdRequester.Listener() {
            @Override
            public void onAdRequestFail(int error, String errorMsg, String requestId, LoadAdRequest request) {
                // The request id from AdRequester arrives here as adSourceResponse.
                listener.onAdRequestFailed(error, errorMsg, requestId, request);
            }

            @Override
            public void onAdRequestSuccess(BaseAdUnit adUnit, LoadAdRequest request) {
                listener.onAdRequestSuccess(adUnit, request);
            }
        });
    }
}
