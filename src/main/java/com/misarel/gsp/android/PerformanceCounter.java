/*
 * Process-wide step timer used to profile startup code. add records a named step with the current
 * wall-clock time, and dump logs the time between consecutive steps plus the first-to-last total.
 * It starts disabled, so add and dump do nothing until setEnabled(true); recorded steps stay until
 * reset.
 */
package com.misarel.gsp.android;

import android.util.Log;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PerformanceCounter {

    private static final String TAG = "PerformanceCounter";

    private static class Entry {
        public String step;
        public long time;
    }

    /**
     * A concurrent queue, so steps added from several threads keep insertion order without
     * locking.
     */
    private Queue<Entry> mQueue = new ConcurrentLinkedQueue<Entry>();
    private boolean enabled;

    private PerformanceCounter() {
        enabled = false;
    }

    public void add(String step) {
        if (!enabled) {
            return;
        }

        Entry e = new Entry();
        e.step = step;
        e.time = System.currentTimeMillis();

        mQueue.add(e);
    }

    /**
     * Clears recorded steps whether or not the counter is enabled.
     */
    public void reset() {
        mQueue.clear();
    }

    public void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    /**
     * Example: steps recorded at 100, 130 and 180 ms log costs of 30 and 50 ms and a total of 80;
     * a single step logs a total of 0.
     */
    public void dump() {
        if (!enabled)
            return;
        long firstT = 0;
        long total_t = 0;

        Entry ePrev = null;
        for (Entry e : mQueue) {
            if (ePrev != null) {
                long o = e.time - ePrev.time;

                Log.d(TAG, String.format("From '%s' to '%s', cost %d ms", ePrev.step, e.step, o));
            } else {
                firstT = e.time;
            }
            ePrev = e;
        }

        if (ePrev != null) {
            total_t = ePrev.time - firstT;
            Log.d(TAG, "Total cost: " + total_t + " ms");
        }
    }

    /**
     * Created eagerly when the class loads; the constructor is private, so this is the only
     * instance.
     */
    private final static PerformanceCounter instance = new PerformanceCounter();

    public static PerformanceCounter getInstance() {
        return instance;
    }
}
