/*
 * Listens for AdActivity broadcasts inside the app and forwards those carrying this splash's
 * identifier to its SplashFlowListener, one listener method per event name. The owner adds it
 * through register and removes it through unregister.
 */
package com.selmetix.sdk.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selmetix.sdk.base.common.AdActivity;
import com.selmetix.sdk.base.common.AdSession;

/**
 * Hands what the splash view tells, for one splash, to its flow's listener.
 */
class SplashAdBroadcastReceiver extends BroadcastReceiver {
    private final SplashAdFlow.SplashFlowListener listener;
    private final long broadcastIdentifier;
    private Context context;

    SplashAdBroadcastReceiver(SplashAdFlow.SplashFlowListener listener, long broadcastIdentifier) {
        this.listener = listener;
        this.broadcastIdentifier = broadcastIdentifier;
    }

    /**
     * Keeps the application context so unregister uses the same one; RECEIVER_NOT_EXPORTED keeps
     * other apps from sending to it.
     */
    void register(BroadcastReceiver receiver, Context context) {
        this.context = context.getApplicationContext();
        this.context.registerReceiver(receiver, new IntentFilter(AdActivity.ACTION), Context.RECEIVER_NOT_EXPORTED);
    }

    void unregister(BroadcastReceiver receiver) {
        // A null context marks it unregistered, so a second call does nothing.
        if (context != null) {
            context.unregisterReceiver(receiver);
            context = null;
        }
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        // Each splash receiver gets every AdActivity broadcast, so it ignores other identifiers;
        // an intent without the extra reads as 0.
        if (intent.getLongExtra(AdActivity.EXTRA_IDENTIFIER, 0) != broadcastIdentifier) {
            return;
        }
        // String.valueOf turns a missing event into the text null, which falls to default instead
        // of throwing in the switch.
        String event = String.valueOf(intent.getStringExtra(AdActivity.EXTRA_EVENT));
        switch (event) {
            case "start":
                listener.onAdPlayStart(AdSession.getCurrentAdUnit());
                break;
            case "click":
                listener.onAdClick(AdSession.getCurrentAdUnit());
                break;
            case "close":
                listener.onAdClose(AdSession.getCurrentAdUnit());
                break;
            case "ready":
                listener.onPlayReady();
                break;
            case "pause":
                listener.onPlayPause();
                break;
            case "complete":
                listener.onPlayComplete();
                break;
            case "unsupported":
                listener.onResourceUnsupported();
                break;
            default:
                break;
        }
    }
}
