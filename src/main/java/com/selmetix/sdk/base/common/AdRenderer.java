/*
 * Subclasses supply the loading and the validity check. prepare records the ad and its identifier,
 * then either starts the load or reports failure. present registers a receiver for AdActivity's
 * broadcasts and turns "show", "click" and "close" into listener calls. destroy unregisters that
 * receiver. prepare must run before present, since the receiver compares against the identifier
 * that prepare sets.
 */
package com.selmetix.sdk.base.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selmetix.sdk.base.models.BaseAdUnit;

import java.util.Map;

/**
 * Loads an ad's material and presents the ad on AdActivity, telling the listener what happens.
 */
public abstract class AdRenderer {
    protected AdPresenter.Listener listener;
    protected BaseAdUnit adUnit;
    /**
     * Stays 0 unless prepare's extras hold a Long under "broadcastIdentifier".
     */
    protected long broadcastIdentifier;
    /**
     * The application context that registered the receiver; unregistering must use this same
     * context.
     */
    private Context context;
    private BroadcastReceiver receiver;

    public AdRenderer(AdPresenter.Listener listener) {
        this.listener = listener;
    }

    protected abstract void startLoad(Context context, AdPresenter.Listener listener);

    protected abstract boolean isValid(BaseAdUnit adUnit);

    /** Takes the ad (and its broadcast identifier from the extras) and loads its material. */
    public void prepare(Context context, Map<String, Object> extras, BaseAdUnit adUnit) {
        this.adUnit = adUnit;
        Object identifier = extras == null ? null : extras.get("broadcastIdentifier");
        // An Integer value, e.g. 7 rather than 7L, fails this check, and the identifier stays
        // unchanged.
        if (identifier instanceof Long) {
            broadcastIdentifier = (Long) identifier;
        }
        // A null ad also reports failure, passing null as the ad.
        if (adUnit != null && isValid(adUnit)) {
            startLoad(context, listener);
        } else if (listener != null) {
            listener.onLoadFailed(adUnit, "ad unit not valid");
        }
    }

    /** Listens to AdActivity's events for this ad. */
    public void present(Context context, BaseAdUnit adUnit, Map<String, Object> extras) {
        // The application context keeps the receiver from holding the showing activity.
        this.context = context.getApplicationContext();
        // The listener gets the ad passed here, not the one stored by prepare.
        final BaseAdUnit shown = adUnit;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Filters out other ads' broadcasts; a null listener drops every event.
                if (intent.getLongExtra(AdActivity.EXTRA_IDENTIFIER, 0) != broadcastIdentifier || listener == null) {
                    return;
                }
                String event = intent.getStringExtra(AdActivity.EXTRA_EVENT);
                if ("show".equals(event)) {
                    listener.onAdShow(shown);
                } else if ("click".equals(event)) {
                    listener.onAdClick(shown);
                } else if ("close".equals(event)) {
                    listener.onAdClose(shown);
                }
            }
        };
        // NOT_EXPORTED lets only this app's broadcasts reach the receiver.
        this.context.registerReceiver(receiver, new IntentFilter(AdActivity.ACTION), Context.RECEIVER_NOT_EXPORTED);
    }

    public void destroy() {
        // Does nothing before present or on a second call, because receiver is cleared after
        // unregistering.
        if (receiver != null && context != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
