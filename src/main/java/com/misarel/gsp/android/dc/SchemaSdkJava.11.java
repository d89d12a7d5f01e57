package com.misarel.gsp.android.dc;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one column-rule map per event name. Each event's columns are filled into a local map first
 * and only stored under the event name once complete.
 */
public class SchemaSdkJava
{
    /**
     * A single map instance is shared as the rule for nearly every column of every event. Changing
     * its contents changes the rule for all of them at once, so give a column its own map if it
     * needs a different rule.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Must be non-null before any builder method runs, because each builder ends by putting into
     * it. Storing under an existing event name replaces that event's earlier column map.
     */
    private static Map schemaMap;
    
    /**
     * Builds the column rules for the "currency_obtain" event. Column keys must stay unique,
     * because a repeated put silently replaces the earlier rule instead of adding a column.
     */
    private static void currency_obtain() {
        // The map ends with 59 entries, the same number passed as the capacity. With the default
        // load factor, 59 rounds up to a 64-bucket table with a resize threshold of 48, so the
        // table still grows once while being filled.
        final Map<String, Map> map = new HashMap<String, Map>(59);
        map.put("sub_platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("open_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("num", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("high_stage", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("activity_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("current_stage", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mail_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("module", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("extends", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_value", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("recharge_cash2", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("recharge_cash1", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("zone_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("currency", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_type", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("cost", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("item_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coin2", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coin1", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("free_cash2", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("free_cash1", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // Unlike the other columns, "extractmap" gets its own map with type "map" instead of the
        // shared rule. Each event builds a fresh copy, so editing one event's extractmap rule does
        // not touch the others.
        final Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        // Inserting this in the middle of the list has no effect on lookups, because HashMap keeps
        // no insertion order.
        map.put("extractmap", map2);
        map.put("carrier", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("bar_code", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_level", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // The event is only visible to lookups after this put, so a lookup made before this
        // builder runs finds no "currency_obtain" entry.
        SchemaSdkJava.schemaMap.put("currency_obtain", map);
    }
    
    /**
     * Builds the column rules for the "useraction_task" event. Keys must be unique, as in the
     * other builders.
     */
    private static void useraction_task() {
        // The map ends with 47 entries. A capacity of 47 becomes a 64-bucket table with a
        // threshold of 48, so it fills without resizing, but adding two more columns would trigger
        // a resize.
        final Map<String, Map> map = new HashMap<String, Map>(47);
        map.put("dcsession_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("open_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("key_point", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("zone_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("quest_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("chest_type", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("after_point", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // This is a separate extractmap rule for this event only; it is not the same instance as
        // the ones in the other events.
        final Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        map.put("extractmap", map2);
        map.put("quest_progress", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("quest_category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("stage", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("bar_code", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("chest_level", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the finished map under "useraction_task", replacing any earlier map stored
        // under that name.
        SchemaSdkJava.schemaMap.put("useraction_task", map);
    }
    
    /**
     * Builds the column rules for the "currency_consume" event. It has the currency_obtain columns
     * plus consume-specific ones such as "rmb", "goods_id" and "revenue_cost".
     */
    private static void currency_consume() {
        // The map ends with 61 entries. The 64-bucket table has a threshold of 48, so it resizes
        // once to 128 buckets while being filled.
        final Map<String, Map> map = new HashMap<String, Map>(61);
        map.put("sub_platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("open_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("rmb", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("num", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("high_stage", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("main_account", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("activity_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("current_stage", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_name", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("second_account", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("recharge_cash2", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("recharge_cash1", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("zone_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("currency", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("cost", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("item_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coin2", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coin1", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("free_cash2", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("free_cash1", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // This extractmap rule belongs to this event only; changing it leaves the other events
        // unchanged.
        final Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        map.put("extractmap", map2);
        map.put("carrier", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("bar_code", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_type", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("revenue_cost", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("stage_mode", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the finished map under "currency_consume", replacing any earlier map stored
        // under that name.
        SchemaSdkJava.schemaMap.put("currency_consume", map);
    }
    
    /**
     * Builds the column rules for the "user_load" event, including "is_new", "install_key", "step"
     * and "viral_id".
     */
    private static void user_load() {
        // The map ends with 40 entries, which fits under the threshold of 48 for a 64-bucket table
        // without resizing.
        final Map<String, Map> map = new HashMap<String, Map>(40);
        map.put("dcsession_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_interval", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("is_new", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // This event keeps its own extractmap rule, built fresh each time the method runs.
        final Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        map.put("extractmap", map2);
        map.put("vaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("install_key", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("step", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("viral_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the finished map under "user_load", replacing any earlier map stored under
        // that name.
        SchemaSdkJava.schemaMap.put("user_load", map);
    }
    
    /**
     * Builds the column rules for the "ad_impressions_inpush" event, including "star", "user_id",
     * "channel_id", "t1" and "status".
     */
    private static void ad_impressions_inpush() {
        // The map ends with 41 entries, which stays under the threshold of 48 for a 64-bucket
        // table.
        final Map<String, Map> map = new HashMap<String, Map>(41);
        map.put("dcsession_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("star", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // This event keeps its own extractmap rule, separate from the other events.
        final Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        map.put("extractmap", map2);
        map.put("vaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("channel_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("t1", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("status", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the finished map under "ad_impressions_inpush", replacing any earlier map
        // stored under that name.
        SchemaSdkJava.schemaMap.put("ad_impressions_inpush", map);
    }
}
