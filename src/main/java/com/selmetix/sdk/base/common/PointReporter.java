/*
 * Passes each call through to PointTracker. A Callback is adapted into PointTracker's Customizer,
 * so the caller can add fields to the entity before it is committed.
 */
package com.selmetix.sdk.base.common;

import com.selmetix.sdk.base.models.BaseAdUnit;

/**
 * The splash ad's tracking points, sent as PointTracker sends them.
 */
public class PointReporter {

    public interface Callback {
        void onAddExtra(Object entity);
    }

    public static void trackAction(String category, String subCategory, BaseAdUnit adUnit) {
        PointTracker.trackAdEvent(category, subCategory, adUnit);
    }

    public static void trackEvent(String category, String subCategory, BaseAdUnit adUnit, final Callback callback) {
        // A method reference adapts Callback to Customizer; a null callback passes null, and the
        // point is committed without extra fields.
        PointTracker.trackCustomEvent(category, subCategory, adUnit, callback == null ? null : callback::onAddExtra);
    }

    public static void trackError(String category, int errorCode, String message, BaseAdUnit adUnit, final Callback callback) {
        PointTracker.trackError(category, errorCode, message, adUnit, callback == null ? null : callback::onAddExtra);
    }
}
