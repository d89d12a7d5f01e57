/*
 * Declares what a network's video adapter must do for the mediation: take the connector it reports
 * through, start its network SDK, load an ad for a request and strategy, say whether it is ready,
 * show it on an activity and reset. Lifecycle callbacks reach it through LifecycleListener.
 */
package com.selmetix.windad.base;

import android.app.Activity;
import android.content.Context;

import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.windad.LifecycleListener;
import com.selmetix.windad.WindAdRequest;

/**
 * A network's rewarded or full-screen video, as the mediation drives it.
 */
public abstract class WindVideoAdAdapter implements LifecycleListener {

    public abstract int getAdapterVersion();

    public abstract void initWithWADVideoAdConnector(WindVideoAdConnector connector);

    public abstract void initializeSdk(Context context, ADStrategy strategy);

    public abstract boolean isInit();

    public abstract boolean isReady(ADStrategy strategy);

    public abstract void loadAd(WindAdRequest request, ADStrategy strategy);

    public abstract void presentVideoAd(Activity activity, ADStrategy strategy);

    public abstract void reset();
}
