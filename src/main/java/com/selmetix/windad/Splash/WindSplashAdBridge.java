/*
 * Each WindSplashAdConnector event from an adapter becomes one WindSplashAdBridgeListener call
 * that carries the strategy set with setStrategy; the adapter argument is not passed on. post
 * drops the event when no listener is set. It runs the event at once when already on the main
 * thread and otherwise queues it on the main looper. A successful present is passed on as the
 * start of playing, and a failed load or show keeps the adapter's error.
 */
package com.selmetix.windad.Splash;

import android.os.Handler;
import android.os.Looper;

import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.windad.WindAdAdapterError;

import java.util.Map;

/**
 * Hands what a splash adapter reports, with the strategy it serves, to WindSplashAD on the main
 * thread.
 */
public class WindSplashAdBridge implements WindSplashAdConnector {
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Read when each event runs rather than when it is reported, so a setStrategy call in between
     * changes what the listener gets; a null strategy is passed on as is.
     */
    private ADStrategy strategy;
    private WindSplashAdRequest request;
    private WindSplashAdBridgeListener listener;
    private Map<String, Object> options;

    public interface WindSplashAdBridgeListener {
        void adapterDidAdClickWithStrategy(ADStrategy strategy);

        void adapterDidCloseSplashAdWithStrategy(ADStrategy strategy);

        void adapterDidFailToLoadSplashAdWithStrategy(ADStrategy strategy, WindAdAdapterError error);

        void adapterDidFailToShowSplashAdWithStrategy(ADStrategy strategy, WindAdAdapterError error);

        void adapterDidReceiveSplashAdWithStrategy(ADStrategy strategy);

        void adapterDidSkipSplashAdWithStrategy(ADStrategy strategy);

        void adapterDidStartPlayingSplashAdWithStrategy(ADStrategy strategy);
    }

    /**
     * Returns a new bridge on each call, with no strategy, request, listener or options set.
     */
    public static WindSplashAdBridge Bridge() {
        return new WindSplashAdBridge();
    }

    public void setStrategy(ADStrategy strategy) {
        this.strategy = strategy;
    }

    public void setRequest(WindSplashAdRequest request) {
        this.request = request;
    }

    public void setAdBridgeListener(WindSplashAdBridgeListener listener) {
        this.listener = listener;
    }

    public void setOptions(Map<String, Object> options) {
        this.options = options;
    }

    private void post(Runnable event) {
        // Without a listener the event is lost; it is not held for a later setAdBridgeListener.
        if (listener == null) {
            return;
        }
        // On the main thread the event runs synchronously, before the adapter's call returns;
        // elsewhere it runs later, in queue order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.run();
        } else {
            main.post(event);
        }
    }

    @Override
    public void adapterDidReceiveSplashAd(WindSplashAdAdapter adapter) {
        post(() -> listener.adapterDidReceiveSplashAdWithStrategy(strategy));
    }

    @Override
    public void adapterDidFailLoadScreenSplashAd(WindSplashAdAdapter adapter, final WindAdAdapterError error) {
        post(() -> listener.adapterDidFailToLoadSplashAdWithStrategy(strategy, error));
    }

    @Override
    public void adapterDidSuccessPresentScreenSplashAd(WindSplashAdAdapter adapter) {
        post(() -> listener.adapterDidStartPlayingSplashAdWithStrategy(strategy));
    }

    @Override
    public void adapterDidFailPresentScreenSplashAd(WindSplashAdAdapter adapter, final WindAdAdapterError error) {
        post(() -> listener.adapterDidFailToShowSplashAdWithStrategy(strategy, error));
    }

    @Override
    public void adapterDidAdClickSplashAd(WindSplashAdAdapter adapter) {
        post(() -> listener.adapterDidAdClickWithStrategy(strategy));
    }

    @Override
    public void adapterDidSkipSplashAd(WindSplashAdAdapter adapter) {
        post(() -> listener.adapterDidSkipSplashAdWithStrategy(strategy));
    }

    @Override
    public void adapterDidCloseSplashAd(WindSplashAdAdapter adapter) {
        post(() -> listener.adapterDidCloseSplashAdWithStrategy(strategy));
    }
}
