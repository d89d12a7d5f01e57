/*
 * A process-wide timer calls CrashUpload's logService once at start and then every 30 seconds on
 * the main thread. startBgService runs it immediately and posts a runnable that reposts itself
 * before each call. cancelBgService flushes the error log cache, removes the pending runnable and
 * clears the flag, so a later start begins a fresh cycle. The state lives in static fields shared
 * with the one holder-created instance.
 */
package com.misarel.hei.android.observer;

import android.os.Handler;
import android.os.Looper;

import com.misarel.hei.android.crash.CrashUpload;
import com.misarel.hei.android.crash.ErrorLogHelper;
import com.misarel.hei.android.utils.HeLog;

public class TimerObserver {
    private static final String TAG = "[TimerObserver] ";

    private static boolean hasStart = false;

    /**
     * The value is in milliseconds, so 1000 * 30 = 30000 ms between ticks.
     */
    private static int period = 1000 * 30; // 30 秒

    private static Handler handler;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reposts itself before doing the work, which keeps the next tick queued.
            handler.postDelayed(this, period);
            startService();
        }
    };

    private static class TimerObserverHandler {
        private static TimerObserver instance = new TimerObserver();
    }

    private TimerObserver() {

    }

    public static TimerObserver getInstance() {
        return TimerObserverHandler.instance;
    }

    public void startBgService() {
        // This guard stops a second call from starting a parallel chain of posted runnables.
        if (hasStart) {
            return;
        }
        hasStart = true;
        HeLog.d(TAG + "后台服务  start");
        startService();
        if (handler == null) {
            // Bound to the main looper, so the calling thread need not have one.
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(runnable, period);
    }

    public void cancelBgService() {
        HeLog.d(TAG + "后台服务  cancel");
        // The cache is written even if the timer was never started.
        ErrorLogHelper.getInstance().writeCache();
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        hasStart = false;
    }

    private void startService() {
        CrashUpload.getInstance().logService();
    }
}
