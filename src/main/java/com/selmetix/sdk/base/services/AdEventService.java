package com.selmetix.sdk.base.services;

import com.selmetix.logger.SigmobLog;

/**
 * The SDK's ad events of a load, as they happen.
 */
public class AdEventService {
    private static final AdEventService instance = new AdEventService();

    public static AdEventService getInstance() {
        return instance;
    }

    /**
     * Only logs the event; nothing is sent or kept.
     */
    public void postEvent(String event, String loadId) {
        SigmobLog.d("ad event " + event + " of load " + loadId);
    }
}
