package com.misarel.webview.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * The status bar and the display cutout.
 */
public class Uiutil {

    /**
     * Whether the screen has a cutout at its top. Before the window is attached its insets are
     * unknown, and the device's own cutout setting answers.
     */
    public static boolean hasNotchScreen(Activity activity) {
        // Null until the decor view is attached to a window, as in onCreate.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets != null) {
            DisplayCutout cutout = insets.getDisplayCutout();
            return cutout != null && cutout.getSafeInsetTop() > 0;
        }
        // An id of 0 means no such framework resource; an empty string means no cutout is
        // configured.
        int id = Resources.getSystem().getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
        return id != 0 && !Resources.getSystem().getString(id).isEmpty();
    }

    /**
     * The status bar's height in pixels.
     */
    public static int getBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform has no such dimension.
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
