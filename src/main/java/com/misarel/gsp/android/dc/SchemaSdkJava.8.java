package com.misarel.gsp.android.dc;

import java.util.HashMap;
import java.util.Map;

/*
 * Builds the field schemas for several event types and stores each one in the
 * shared schema map.
 */
public class SchemaSdkJava {
    /**
     * One map instance is shared by every plain field entry in every schema, so changing its
     * contents changes all of those fields at once. Give a field its own map if it needs different
     * rules.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Maps each event type name to its field schema. The builders below write into this map
     * without checking it, so it must be assigned before any of them runs.
     */
    private static Map schemaMap;

    /**
     * Builds the schema for "pay_order_5min". It matches "pay_success_1mon" except for the extra
     * "state" and "state_info" fields. Keep the two in step when a shared field changes.
     */
    private static void pay_order_5min() {
        // The capacity equals the entry count: 55 plain fields, then "extractmap", then 7 more,
        // for 63. HashMap rounds 63 up to 64, and with the default 0.75 load factor it resizes
        // once after 48 entries. The number is a sizing hint, not a limit, and should be updated
        // when fields are added.
        Map map = new HashMap(63);
        map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // "extractmap" is the only field whose schema is its own map rather than the shared one.
        // Its type is "map", and both flags are the strings "false" rather than booleans, so
        // readers must compare them as text. A fresh three-entry map is built for each event, so
        // changing one event's copy leaves the others alone.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Storing the schema replaces any earlier entry under the same name. Calling this again
        // rebuilds the schema rather than merging into the old one.
        schemaMap.put("pay_order_5min", map);
    }

    /**
     * Builds the schema for "items_consume". This event uses the key "extends", while the pay
     * events use "extend". Field names are matched exactly, so the spelling must not be unified
     * without also changing the data that is checked.
     */
    private static void items_consume() {
        // 42 plain fields, "extractmap", then 7 more make 50 entries. HashMap rounds this up to a
        // table of 64, with a resize threshold of 48.
        Map map = new HashMap(50);
        map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("activity_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_use", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("extends", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("before_count", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("after_count", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("item_name", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This is the same three-entry "map" schema as in the other events, built as a separate
        // instance.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("bar_code", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("items_consume", map);
    }

    /**
     * Builds the schema for "pay_success_1mon". It has the same fields as "pay_order_5min" minus
     * "state" and "state_info".
     */
    private static void pay_success_1mon() {
        // 54 plain fields, "extractmap", then 6 more make 61 entries.
        Map map = new HashMap(61);
        map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // This replaces any earlier schema stored under "pay_success_1mon".
        schemaMap.put("pay_success_1mon", map);
    }

    /**
     * Builds the schema for "ad_adlog". Of these events, only this one has "client_ip",
     * "user_agent" and "http_status". It has no "sub_platform".
     */
    private static void ad_adlog() {
        // 27 plain fields, "extractmap", then 10 more make 38 entries.
        Map map = new HashMap(38);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_agent", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("http_status", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_adlog", map);
    }

    /**
     * Builds the schema for "user_guid_comp", the smallest set here. It has the common device and
     * session fields with no event-specific ones.
     */
    private static void user_guid_comp() {
        // 26 plain fields, "extractmap", then 8 more make 35 entries.
        Map map = new HashMap(35);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // This replaces any earlier schema stored under "user_guid_comp".
        schemaMap.put("user_guid_comp", map);
    }

}
