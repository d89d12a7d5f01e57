/*
 * A tracking point that is filled through setters and sent by commit. commit stamps the time, uses
 * Gson to turn the whole object into JSON, including superclass and subclass fields, and posts it
 * to SDKConfig's tracking URL on one shared background thread.
 */
package com.selmetix.sdk.common.mta;

import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.base.common.Networking;
import com.selmetix.sdk.common.SDKConfig;
import com.selmetix.sdk.common.util.JsonUtil;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A tracking point of an ad: commit sends it, with every field it and its kind hold, as JSON to
 * the tracking server.
 */
public class PointEntityBase extends PointEntityCommon {
    /**
     * One daemon thread sends points one after another in commit order and does not keep the
     * process alive.
     */
    private static final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sigmob-track");
        t.setDaemon(true);
        return t;
    });

    private String adtype;
    private String placement_id;
    private String load_id;
    private String platform;
    private String ad_scene;
    private HashMap<String, String> options;
    private long timestamp;

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public void setPlacement_id(String placement_id) {
        this.placement_id = placement_id;
    }

    public void setLoad_id(String load_id) {
        this.load_id = load_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setAd_scene(String ad_scene) {
        this.ad_scene = ad_scene;
    }

    public void setOptions(HashMap<String, String> options) {
        this.options = options;
    }

    public void commit() {
        timestamp = System.currentTimeMillis();
        // The JSON and URL are fixed here on the caller's thread, so setters called after commit
        // do not change what is sent.
        final String json = JsonUtil.toJson(this);
        final String url = SDKConfig.sharedInstance().getTrackUrl();
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = Networking.postJson(url, json);
                    // Reading the status makes the request complete; a failure is only logged and
                    // not retried.
                    conn.getResponseCode();
                    conn.disconnect();
                } catch (Exception e) {
                    SigmobLog.e("tracking point not sent: " + json, e);
                }
            }
        });
    }
}
