package com.misarel.hei.android.utils;

import android.content.Context;

import com.misarel.gsp.android.utils.ContextUtils;

/**
 * Resource ids by name, in the app's own package; 0 where there is no such resource.
 */
public class RR {

    public static int layout(Context context, String name) {
        return ContextUtils.getResIdByString(context, "layout", name);
    }

    public static int id(Context context, String name) {
        return ContextUtils.getResIdByString(context, "id", name);
    }

    public static int drawable(Context context, String name) {
        return ContextUtils.getResIdByString(context, "drawable", name);
    }

    /**
     * Raw resources are named without their file extension.
     */
    public static int raw(Context context, String name) {
        // Only the last extension is cut, e.g. "intro.mp3" looks up "intro". dot > 0 keeps a name
        // like ".cfg" whole.
        int dot = name.lastIndexOf('.');
        return ContextUtils.getResIdByString(context, "raw", dot > 0 ? name.substring(0, dot) : name);
    }

    /**
     * The localized string, or the name itself where the app has no such string.
     */
    public static String stringTo(Context context, String name) {
        int id = ContextUtils.getResIdByString(context, "string", name);
        // Falling back to the name shows the key itself where a string is missing, instead of
        // throwing.
        return id == 0 ? name : context.getString(id);
    }
}
