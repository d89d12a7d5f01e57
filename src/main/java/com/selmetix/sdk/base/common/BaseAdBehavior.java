package com.selmetix.sdk.base.common;

import android.content.Context;

import com.selmetix.sdk.base.models.BaseAdUnit;

/** What an ad does as it starts, is clicked, closes or is skipped. */
public class BaseAdBehavior {
    /**
     * Every hook is empty. The ad set here is kept apart from the one each hook receives.
     */
    protected BaseAdUnit adUnit;

    public void setAdUnit(BaseAdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public void onStart(Context context, int index, BaseAdUnit adUnit) {
    }

    public void onClick(Context context, int index, BaseAdUnit adUnit) {
    }

    public void onClose(Context context, int index, BaseAdUnit adUnit) {
    }

    public void onSkip(Context context, int index, BaseAdUnit adUnit) {
    }
}
