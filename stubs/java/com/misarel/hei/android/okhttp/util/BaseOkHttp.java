/*
 * Stand-in for the missing part of a relocated HTTP helper library that no registry serves:
 * its global settings, as far as this project reads them.
 */
package com.misarel.hei.android.okhttp.util;

public class BaseOkHttp {
    /**
     * Logs formatted JSON responses when on.
     */
    public static boolean DEBUGMODE = false;

    /**
     * Seconds a request may take.
     */
    public static int TIME_OUT_DURATION = 10;
}
