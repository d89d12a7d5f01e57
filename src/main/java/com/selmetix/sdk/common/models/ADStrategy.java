/*
 * One strategy entry as Gson reads it from the strategy server's JSON, with field names matching
 * its keys. It also holds load-time state: readyTime marks when the ad became ready and drives
 * expiry, and sig_load_id ties the entry to a load.
 */
package com.selmetix.sdk.common.models;

import java.util.HashMap;
import java.util.Map;

/**
 * One mediation strategy from the strategy server: which network serves the placement, with its
 * ids and options.
 */
public class ADStrategy {
    private String name;
    private String placement_id;
    private String sig_placement_id;
    private String app_id;
    private String app_key;
    private String adapter_class;
    /**
     * Can still end up null, for example when the JSON holds an explicit null, so getOptions
     * recreates it before use.
     */
    private Map<String, Object> options = new HashMap<>();
    /** Seconds a loaded ad stays good; 0 for no limit. */
    private long expired_time;
    private boolean extra_close_callback;
    /**
     * Transient, so Gson neither reads it from the server nor writes it out; 0 means not ready.
     */
    private transient long readyTime;
    private String sig_load_id;

    public String getName() {
        return name;
    }

    public String getPlacement_id() {
        // A missing id reads as an empty string.
        return placement_id == null ? "" : placement_id;
    }

    public String getSig_placement_id() {
        return sig_placement_id;
    }

    public String getAppId() {
        return app_id;
    }

    public String getAppKey() {
        return app_key;
    }

    public String getAdapterClass() {
        return adapter_class;
    }

    public Map<String, Object> getOptions() {
        if (options == null) {
            options = new HashMap<>();
        }
        return options;
    }

    public void addOptions(HashMap<String, String> extra) {
        if (extra != null) {
            // Keys already present are overwritten by the extra values.
            getOptions().putAll(extra);
        }
    }

    public boolean isExtraCloseCallBack() {
        return extra_close_callback;
    }

    public void setReady() {
        readyTime = System.currentTimeMillis();
    }

    public void resetReady() {
        readyTime = 0;
    }

    public long getReadyTime() {
        return readyTime;
    }

    /** Whether the loaded ad has outlived its expired_time. */
    public boolean isExpired() {
        // A zero in either field means no check: no limit, or not ready yet. With expired_time
        // 300, the ad expires once more than 300000 ms have passed since setReady.
        return expired_time > 0 && readyTime > 0 && System.currentTimeMillis() - readyTime > expired_time * 1000;
    }

    public void setSig_load_id(String sig_load_id) {
        this.sig_load_id = sig_load_id;
    }

    public String getSig_load_id() {
        return sig_load_id;
    }

    @Override
    public String toString() {
        return "ADStrategy{name='" + name + "', placement_id='" + placement_id + "', sig_placement_id='" + sig_placement_id
                + "', adapter_class='" + adapter_class + "'}";
    }
}
