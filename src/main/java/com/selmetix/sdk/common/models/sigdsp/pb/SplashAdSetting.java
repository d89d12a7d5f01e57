/*
 * Splash display options: seconds on screen and whether a click closes it.
 */
package com.selmetix.sdk.common.models.sigdsp.pb;

import java.io.Serializable;

public class SplashAdSetting implements Serializable {
    /** Seconds the splash shows. */
    public int show_duration;
    public boolean enable_close_on_click;
}
