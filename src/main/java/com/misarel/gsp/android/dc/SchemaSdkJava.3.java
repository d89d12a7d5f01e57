package com.misarel.gsp.android.dc;
import java.util.HashMap;
import java.util.Map;

/**
 * Static schema table for the event types built here. Each event name maps to a column map, and
 * each column name maps to a descriptor map for that column.
 */
public class SchemaSdkJava {
    /**
     * One descriptor instance is shared by nearly every column of every event, so changing its
     * contents changes all of those columns at once. Give a column its own map if it needs
     * different rules.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;

    /**
     * Keyed by event name. Each builder below puts into it, so it must be created before any
     * builder runs. A builder that runs twice replaces its earlier entry rather than merging with
     * it.
     */
    private static Map schemaMap;

    /**
     * Builds the columns for "useraction_tsum". The initial capacity of 48 equals the number of
     * puts below: 47 shared-descriptor columns plus "extractmap". A HashMap sized 48 gets 64
     * buckets and resizes only above 48 entries, so this fill never rehashes.
     */
    private static void useraction_tsum(){
        // The map is a raw type because its values mix the shared descriptor with the
        // string-valued "extractmap" descriptor.
        Map  ti= new HashMap<String, Map>(48);
        ti.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("star_after", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("tsum_star", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("star_before", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("tsum_level", COLCHECK_STRINGFALSE_CMFALSE);
        // "extractmap" is the one column with its own descriptor. Its type is "map" and both
        // mandatory flags are "false". A new map is built for each event, so editing it here does
        // not affect other events.
        Map extractmap=new HashMap<String,String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // Keys are unique within a table. Putting a column name a second time would silently
        // replace its descriptor without adding a column.
        ti.put("extractmap", extractmap);
        ti.put("tsum_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("level_before", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("bar_code", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("level_after", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("sub_level_after", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("sub_level_before", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the table under the same name as this method. Lookups use this exact string.
        schemaMap.put("useraction_tsum", ti);
    }


    /**
     * Builds the columns for "front_pay_success", the largest table here. Its capacity of 77
     * matches 76 shared-descriptor columns plus "extractmap". That gives 128 buckets with room up
     * to 96 entries. Keep the number in step if columns are added.
     */
    private static void front_pay_success(){
        Map  ti= new HashMap<String, Map>(77);
        ti.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("product_count", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("midas_real_save_num", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("product_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("before_recharge_cash", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("before_history_recharge_cash", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("midas_result_code", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("before_free_cash", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gift_count", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("midas_pay_state", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("after_recharge_cash", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("after_free_cash", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("midas_extend_info", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("before_cash", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("after_cash", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // Declared as String-to-Object where the other events declare String-to-String. Because it
        // is used through a raw Map, both hold the same three string entries and behave the same.
        Map extractmap=new HashMap<String,Object>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        ti.put("extractmap", extractmap);
        ti.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("bar_code", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the payment table under "front_pay_success".
        schemaMap.put("front_pay_success", ti);
    }


    /**
     * Builds the columns for "user_new". The capacity of 44 equals 43 shared-descriptor columns
     * plus "extractmap", so the map fills without a resize (64 buckets, threshold 48).
     */
    private static void user_new(){
        Map  ti= new HashMap<String, Map>(44);
        ti.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        // "dcsdkver", "simulator", "serial_number", "boot_time", "install_key" and
        // "reg_channel_id" appear only in this event's table among those built here.
        ti.put("dcsdkver", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("reg_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("simulator", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap=new HashMap<String,String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        ti.put("extractmap", extractmap);
        ti.put("boot_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the new-user table under "user_new".
        schemaMap.put("user_new", ti);
    }


    /**
     * Builds the columns for "heartbeat_back". The capacity of 35 equals 34 shared-descriptor
     * columns plus "extractmap" (64 buckets, threshold 48). This table has no "open_id", "zone_id"
     * or "sub_platform" column, unlike "heartbeat_front".
     */
    private static void heartbeat_back(){
        Map  ti= new HashMap<String, Map>(35);
        ti.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        // "total_num" is the only column that sets this table apart from the shared device and
        // session columns.
        ti.put("total_num", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap=new HashMap<String,String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        ti.put("extractmap", extractmap);
        ti.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the table under "heartbeat_back". It is a separate entry from
        // "heartbeat_front" even though most columns overlap.
        schemaMap.put("heartbeat_back", ti);
    }


    /**
     * Builds the columns for "heartbeat_front". The capacity of 38 equals 37 shared-descriptor
     * columns plus "extractmap" (64 buckets, threshold 48).
     */
    private static void heartbeat_front(){
        Map  ti= new HashMap<String, Map>(38);
        ti.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // "cum_time" appears only in this heartbeat table. The back-end heartbeat table carries
        // "total_num" instead.
        ti.put("cum_time", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a separate "extractmap" descriptor with the same contents as the other events:
        // type "map", not mandatory, not client-mandatory.
        Map  extractmap= new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        ti.put("extractmap", extractmap);
        ti.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the table under "heartbeat_front".
        schemaMap.put("heartbeat_front", ti);
    }


}
