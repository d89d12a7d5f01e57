package com.selmetix.sdk.base.models;

import com.selmetix.sdk.common.models.sigdsp.pb.Ad;
import com.selmetix.sdk.common.models.sigdsp.pb.MaterialMeta;
import com.selmetix.sdk.common.models.sigdsp.pb.SplashAdSetting;
import com.selmetix.sdk.common.utils.FileDirs;
import com.selmetix.sdk.common.utils.HashUtil;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One ad of the SDK's own ad server: its material, settings and tracking addresses.
 */
public class BaseAdUnit implements Serializable {
    /**
     * Gson fills this class by field name, so the field names must match the server's JSON keys.
     */
    private String request_id;
    private String crid;
    /**
     * Starts non-null, so an answer without material or ad still gives objects to read.
     */
    private MaterialMeta material = new MaterialMeta();
    private SplashAdSetting splash_ad_setting;
    private Ad ad = new Ad();
    /** When the ad arrived, in milliseconds. */
    private long create_time;
    /** Tracking addresses by event name ("start", "click", "close", "skip"). */
    private Map<String, List<String>> trackers = new HashMap<>();

    public String getRequest_id() {
        return request_id;
    }

    public String getCrid() {
        return crid;
    }

    public MaterialMeta getMaterial() {
        return material;
    }

    public SplashAdSetting getSplashAdSetting() {
        return splash_ad_setting;
    }

    public Ad getAd() {
        return ad;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /** Milliseconds the ad stays good after it arrived. */
    public long getAdExpiredTime() {
        // expired_time is in seconds: 1800 gives 1,800,000 milliseconds.
        return ad.expired_time * 1000;
    }

    /** The splash's material: its video, else its picture. */
    public String getSplashURL() {
        // A null or empty video URL falls back to the image; with neither the result is null.
        return material.video_url != null && !material.video_url.isEmpty() ? material.video_url : material.image_src;
    }

    /** Where the splash's material is kept once downloaded. */
    public String getSplashFilePath() {
        // String.valueOf turns a null URL into "null", so an ad without material still gets a
        // path.
        return new File(FileDirs.getCacheDir(), HashUtil.hash(String.valueOf(getSplashURL()))).getPath();
    }

    public List<String> getTrackers(String event) {
        // Null when the ad has no trackers, or none for that event.
        return trackers == null ? null : trackers.get(event);
    }
}
