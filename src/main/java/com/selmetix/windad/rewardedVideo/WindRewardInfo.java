/*
 * Immutable record handed to a rewarded video's close callback. It holds the ad type, the
 * placement and whether playback completed, and toString prints all three.
 */
package com.selmetix.windad.rewardedVideo;

public class WindRewardInfo {
    private final int adType;
    private final String placementId;
    private final boolean complete;

    public WindRewardInfo(int adType, String placementId, boolean complete) {
        this.adType = adType;
        this.placementId = placementId;
        this.complete = complete;
    }

    /** Whether the video played to its end, which earns the reward. */
    public boolean isComplete() {
        return complete;
    }

    @Override
    public String toString() {
        return "WindRewardInfo{adType=" + adType + ", placementId='" + placementId + "', complete=" + complete + "}";
    }
}
