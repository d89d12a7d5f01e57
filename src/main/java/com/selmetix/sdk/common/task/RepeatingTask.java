/*
 * Repeats onTick on the given handler's thread; each run schedules the next one interval after it
 * ends.
 */
package com.selmetix.sdk.common.task;

import android.os.Handler;

/**
 * Runs onTick on the handler every interval once started.
 */
public abstract class RepeatingTask {
    private final Handler handler;
    private long interval;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
            handler.postDelayed(this, interval);
        }
    };

    public RepeatingTask(Handler handler) {
        this.handler = handler;
    }

    protected abstract void onTick();

    public void start(long intervalMillis) {
        this.interval = intervalMillis;
        // Removing a pending tick keeps repeated starts to one chain; the first tick waits one
        // interval.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, intervalMillis);
    }
}
