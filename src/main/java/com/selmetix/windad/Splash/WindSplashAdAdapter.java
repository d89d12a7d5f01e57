/*
 * Declares the steps a splash adapter implements: take the bridge, start its network's SDK, report
 * whether that is done, load into a container, then show. The activity lifecycle steps are
 * optional through LifecycleListener's empty defaults.
 */
package com.selmetix.windad.Splash;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.windad.LifecycleListener;
import com.selmetix.windad.WindAdRequest;

/**
 * A network's splash ad, as WindSplashAD drives it.
 */
public abstract class WindSplashAdAdapter implements LifecycleListener {

    public abstract int getAdapterVersion();

    /**
     * The bridge given here is where the adapter sends every event of its ad.
     */
    public abstract void initWithWAdConnector(WindSplashAdBridge bridge);

    public abstract void initializeSdk(Context context, ADStrategy strategy);

    public abstract boolean isInit();

    public abstract void load(Activity activity, ViewGroup container, WindAdRequest request, ADStrategy strategy);

    public abstract void show(ViewGroup container);
}
