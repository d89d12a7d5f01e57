/*
 * Fans an adapter's reports out to three optional listeners, one each for initialisation, loading
 * and showing. The owning ad gets a bridge from Bridge() and then sets the listeners it needs.
 * Each connector callback drops the adapter argument and forwards only the strategy, plus the
 * error where there is one, to the matching listener. The close report is the only one that can
 * become two listener calls.
 */
package com.selmetix.windad.base;

import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.windad.WindAdAdapterError;

import java.util.Map;

/**
 * Hands what an adapter reports to the listeners of the ad that drives it.
 */
public class WindVideoAdBridge implements WindVideoAdConnector<WindVideoAdAdapter> {
    /**
     * Any of the three may stay null. Every forwarding method checks its listener first, so an
     * event whose listener is missing is dropped without error.
     */
    private WindVideoAdBridgeInitListener initListener;
    private WindVideoAdBridgeLoadListener loadListener;
    private WindVideoAdBridgeShowListener showListener;
    private Map<String, Object> options;

    public interface WindVideoAdBridgeInitListener {
        void adapterDidInitSuccessVideoAdWithStrategy(ADStrategy strategy);

        void adapterDidInitFailVideoAdWithStrategy(ADStrategy strategy, WindAdAdapterError error);
    }

    public interface WindVideoAdBridgeLoadListener {
        void adapterDidLoadAdSuccessRewardVideoAd(ADStrategy strategy);

        void adapterDidFailToLoadRewardVideoAdWithStrategy(ADStrategy strategy, WindAdAdapterError error);

        void adapterDidRreLoadSuccessRewardVideoAdWithStrategy(ADStrategy strategy);

        void adapterDidRreLoadFailRewardVideoAdWithStrategy(ADStrategy strategy);
    }

    public interface WindVideoAdBridgeShowListener {
        void adapterDidAdClickWithStrategy(ADStrategy strategy);

        void adapterDidCloseRewardVideoAdWithStrategy(ADStrategy strategy, boolean complete);

        void adapterDidFailToPlayingRewardVideoAdWithStrategy(ADStrategy strategy, WindAdAdapterError error);

        void adapterDidPlayCompleteRewardVideoAdWithStrategy(ADStrategy strategy);

        void adapterDidPlayEndRewardVideoAdWithStrategy(ADStrategy strategy);

        void adapterDidStartPlayingRewardVideoAdWithStrategy(ADStrategy strategy);
    }

    /**
     * Returns a new bridge with no listeners on each call, so two ads never share listeners
     * through it.
     */
    public static WindVideoAdBridge Bridge() {
        return new WindVideoAdBridge();
    }

    public void setAdBridgeInitListener(WindVideoAdBridgeInitListener listener) {
        this.initListener = listener;
    }

    public void setAdBridgeLoadListener(WindVideoAdBridgeLoadListener listener) {
        this.loadListener = listener;
    }

    public void setAdBridgeShowListener(WindVideoAdBridgeShowListener listener) {
        this.showListener = listener;
    }

    public void setOptions(Map<String, Object> options) {
        this.options = options;
    }

    @Override
    public void adapterDidInitSuccess(WindVideoAdAdapter adapter, ADStrategy strategy) {
        if (initListener != null) {
            initListener.adapterDidInitSuccessVideoAdWithStrategy(strategy);
        }
    }

    @Override
    public void adapterDidInitFail(WindVideoAdAdapter adapter, ADStrategy strategy, WindAdAdapterError error) {
        if (initListener != null) {
            initListener.adapterDidInitFailVideoAdWithStrategy(strategy, error);
        }
    }

    @Override
    public void adapterDidLoadAdSuccessVideoAd(WindVideoAdAdapter adapter, ADStrategy strategy) {
        if (loadListener != null) {
            loadListener.adapterDidLoadAdSuccessRewardVideoAd(strategy);
        }
    }

    @Override
    public void adapterDidFailToLoadVideoAd(WindVideoAdAdapter adapter, WindAdAdapterError error, ADStrategy strategy) {
        if (loadListener != null) {
            loadListener.adapterDidFailToLoadRewardVideoAdWithStrategy(strategy, error);
        }
    }

    @Override
    public void adapterDidStartPlayingVideoAd(WindVideoAdAdapter adapter, ADStrategy strategy) {
        if (showListener != null) {
            showListener.adapterDidStartPlayingRewardVideoAdWithStrategy(strategy);
        }
    }

    @Override
    public void adapterDidAdClick(WindVideoAdAdapter adapter, ADStrategy strategy) {
        if (showListener != null) {
            showListener.adapterDidAdClickWithStrategy(strategy);
        }
    }

    @Override
    public void adapterDidCloseVideoAd(WindVideoAdAdapter adapter, boolean complete, ADStrategy strategy) {
        // A close with complete set becomes two events, play complete and then close, so the
        // listener learns of completion before the close. A close without completion reports only
        // the close, with complete false.
        if (showListener != null) {
            if (complete) {
                showListener.adapterDidPlayCompleteRewardVideoAdWithStrategy(strategy);
            }
            showListener.adapterDidCloseRewardVideoAdWithStrategy(strategy, complete);
        }
    }

    @Override
    public void adapterDidFailToPlayingVideoAd(WindVideoAdAdapter adapter, WindAdAdapterError error, ADStrategy strategy) {
        if (showListener != null) {
            showListener.adapterDidFailToPlayingRewardVideoAdWithStrategy(strategy, error);
        }
    }
}
