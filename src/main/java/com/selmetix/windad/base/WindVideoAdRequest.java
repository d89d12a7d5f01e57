package com.selmetix.windad.base;

import com.selmetix.windad.WindAdRequest;

import java.util.Map;

/** The older form of a rewarded video request. */
public class WindVideoAdRequest extends WindAdRequest {

    public WindVideoAdRequest(String placementId, String userId, Map<String, Object> options) {
        // Ad type 1, the same as WindRewardAdRequest.
        super(placementId, userId, options, 1);
    }
}
