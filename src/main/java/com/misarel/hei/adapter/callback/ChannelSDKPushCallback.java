/*
 * Receives push notification data as string maps, on arrival and on click.
 */
package com.misarel.hei.adapter.callback;

import java.util.Map;

public interface ChannelSDKPushCallback {
    void onNotificationMessageClicked(Map<String, String> data);

    void onNotificationMessageArrived(Map<String, String> data);
}
