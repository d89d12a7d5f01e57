/*
 * Turns the system's default-network callbacks into two main-thread events for one listener,
 * sending an event only when the tracked state actually flips. The constructor sets the state from
 * the active network and then registers for the default network. The system's onAvailable and
 * onLost calls are posted to the main looper, where the available flag is checked and changed.
 */
package com.misarel.hei.android.observer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports on the main thread when the device gets or loses its network: at once when a network
 * is already up, then on each change. Registered from its constructor.
 */
public class NetworkReceiver extends ConnectivityManager.NetworkCallback {

    public interface NetworkCallback {
        void onAvailable();

        void onLost();
    }

    private final ConnectivityManager connectivityManager;
    private final NetworkCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean available;

    public NetworkReceiver(Context context, NetworkCallback callback) {
        this.callback = callback;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This first report runs on the caller's thread, not through the handler.
        if (isConnected()) {
            available = true;
            callback.onAvailable();
        }
        connectivityManager.registerDefaultNetworkCallback(this);
    }

    public void unRegister(Context context) {
        connectivityManager.unregisterNetworkCallback(this);
    }

    private boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onAvailable(Network network) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // When the constructor has already reported a network, the system's onAvailable
                // right after registering is dropped by this check.
                if (!available) {
                    available = true;
                    callback.onAvailable();
                }
            }
        });
    }

    @Override
    public void onLost(Network network) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A lost network that leaves another connection active reports nothing, so
                // switching from one network to another is not seen as a loss.
                if (available && !isConnected()) {
                    available = false;
                    callback.onLost();
                }
            }
        });
    }
}
