/*
 * A checked exception that carries a message and, optionally, the cause it wraps.
 */
package com.misarel.gsp.android.exception;

public class GspException extends Exception {

    public GspException(String message) {
        super(message);
    }

    public GspException(String message, Throwable cause) {
        super(message, cause);
    }
}
