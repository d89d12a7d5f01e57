/*
 * Checks for code that must carry on after a failed check: they log the message and return false
 * rather than throw.
 */
package com.selmetix.sdk.common.utils;

import com.selmetix.logger.SigmobLog;

public class Preconditions {

    /** Checks that log instead of throwing. */
    public static class NoThrow {

        public static boolean checkNotNull(Object value, String message) {
            if (value == null) {
                SigmobLog.e(message);
                return false;
            }
            return true;
        }
    }
}
