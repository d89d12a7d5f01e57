/*
 * Sends log messages to Android's Log by level. DEBUG output is gated by a runtime switch or by
 * Log.isLoggable, and INFO output the same way. ERROR messages are also saved through
 * ErrorLogHelper when a crash report path is set. Every overload ends in print, which picks the
 * Log call from the level argument, not from the overload's name, and prints nothing for a level
 * other than these five. The two static flags are shared by the whole process and can be changed
 * at any time.
 */
package com.misarel.hei.android.utils;

import android.text.TextUtils;
import android.util.Log;

import com.misarel.hei.android.crash.CrashConfig;
import com.misarel.hei.android.crash.ErrorLogHelper;

public class HeLog {
  public static final String TAG = "he-games";
  /**
   * Floor used by isDebug, so isDebug is false for VERBOSE; print logs VERBOSE without checking
   * it.
   */
  private final static int LEVEL = Log.DEBUG;

  /**
   * When true, INFO messages are printed even if isLoggable denies them.
   */
  private static boolean onLog = false;
  public static void setOnLog(boolean isOn) {
    onLog = isOn;
  }
  /**
   * When true, DEBUG messages are printed even if isLoggable denies them.
   */
  private static boolean onDebug = false;
  public static void setDebugMode(boolean isDebug) {
    onDebug = isDebug;
  }

  /**
   * Both tests must pass. With no log property set for the tag, Android's default threshold is
   * INFO, so DEBUG gives false here.
   */
  private static boolean isDebug(String tag, int level) {
    return level >= LEVEL && Log.isLoggable(tag, level);
  }

  public static final void v(String msg) {
    v(TAG, Log.VERBOSE, msg, null);
  }

  /**
   * The level argument decides the output, so v(tag, Log.ERROR, msg, t) logs as an error and also
   * saves the error log.
   */
  public static final void v(String TAG, int level, String logMsg, Throwable throwable) {
    print(TAG, level, logMsg, throwable);
  }

  public static final void d(String msg) {
    d(TAG, Log.DEBUG, msg, null);
  }

  public static final void d(String TAG, int level, String logMsg, Throwable throwable) {
    print(TAG, level, logMsg, throwable);
  }

  public static final void i(String msg) {
    i(TAG, Log.INFO, msg, null);
  }

  public static final void i(String TAG, int level, String logMsg, Throwable throwable) {
    print(TAG, level, logMsg, throwable);
  }

  public static final void w(String msg) {
    w(TAG, Log.WARN, msg, null);
  }

  public static final void w(String TAG, int level, String logMsg, Throwable throwable) {
    print(TAG, level, logMsg, throwable);
  }

  public static final void e(String msg) {
    print(TAG, Log.ERROR, msg, null);
  }

  /**
   * The tag becomes TAG plus "-" plus the caller label, e.g. "he-games-Pay".
   */
  public static final void e(String aFromWhere, String aMsg, Throwable aError) {
    print(TAG + "-" + aFromWhere, Log.ERROR, aMsg, aError);
  }

  public static final void print(String TAG, int level, String logMsg, Throwable throwable) {
    switch (level) {
      case Log.VERBOSE:
        Log.v(TAG, logMsg, throwable);
        break;
      case Log.DEBUG:
        if (onDebug || isDebug(TAG, level)) {
          Log.d(TAG, logMsg, throwable);
        }
        break;
      case Log.INFO:
        if (onLog || isDebug(TAG, level)) {
          Log.i(TAG, logMsg, throwable);
        }
        break;
      case Log.WARN:
        Log.w(TAG, logMsg, throwable);
        break;
      case Log.ERROR:
        Log.e(TAG, logMsg, throwable);
        // The message is persisted only when CrashConfig reports a non-empty report path. The
        // saved text carries the "[SDK]" prefix but not the tag.
        if (!TextUtils.isEmpty(CrashConfig.getReportPath())) {
          String logInfo = "[SDK]" + logMsg;
          ErrorLogHelper.getInstance().saveErrorLog(logInfo, throwable);
        }
      default:
        break;
    }
  }
}
