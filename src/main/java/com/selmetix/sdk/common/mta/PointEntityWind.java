/*
 * Holds a tracking record that extends PointEntityBase with aggregation ids and several filter,
 * count and list values, all kept as plain strings. The static WindTracking factory fills the
 * inherited ac_type, category, adtype and placement id fields, and callers then set the extra
 * fields through the setters below. Each field declared here stays null until its setter is
 * called.
 */
package com.selmetix.sdk.common.mta;

public class PointEntityWind extends PointEntityBase {
    /**
     * Every field is a String, load_count included, so callers must turn numbers into text before
     * setting them.
     */
    private String aggr_channel_id;
    private String aggr_appid;
    private String aggr_placement_id;
    private String interval_filters;
    private String loading_filters;
    private String playing_filters;
    private String load_count;
    private String gdpr_filters;
    private String pldempty_filters;
    private String init_filters;
    private String vlist;


    /**
     * Arguments pass through unchanged, so a null argument stays null; the aggr_ and filter fields
     * are left unset and must be filled afterwards if needed.
     */
    public static PointEntityWind WindTracking(String category, String placementid, String adtype) {
        PointEntityWind pointEntityWind = new PointEntityWind();
        // ac_type is fixed to the string "6" for every record made here, while
        // PointEntityWindError uses "7".
        pointEntityWind.setAc_type("6");
        pointEntityWind.setCategory(category);
        pointEntityWind.setAdtype(adtype);
        pointEntityWind.setPlacement_id(placementid);
        return pointEntityWind;
    }

    public String getAggr_appid() {
        return aggr_appid;
    }

    public String getAggr_channel_id() {
        return aggr_channel_id;
    }

    public String getAggr_placement_id() {
        return aggr_placement_id;
    }

    public String getGdpr_filters() {
        return gdpr_filters;
    }

    public String getInit_filters() {
        return init_filters;
    }

    public String getInterval_filters() {
        return interval_filters;
    }

    public String getLoad_count() {
        return load_count;
    }

    public String getLoading_filters() {
        return loading_filters;
    }

    public String getPlaying_filters() {
        return playing_filters;
    }

    public String getPldempty_filters() {
        return pldempty_filters;
    }

    public String getVlist() {
        return vlist;
    }

    public void setAggr_appid(String aggr_appid) {
        this.aggr_appid = aggr_appid;
    }

    public void setAggr_channel_id(String aggr_channel_id) {
        this.aggr_channel_id = aggr_channel_id;
    }

    public void setAggr_placement_id(String aggr_placement_id) {
        this.aggr_placement_id = aggr_placement_id;
    }

    public void setGdpr_filters(String gdpr_filters) {
        this.gdpr_filters = gdpr_filters;
    }

    public void setInit_filters(String init_filters) {
        this.init_filters = init_filters;
    }

    public void setInterval_filters(String interval_filters) {
        this.interval_filters = interval_filters;
    }

    public void setLoad_count(String load_count) {
        this.load_count = load_count;
    }

    public void setLoading_filters(String loading_filters) {
        this.loading_filters = loading_filters;
    }

    public void setPlaying_filters(String playing_filters) {
        this.playing_filters = playing_filters;
    }

    public void setPldempty_filters(String pldempty_filters) {
        this.pldempty_filters = pldempty_filters;
    }

    /**
     * Like every setter in this class, it overwrites the previous value without any check, so
     * passing null clears it.
     */
    public void setVlist(String vlist) {
        this.vlist = vlist;
    }
}
