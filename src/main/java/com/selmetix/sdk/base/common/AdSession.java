/*
 * Keeps one ad unit in a static field. Each accessor is synchronized on the class, so a value set
 * on one thread is seen by get on another; reset is the same as release.
 */
package com.selmetix.sdk.base.common;

import com.selmetix.sdk.base.models.BaseAdUnit;

/** The ad now on screen. */
public class AdSession {
    private static BaseAdUnit current;

    public static synchronized void setCurrentAdUnit(BaseAdUnit adUnit) {
        current = adUnit;
    }

    public static synchronized BaseAdUnit getCurrentAdUnit() {
        return current;
    }

    public static synchronized void release() {
        current = null;
    }

    public static void reset() {
        release();
    }
}
