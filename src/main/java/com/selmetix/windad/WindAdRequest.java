/*
 * Carries a placement id, user id and ad type fixed at construction, plus a settable load id and
 * options map.
 */
package com.selmetix.windad;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad request: the placement, the user and the options; absent options are an empty map.
 */
public class WindAdRequest {
    private final String placementId;
    private final String userId;
    private final int adType;
    /**
     * Null unless setLoadId is called; the Sigmob adapters copy it into each LoadAdRequest they
     * build.
     */
    private String loadId;
    private Map<String, Object> options;

    public WindAdRequest(String placementId, String userId, Map<String, Object> options, int adType) {
        this.placementId = placementId;
        this.userId = userId;
        this.adType = adType;
        setOptions(options);
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUserId() {
        return userId;
    }

    public int getAdType() {
        return adType;
    }

    public String getLoadId() {
        return loadId;
    }

    public void setLoadId(String loadId) {
        this.loadId = loadId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public void setOptions(Map<String, Object> options) {
        // The given map is kept rather than copied, so the caller's later changes to it show
        // through getOptions.
        this.options = options == null ? new HashMap<String, Object>() : options;
    }
}
