/*
 * Sends every message to android.util.Log under the one tag "sigmob". Each method logs at the
 * level of its name, and the two-argument e also logs the throwable's stack trace.
 */
package com.selmetix.logger;

import android.util.Log;

/**
 * The ad SDK's log, under one tag.
 */
public class SigmobLog {
    private static final String TAG = "sigmob";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
