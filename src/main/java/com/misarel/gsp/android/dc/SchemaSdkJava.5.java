package com.misarel.gsp.android.dc;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds per-event column schemas. Each builder method below maps a column name to a descriptor and
 * registers the result in schemaMap under the event name. A column missing from an event's map is
 * simply absent from that event's schema.
 */
public class SchemaSdkJava {

    /**
     * One descriptor instance is shared by nearly every column of every event. Changing its
     * contents changes all of them at once, so a column that needs different rules must get its
     * own map, the way extractmap does.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Each builder calls put on this map without a null check, so it must already hold a map
     * before any builder runs. Keys are event names. Calling a builder a second time replaces that
     * event's schema rather than merging into it.
     */
    private static Map schemaMap;

    /**
     * Builds the schema for the pay_success event. The keys are unique within the method. A
     * repeated put would silently overwrite the earlier descriptor and would not raise an error.
     */
    private static void pay_success() {
        // The 61 is only an initial sizing hint, not a cap on columns. HashMap rounds it up to a
        // 64-slot table and resizes after 48 entries at the default 0.75 load factor. This map
        // holds more than 48 columns, so it will grow once while being filled.
        Map map = new HashMap(61);
        map.put("sub_platform",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_appid",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_time",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("language",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount_usd",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientdetail",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_date",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("create_time",
                COLCHECK_STRINGFALSE_CMFALSE);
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
        map.put("keyword_server",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("supplier_currency",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_detail",
                COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the only column here that gets its own descriptor instead of the shared
        // one. Its type is "map", and both the mandatory and clientmandatory flags are false. A
        // fresh map is built per event, so editing it in one schema does not affect the others.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // This put must come after the three entries above. The schema stores a reference to the
        // map rather than a snapshot, so any later change to extractmap would also show up here.
        map.put("extractmap", extractmap);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ori_channel_id",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Registration happens last, so schemaMap only ever holds a fully populated map for this
        // event.
        schemaMap.put("pay_success", map);
    }

    /**
     * Builds the schema for pay_success_revise_10d. This is a narrower set than pay_success. It
     * drops language, qpon, clientdetail, create_time, qpamt, extend, dbid, locale, duration,
     * supplier_currency and goods_detail, so those columns are not part of this event's schema.
     * Adding one back means adding a put here as well.
     */
    private static void pay_success_revise_10d() {
        // The initial capacity of 50 rounds up to a 64-slot table with a 48-entry threshold. This
        // map holds more than 48 columns, so it will resize once while being filled.
        Map map = new HashMap(50);
        map.put("sub_platform",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_appid",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_time",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount_usd",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_date",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a separate extractmap instance with the same three settings as in pay_success.
        // It is not shared with the other events.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ori_channel_id",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("pay_success_revise_10d", map);
    }

    /**
     * Builds the schema for pay_return. It contains the pay_success columns plus state,
     * state_info, happy_coins, pay_date and gender, which appear only in this event.
     */
    private static void pay_return() {
        // The capacity of 66 rounds up to a 128-slot table with a 96-entry threshold, which is
        // above this map's column count, so no resize occurs while it is filled.
        Map map = new HashMap(66);
        map.put("sub_platform",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_appid",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_time",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("language",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount_usd",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientdetail",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_date",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("create_time",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("happy_coins",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_date", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gender", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("supplier_currency",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_detail",
                COLCHECK_STRINGFALSE_CMFALSE);
        // This is another per-event extractmap carrying the same type and flags. Keeping it
        // separate lets this event's extractmap rules change without touching the others.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ori_channel_id",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("pay_return", map);
    }

    /**
     * Builds the schema for pay_success_5min. It lists the same columns as pay_success and is
     * stored under its own key. An edit to one of the two schemas is not reflected in the other,
     * so both methods need the same change when their columns are meant to stay aligned.
     */
    private static void pay_success_5min() {
        Map map = new HashMap(61);
        map.put("sub_platform",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_appid",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_time",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("language",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount_usd",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientdetail",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_date",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("create_time",
                COLCHECK_STRINGFALSE_CMFALSE);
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
        map.put("keyword_server",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("supplier_currency",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_detail",
                COLCHECK_STRINGFALSE_CMFALSE);
        // This is yet another extractmap instance, configured exactly like the one in pay_success.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ori_channel_id",
                COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // The schema is registered under "pay_success_5min". This key must match the event name
        // that callers use to look up its schema in schemaMap.
        schemaMap.put("pay_success_5min", map);
    }
}
