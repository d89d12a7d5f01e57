/*
 * Sends tracking pings for an ad event on one background daemon thread, one after another, and
 * keeps each URL whose ping failed in a shared list. track queues every URL the ad unit lists for
 * the event. retryFailedTracking takes the list's contents and queues them again. Every access to
 * the list is synchronized on it, because the sender thread adds to it while callers drain it.
 */
package com.selmetix.sdk.base.network;

import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.base.common.TrackingEvent;
import com.selmetix.sdk.base.models.BaseAdUnit;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls an ad's tracking addresses for an event; those that fail are called again on retry.
 */
public class AdTracker {
    private static final List<String> failed = new ArrayList<>();
    private static final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sigmob-tracker");
        t.setDaemon(true);
        return t;
    });

    public static void track(BaseAdUnit adUnit, TrackingEvent event) {
        // A null ad unit, or no tracker list for the event, means nothing is sent.
        List<String> urls = adUnit == null ? null : adUnit.getTrackers(event.getName());
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            send(url);
        }
    }

    public static void retryFailedTracking() {
        List<String> again;
        synchronized (failed) {
            // Copying and then clearing under the lock means a ping that fails during this retry
            // goes back on the list for the next retry, instead of being lost or resent in this
            // loop.
            again = new ArrayList<>(failed);
            failed.clear();
        }
        for (String url : again) {
            send(url);
        }
    }

    private static void send(final String url) {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    int status = conn.getResponseCode();
                    conn.disconnect();
                    // Integer division keeps only the class of the status: 204 gives 2 and passes,
                    // while 404 gives 4 and is thrown into the catch, which logs the URL and
                    // queues it.
                    if (status / 100 != 2) {
                        throw new IllegalStateException("HTTP " + status);
                    }
                } catch (Exception e) {
                    SigmobLog.e("tracking " + url + " failed", e);
                    synchronized (failed) {
                        failed.add(url);
                    }
                }
            }
        });
    }
}
