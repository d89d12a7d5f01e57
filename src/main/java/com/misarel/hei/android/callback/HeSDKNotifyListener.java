/*
 * Hands each received notification message to the game as text.
 */
package com.misarel.hei.android.callback;

public interface HeSDKNotifyListener {
    void onMessageReceived(String message);
}
