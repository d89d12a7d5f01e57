/*
 * Splits the 0..1 timeline into key-frame segments bounded by consecutive fractions and runs the
 * wrapped curve separately inside each segment, scaled to that segment's span. The factory methods
 * wrap either the ease-in-out curve or a custom bezier, then install the fractions.
 */
package com.misarel.hei.android.view.animation.interpolator;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public class KeyFrameInterpolator implements Interpolator {

    public static KeyFrameInterpolator easeInOut(float... fractions) {
        KeyFrameInterpolator interpolator = new KeyFrameInterpolator(Ease.inOut());
        interpolator.setFractions(fractions);
        return interpolator;
    }

    public static KeyFrameInterpolator pathInterpolator(float x1, float y1,
                                                        float x2, float y2, float... fractions) {
        KeyFrameInterpolator interpolator = new KeyFrameInterpolator(PathInterpolatorCompat.create(x1, y1, x2, y2));
        interpolator.setFractions(fractions);
        return interpolator;
    }

    private float[] fractions;
    private TimeInterpolator interpolator;

    public KeyFrameInterpolator(TimeInterpolator interpolator, float... fractions) {
        this.interpolator = interpolator;
        this.fractions = fractions;
    }

    public void setFractions(float... fractions) {
        this.fractions = fractions;
    }

    @Override
    public float getInterpolation(float input) {
        // With fewer than two fractions there is no segment, so the plain curve covers the whole
        // input.
        if (fractions.length > 1) {
            for (int i = 0; i < fractions.length - 1; i++) {
                float start = fractions[i];
                float end = fractions[i + 1];
                float fraction = end - start;
                // A boundary value matches the earlier segment first, since segments are scanned
                // from the start.
                if (input >= start && input <= end) {
                    // Example: fractions {0, 0.5, 1} and input 0.75 give local input 0.5 in
                    // segment [0.5, 1], so the result is 0.5 + f(0.5) * 0.5.
                    return start + interpolator.getInterpolation((input - start) / fraction) * fraction;
                }
            }
        }
        // Inputs that lie in no segment also fall through to the unsegmented curve.
        return interpolator.getInterpolation(input);
    }
}
