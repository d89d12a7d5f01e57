/*
 * Holds the app id and key, both fixed at construction; WindAds.startWithOptions stores them and
 * getOptions returns them.
 */
package com.selmetix.windad;

public class WindAdOptions {
    private final String appId;
    private final String appKey;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
