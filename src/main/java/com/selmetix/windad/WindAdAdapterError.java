/*
 * An adapter's failure: a code and message fixed at construction and shown by toString. The
 * adapters here use code 0 for failures they find themselves, such as having no splash ad to show.
 */
package com.selmetix.windad;

public class WindAdAdapterError {
    private final int errorCode;
    private final String message;

    public WindAdAdapterError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WindAdAdapterError{code=" + errorCode + ", message='" + message + "'}";
    }
}
