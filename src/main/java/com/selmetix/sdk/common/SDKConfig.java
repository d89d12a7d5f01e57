package com.selmetix.sdk.common;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * The ad SDK's settings: its server, named by gsp_sigmob_host in assets/gsp_config.properties,
 * and the timing rules of loading.
 */
public class SDKConfig {
    private static final SDKConfig instance = new SDKConfig();
    private String host = "";

    public static SDKConfig sharedInstance() {
        return instance;
    }

    /** Reads the server's address once the SDK has a context. */
    public void init(Context context) {
        try (InputStream in = context.getAssets().open("gsp_config.properties")) {
            Properties properties = new Properties();
            properties.load(in);
            String value = properties.getProperty("gsp_sigmob_host", "");
            // Adds a trailing slash so the paths join: "api" becomes "api/", and getAdsUrl then
            // gives "api/ads". An empty or missing host stays empty.
            host = value.endsWith("/") || value.isEmpty() ? value : value + "/";
        } catch (Exception e) {
            // Any failure, a missing file included, leaves the host empty, so the urls are bare
            // paths.
            host = "";
        }
    }

    public String getStrategyUrl() {
        return host + "strategy";
    }

    public String getAdsUrl() {
        return host + "ads";
    }

    public String getTrackUrl() {
        return host + "track";
    }

    /** Milliseconds between two loads of one placement. */
    public long getLoadPeriodTime() {
        return 1000;
    }

    /** Milliseconds that fetched strategies stay good. */
    public long getLoadExpired() {
        // 30 minutes: 30 × 60 × 1000 = 1,800,000 ms.
        return 30 * 60 * 1000;
    }

    /** Milliseconds a whole load may take. */
    public long loadAdTimeout() {
        return 60 * 1000;
    }

    public long getAdTrackerRetryInterval() {
        return 60 * 1000;
    }

    public boolean isEnable_permission() {
        return true;
    }

    /** The lowest adapter version the SDK works with. */
    public static int getRequireAdapterVersion(String channelName) {
        return 2000;
    }
}
