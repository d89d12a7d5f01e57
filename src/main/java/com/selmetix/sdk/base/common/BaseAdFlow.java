package com.selmetix.sdk.base.common;

import android.content.Context;

import com.selmetix.sdk.base.models.BaseAdUnit;

import java.util.Map;

/**
 * Loads an ad's material, then shows it, telling the listener what happens.
 */
public abstract class BaseAdFlow {
    protected AdLifecycle.Listener listener;
    protected BaseAdUnit adUnit;
    protected long broadcastIdentifier;

    public BaseAdFlow(AdLifecycle.Listener listener) {
        this.listener = listener;
    }

    protected abstract void loadResource(Context context, AdLifecycle.Listener listener);

    protected abstract boolean isMaterialValid(BaseAdUnit adUnit);

    /** Takes the ad (and its broadcast identifier from the extras) and loads its material. */
    public void prepare(Context context, Map<String, Object> extras, BaseAdUnit adUnit) {
        this.adUnit = adUnit;
        // A missing or non-Long "broadcastIdentifier" keeps the previous value, 0 at first.
        Object identifier = extras == null ? null : extras.get("broadcastIdentifier");
        if (identifier instanceof Long) {
            broadcastIdentifier = (Long) identifier;
        }
        // A null or invalid ad reports onAdResourceLoadFail instead of loading. With a null
        // listener nobody is told.
        if (adUnit != null && isMaterialValid(adUnit)) {
            loadResource(context, listener);
        } else if (listener != null) {
            listener.onAdResourceLoadFail(adUnit, "ad material not valid");
        }
    }

    public void show(Context context, BaseAdUnit adUnit, Map<String, Object> extras) {
        // Here it only records the ad; context and extras are ignored.
        this.adUnit = adUnit;
    }

    public void destroy() {
    }
}
