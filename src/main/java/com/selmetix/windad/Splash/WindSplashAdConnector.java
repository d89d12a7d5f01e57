/*
 * Lists the seven events a splash adapter reports about its ad; WindSplashAdBridge implements them
 * and passes each on with its strategy.
 */
package com.selmetix.windad.Splash;

import com.selmetix.windad.WindAdAdapterError;

/**
 * What a splash adapter reports of its network's ad.
 */
public interface WindSplashAdConnector {
    void adapterDidReceiveSplashAd(WindSplashAdAdapter adapter);

    void adapterDidFailLoadScreenSplashAd(WindSplashAdAdapter adapter, WindAdAdapterError error);

    void adapterDidSuccessPresentScreenSplashAd(WindSplashAdAdapter adapter);

    void adapterDidFailPresentScreenSplashAd(WindSplashAdAdapter adapter, WindAdAdapterError error);

    void adapterDidAdClickSplashAd(WindSplashAdAdapter adapter);

    /**
     * A skip is its own event; TouTiaoSplashAdAdapter follows it with a close.
     */
    void adapterDidSkipSplashAd(WindSplashAdAdapter adapter);

    void adapterDidCloseSplashAd(WindSplashAdAdapter adapter);
}
