package com.selmetix.sdk.base.common;

/** The events an ad's tracking addresses are called for. */
public enum TrackingEvent {
    AD_START("start"), AD_CLICK("click"), AD_CLOSE("close"), AD_SKIP("skip");

    /**
     * These names are the keys of BaseAdUnit's trackers map.
     */
    private final String name;

    TrackingEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
