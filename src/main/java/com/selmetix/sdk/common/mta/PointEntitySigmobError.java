/*
 * Error tracking point for the SDK's own ads, adding request id, URL and error details to the
 * fields that commit sends.
 */
package com.selmetix.sdk.common.mta;

/** An error of the SDK's own ads. */
public class PointEntitySigmobError extends PointEntityBase {
    private String request_id;
    private String url;
    private int error_code;
    private String error_message;

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Code and message are set together.
     */
    public void setError(int errorCode, String errorMessage) {
        this.error_code = errorCode;
        this.error_message = errorMessage;
    }
}
