/*
 * Holds the values of one ad request and never changes them after construction; AdRequester reads
 * them into the JSON body.
 */
package com.selmetix.sdk.base.models;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the SDK's own ad server.
 */
public class LoadAdRequest {
    private final String userId;
    private final String placementId;
    private final int adType;
    private final Map<String, Object> options;
    private final String loadId;

    public LoadAdRequest(String userId, String placementId, int adType, Map<String, Object> options, String loadId) {
        this.userId = userId;
        this.placementId = placementId;
        this.adType = adType;
        // A null options map becomes an empty one, so getOptions never returns null. A non-null
        // map is kept as passed, so the caller's later changes show through.
        this.options = options == null ? new HashMap<String, Object>() : options;
        this.loadId = loadId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getAdType() {
        return adType;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public String getLoadId() {
        return loadId;
    }
}
