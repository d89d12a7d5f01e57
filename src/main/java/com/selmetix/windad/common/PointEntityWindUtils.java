/*
 * Builds tracking records and sends each through commit. WindInit and WindTracking make a
 * PointEntityWind from the category, the request's placement and its ad type as a string.
 * WindError makes a PointEntityWindError with the code and message, then sets the ad type and
 * placement on it. commit fills the aggregator fields from the strategy when there is one, lets
 * the caller's callback add fields, and only then commits.
 */
package com.selmetix.windad.common;

import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.sdk.common.mta.PointEntityWind;
import com.selmetix.sdk.common.mta.PointEntityWindError;
import com.selmetix.windad.WindAdRequest;

/**
 * Builds the mediation's tracking points from a request and a strategy, lets the caller add to
 * them, and commits them.
 */
public class PointEntityWindUtils {

    /**
     * Receives the entity just before it is committed. It is typed as Object, so a callback must
     * cast it to set fields.
     */
    public interface OnPointEntityExtraInfo {
        void onAddExtra(Object pointEntity);
    }

    /**
     * No strategy is passed, so the platform and aggregator fields stay unset.
     */
    public static void WindInit(String category, WindAdRequest request, OnPointEntityExtraInfo extra) {
        commit(PointEntityWind.WindTracking(category, request.getPlacementId(), String.valueOf(request.getAdType())), null, extra);
    }

    public static void WindTracking(String category, WindAdRequest request, ADStrategy strategy, OnPointEntityExtraInfo extra) {
        commit(PointEntityWind.WindTracking(category, request.getPlacementId(), String.valueOf(request.getAdType())), strategy, extra);
    }

    public static void WindError(String category, WindAdRequest request, ADStrategy strategy, int errorCode, String errorMessage,
                                 OnPointEntityExtraInfo extra) {
        PointEntityWindError error = PointEntityWindError.WindError(category, errorCode, errorMessage);
        error.setAdtype(String.valueOf(request.getAdType()));
        error.setPlacement_id(request.getPlacementId());
        commit(error, strategy, extra);
    }

    private static void commit(PointEntityWind entity, ADStrategy strategy, OnPointEntityExtraInfo extra) {
        if (strategy != null) {
            // The strategy's name fills both the platform and the aggregator channel id.
            entity.setPlatform(strategy.getName());
            entity.setAggr_channel_id(strategy.getName());
            entity.setAggr_appid(strategy.getAppId());
            entity.setAggr_placement_id(strategy.getPlacement_id());
        }
        if (extra != null) {
            extra.onAddExtra(entity);
        }
        entity.commit();
    }
}
