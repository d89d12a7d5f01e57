/*
 * Loads native library breakpad-hei at class initialization and forwards initBreakpad's path
 * argument to native code.
 */
package com.misarel.hei.breakpad;

public class BreakpadHelper {

    static {
        System.loadLibrary("breakpad-hei");
    }

    private static native void initBreakpadNative(String path);

    public static void initBreakpad(String path) {
        initBreakpadNative(path);
    }

}
