package com.selmetix.sdk.common.models.sigdsp.pb;

import java.io.Serializable;

/**
 * Serializable; its one field is the ad's lifetime.
 */
public class Ad implements Serializable {
    /** Seconds the ad stays good; 0 for no limit. */
    public long expired_time;
}
