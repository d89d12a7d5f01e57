/*
 * Turns drift ad lifecycle steps into tracking records. Start and click go to both PointTracker
 * and AdTracker, while close goes to PointTracker only. create binds the unit through the
 * superclass before returning it. Each handler runs the Preconditions.NoThrow context check and
 * then tracks the unit passed in, not the bound one.
 */
package com.selmetix.sdk.drift;

import android.content.Context;

import com.selmetix.sdk.base.common.AdEventHandler;
import com.selmetix.sdk.base.common.PointTracker;
import com.selmetix.sdk.base.common.TrackingEvent;
import com.selmetix.sdk.base.models.BaseAdUnit;
import com.selmetix.sdk.base.network.AdTracker;
import com.selmetix.sdk.common.utils.Preconditions;

public class DriftAdEvents extends AdEventHandler {
    public static DriftAdEvents create(BaseAdUnit adUnit) {
        DriftAdEvents adEvents = new DriftAdEvents();
        adEvents.bindAdUnit(adUnit);
        return adEvents;
    }

    @Override
    public void handleStart(Context context, int eventType, BaseAdUnit adUnit) {
        Preconditions.NoThrow.checkNotNull(context, "context cannot be null");
        PointTracker.trackAdEvent("start", null, adUnit);
        AdTracker.track(adUnit, TrackingEvent.AD_START);
    }

    @Override
    public void bindAdUnit(BaseAdUnit adUnit) {
        super.bindAdUnit(adUnit);
    }

    @Override
    public void handleClick(Context context, int eventType, BaseAdUnit adUnit) {
        Preconditions.NoThrow.checkNotNull(context, "context cannot be null");
        PointTracker.trackAdEvent("click", null, adUnit);
        AdTracker.track(adUnit, TrackingEvent.AD_CLICK);
    }

    @Override
    public void handleClose(Context context, int eventType, BaseAdUnit adUnit) {
        Preconditions.NoThrow.checkNotNull(context, "context cannot be null");
        PointTracker.trackAdEvent("close", null, adUnit);
    }
}
