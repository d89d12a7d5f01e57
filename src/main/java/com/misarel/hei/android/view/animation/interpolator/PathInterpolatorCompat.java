/*
 * Builds a cubic Bézier interpolator running from (0,0) to (1,1) by passing both control points
 * straight to the platform PathInterpolator.
 */
package com.misarel.hei.android.view.animation.interpolator;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class PathInterpolatorCompat {

    public static Interpolator create(float controlX1, float controlY1, float controlX2, float controlY2) {
        return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }
}
