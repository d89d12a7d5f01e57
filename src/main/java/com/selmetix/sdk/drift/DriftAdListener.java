/*
 * Callbacks through which DriftAdController reports receipt, failure, presentation and close, each
 * keyed by placement id.
 */
package com.selmetix.sdk.drift;

public interface DriftAdListener {

    void onDriftAdReceive(String placementId);

    void onDriftAdError(int code, String message, String placementId);

    void onDriftAdClose(String placementId);

    void onDriftAdPresent(String placementId);


}
