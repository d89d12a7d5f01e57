package com.selmetix.sdk.base.common;

import android.content.Context;

import com.selmetix.sdk.base.models.BaseAdUnit;

/** What an ad does when it starts, is clicked or closes. */
public class AdEventHandler {
    /**
     * Every hook is empty, so this class does nothing on any event. Subclasses override the ones
     * they need.
     */
    protected BaseAdUnit adUnit;

    public void bindAdUnit(BaseAdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public void handleStart(Context context, int eventType, BaseAdUnit adUnit) {
    }

    public void handleClick(Context context, int eventType, BaseAdUnit adUnit) {
    }

    public void handleClose(Context context, int eventType, BaseAdUnit adUnit) {
    }
}
