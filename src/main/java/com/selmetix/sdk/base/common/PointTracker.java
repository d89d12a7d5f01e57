/*
 * Builds one point entity per call, fills in kind, category and request id, lets an optional
 * Customizer change it, then commits it. Ad events use PointEntitySigmob with kind "2"; errors use
 * PointEntitySigmobError with kind "3".
 */
package com.selmetix.sdk.base.common;

import com.selmetix.sdk.base.models.BaseAdUnit;
import com.selmetix.sdk.common.mta.PointEntitySigmob;
import com.selmetix.sdk.common.mta.PointEntitySigmobError;

/**
 * Tracking points of the SDK's own ads (kind "2") and errors (kind "3").
 */
public class PointTracker {

    public interface Customizer {
        void customize(Object entity);
    }

    /**
     * Shared by every kind-"2" method. The request id is set only when an ad is given, so
     * trackEvent and trackAppEvent carry none.
     */
    private static PointEntitySigmob point(String category, String subCategory, BaseAdUnit adUnit) {
        PointEntitySigmob entity = new PointEntitySigmob();
        entity.setAc_type("2");
        entity.setCategory(category);
        entity.setSub_category(subCategory);
        if (adUnit != null) {
            entity.setRequest_id(adUnit.getRequest_id());
        }
        return entity;
    }

    /**
     * trackEvent and trackAppEvent build the same point: a category with no sub-category and no
     * ad.
     */
    public static void trackEvent(String category) {
        point(category, null, null).commit();
    }

    public static void trackAppEvent(String category) {
        point(category, null, null).commit();
    }

    public static void trackAdEvent(String category, String subCategory, BaseAdUnit adUnit) {
        point(category, subCategory, adUnit).commit();
    }

    public static void trackCustomEvent(String category, String subCategory, BaseAdUnit adUnit, Customizer customizer) {
        PointEntitySigmob entity = point(category, subCategory, adUnit);
        if (customizer != null) {
            // The customizer runs after the fields are set and before commit, so it can add fields
            // or override them.
            customizer.customize(entity);
        }
        entity.commit();
    }

    /**
     * Errors have no sub-category; the code and message go through setError instead.
     */
    public static void trackError(String category, int errorCode, String message, BaseAdUnit adUnit, Customizer customizer) {
        PointEntitySigmobError entity = new PointEntitySigmobError();
        entity.setAc_type("3");
        entity.setCategory(category);
        entity.setError(errorCode, message);
        if (adUnit != null) {
            entity.setRequest_id(adUnit.getRequest_id());
        }
        if (customizer != null) {
            customizer.customize(entity);
        }
        entity.commit();
    }
}
