/*
 * Callbacks an adapter of type T makes as its network ad initialises, loads, starts playing, is
 * clicked, closes or fails to play. Each one passes the reporting adapter and the strategy it was
 * working for.
 */
package com.selmetix.windad.base;

import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.windad.WindAdAdapterError;

/**
 * What a video adapter reports of its network's ad.
 */
public interface WindVideoAdConnector<T> {
    void adapterDidInitSuccess(T adapter, ADStrategy strategy);

    void adapterDidInitFail(T adapter, ADStrategy strategy, WindAdAdapterError error);

    void adapterDidLoadAdSuccessVideoAd(T adapter, ADStrategy strategy);

    void adapterDidFailToLoadVideoAd(T adapter, WindAdAdapterError error, ADStrategy strategy);

    void adapterDidStartPlayingVideoAd(T adapter, ADStrategy strategy);

    void adapterDidAdClick(T adapter, ADStrategy strategy);

    void adapterDidCloseVideoAd(T adapter, boolean complete, ADStrategy strategy);

    void adapterDidFailToPlayingVideoAd(T adapter, WindAdAdapterError error, ADStrategy strategy);
}
