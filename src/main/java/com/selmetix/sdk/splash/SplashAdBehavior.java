/*
 * Holds the display settings of one splash ad and sends its lifecycle tracking. create binds an ad
 * unit, and when that unit carries a SplashAdSetting, its values replace the default three-second
 * show duration and the close-on-click flag. The presenter reads the duration to start its
 * countdown. The start, close and skip callbacks each send both a PointReporter action and an
 * AdTracker event, while a click sends only the AdTracker event.
 */
package com.selmetix.sdk.splash;

import android.content.Context;

import com.selmetix.sdk.base.common.BaseAdBehavior;
import com.selmetix.sdk.base.common.PointReporter;
import com.selmetix.sdk.base.common.TrackingEvent;
import com.selmetix.sdk.base.models.BaseAdUnit;
import com.selmetix.sdk.base.network.AdTracker;
import com.selmetix.sdk.common.models.sigdsp.pb.SplashAdSetting;
import com.selmetix.sdk.common.utils.Preconditions;

public class SplashAdBehavior extends BaseAdBehavior {
    /**
     * Countdown length in seconds, which the presenter decrements once per second. It stays 3 when
     * the unit has no SplashAdSetting, because setAdUnit assigns it only inside the null check.
     */
    private int showDuration = 3;
    private boolean enableCloseOnClick;

    /**
     * Goes through setAdUnit, so the settings are read from the unit as soon as the behavior
     * exists.
     */
    public static SplashAdBehavior create(BaseAdUnit baseAdUnit) {
        final SplashAdBehavior splashAdBehavior = new SplashAdBehavior();
        splashAdBehavior.setAdUnit(baseAdUnit);
        return splashAdBehavior;
    }

    @Override
    public void onStart(Context context, int index, BaseAdUnit baseAdUnit) {
        Preconditions.NoThrow.checkNotNull(context, "context cannot be null");
        PointReporter.trackAction("start", null, baseAdUnit);
        AdTracker.track(baseAdUnit, TrackingEvent.AD_START);
    }

    @Override
    public void setAdUnit(BaseAdUnit baseAdUnit) {
        // The base class receives the unit first; the splash settings below only override the
        // field defaults.
        super.setAdUnit(baseAdUnit);
        SplashAdSetting splashAdSetting = baseAdUnit.getSplashAdSetting();
        if (splashAdSetting != null) {
            this.showDuration = splashAdSetting.show_duration;
            this.enableCloseOnClick = splashAdSetting.enable_close_on_click;
        }
    }

    @Override
    public void onClick(Context context, int index, BaseAdUnit baseAdUnit) {
        Preconditions.NoThrow.checkNotNull(context, "context cannot be null");
        AdTracker.track(baseAdUnit, TrackingEvent.AD_CLICK);
    }

    @Override
    public void onClose(Context context, int index, BaseAdUnit baseAdUnit) {
        Preconditions.NoThrow.checkNotNull(context, "context cannot be null");
        PointReporter.trackAction("close", null, baseAdUnit);
        AdTracker.track(baseAdUnit, TrackingEvent.AD_CLOSE);
    }

    public int getShowDuration() {
        return this.showDuration;
    }

    public boolean isEnableCloseOnClick() {
        return this.enableCloseOnClick;
    }

    @Override
    public void onSkip(Context context, int index, BaseAdUnit baseAdUnit) {
        Preconditions.NoThrow.checkNotNull(context, "context cannot be null");
        PointReporter.trackAction("skip", null, baseAdUnit);
        AdTracker.track(baseAdUnit, TrackingEvent.AD_SKIP);
    }
}
