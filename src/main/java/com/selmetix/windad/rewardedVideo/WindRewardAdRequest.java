package com.selmetix.windad.rewardedVideo;

import com.selmetix.windad.WindAdRequest;

import java.util.Map;

public class WindRewardAdRequest extends WindAdRequest {

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options, 1);
    }

    /** A rewarded video request for the placement, user and options of another request. */
    public static WindRewardAdRequest getWindVideoAdRequest(WindAdRequest request) {
        // A null request gives null; the ad type is always 1, whatever the source request carried.
        return request == null ? null : new WindRewardAdRequest(request.getPlacementId(), request.getUserId(), request.getOptions());
    }
}
