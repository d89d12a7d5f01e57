/*
 * Error kinds of the SDK's own ads, each pairing a numeric code with a short English message that
 * callers can report.
 */
package com.selmetix.sdk.common.models;

/**
 * The errors of the SDK's own ads.
 */
public enum SigmobError {
    /**
     * Codes are not in declaration order, so compare them by value, not by ordinal or position.
     */
    ERROR_SIGMOB_PLACEMENTID_EMPTY(600102, "placement id is empty"),
    ERROR_SIGMOB_REQUEST(600103, "ad request failed"),
    ERROR_SIGMOB_NETWORK(600115, "network error"),
    ERROR_SIGMOB_AD_PLAY(600110, "ad play failed"),
    ERROR_SIGMOB_FILE_DOWNLOAD(600116, "material download failed"),
    ERROR_SIGMOB_SPLASH_TIMEOUT(600113, "splash timeout"),
    ERROR_SIGMOB_SPLASH_UNSUPPORT_RESOURCE(600117, "splash material not supported"),
    ERROR_SIGMOB_SPLASH_UNSUPPORT_ORIENTATION(600118, "splash orientation not supported"),
    REQUEST_AD_SLOT_NOT_MATCH__AD_TYPE(600119, "ad slot does not match the ad type");

    private final int errorCode;
    private final String message;

    SigmobError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
