/*
 * Converts dp to pixels using the display's density.
 */
package com.selmetix.sdk.common.utils;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtils {

    private static float px(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int toPixelOffset(float dp, Context context) {
        return (int) px(dp, context);
    }

    public static int toPixelSize(float dp, Context context) {
        float px = px(dp, context);
        // Nonzero sizes below one pixel become 1 so they stay visible; other values are rounded,
        // 2.6 to 3, where toPixelOffset truncates to 2.
        return px > 0 && px < 1 ? 1 : Math.round(px);
    }
}
