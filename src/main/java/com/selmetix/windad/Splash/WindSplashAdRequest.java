/*
 * A splash ad request: the base request fixed to ad type 2, plus a fetch delay, the
 * disableAutoHideAd flag, and an app title and description, all plain settable fields.
 */
package com.selmetix.windad.Splash;

import com.selmetix.windad.WindAdRequest;

import java.util.Map;

public class WindSplashAdRequest extends WindAdRequest {
    /**
     * Stays 5 when setFetchDelay is never called; the setter stores any int as given.
     */
    private int fetchDelay = 5;
    private boolean disableAutoHideAd;
    /**
     * The title and description stay null until they are set.
     */
    private String appTitle;
    private String appDesc;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options, 2);
    }

    /** Seconds the splash may take to appear. */
    public int getFetchDelay() {
        return fetchDelay;
    }

    public void setFetchDelay(int fetchDelay) {
        this.fetchDelay = fetchDelay;
    }

    public boolean isDisableAutoHideAd() {
        return disableAutoHideAd;
    }

    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }
}
