/*
 * Fifteen SDK errors with the codes 600100 through 600114 in order, each with a message that
 * callers may replace; getWindAdError maps a code back to its constant.
 */
package com.selmetix.windad;

/**
 * The errors the SDK reports; the strategy server's error codes are the same numbers.
 */
public enum WindAdError {
    ERROR_SIGMOB_NOT_INIT(600100, "sdk not init"),
    ERROR_SIGMOB_GDPR_DENIED(600101, "gdpr denied"),
    ERROR_SIGMOB_PLACEMNT_ID_IS_EMPTY(600102, "placement id is empty"),
    ERROR_SIGMOB_REQUEST(600103, "ad request failed"),
    ERROR_SIGMOB_STRATEGY_EMPTY(600104, "no strategy"),
    ERROR_REQUEST_APP_NOT_SET_STRATEGY(600105, "the app has no strategy"),
    ERROR_SIGMOB_NOT_FOUD_ADAPTER(600106, "no adapter for the strategies"),
    ERROR_SIGMOB_AD_ADAPTER_ERROR(600107, "adapter error"),
    ERROR_SIGMOB_AD_TIME_OUT(600108, "load timeout"),
    ERROR_SIGMOB_NOT_READY(600109, "ad not ready"),
    ERROR_SIGMOB_AD_PLAY(600110, "ad play failed"),
    ERROR_AD_LOAD_FAIL_INTERVAL(600111, "load again too soon"),
    ERROR_AD_LOAD_FAIL_PLAYING(600112, "an ad is playing"),
    ERROR_SIGMOB_SPLASH_TIMEOUT(600113, "splash timeout"),
    RTB_SIG_DSP_NO_ADS_ERROR(600114, "no ads");

    private final int errorCode;
    /**
     * Not final: setMessage rewrites it on the single shared constant, so every later reader of
     * that error sees the new message.
     */
    private String message;

    WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The error with that code, or null.
     */
    public static WindAdError getWindAdError(int code) {
        // Scans values() in declaration order. For example, 600108 returns
        // ERROR_SIGMOB_AD_TIME_OUT, while 600115 or any other unlisted code falls through to null.
        for (WindAdError error : values()) {
            if (error.errorCode == code) {
                return error;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Shows the current message, including any message set by setMessage.
        return "WindAdError{code=" + errorCode + ", message='" + message + "'}";
    }
}
