package com.misarel.gsp.android.dc;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds static helpers that build field schema maps for several event types
 * and register them in the shared schema map.
 */
public class SchemaSdkJava {
    /**
     * Keys are event names and values are that event's field map. Each builder below puts one
     * entry here, so schemaMap must be non-null before any builder runs, or the put throws
     * NullPointerException.
     */
    private static Map schemaMap;
    /**
     * One descriptor map is shared as the value of nearly every field in every event schema.
     * Changing its contents changes every field that uses it. A field that needs different rules
     * must get its own map, as "extractmap" does below.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;

    /**
     * Builds the field schema for event "data_9" and registers it under that name.
     */
    private static void data_9() {
        // The capacity equals the 82 fields put below. HashMap rounds 82 up to a table of 128 with
        // a resize threshold of 96 at load factor 0.75, so filling it never resizes. Adding fields
        // past 96 would still work but would resize once.
        Map event = new HashMap(82);
        event.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("friendship", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("free_cash", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("tsum_amount_sr", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("level_silver", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("star_amount", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("friend_active_num", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("recharge_cash", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("building_data", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("key_pregress", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("total_num", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("game_coin", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("tsum_amount_ssr", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("bronze_medal", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("exp", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("energy", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("level_bronze", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("level_golden", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("tsum_amount_all", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("tsum_amount_2", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("tsum_amount_1", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("tsum_amount_6", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("friend_num", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("tsum_amount_5", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("tsum_amount_4", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("tsum_amount_3", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("login_num", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("vip_level", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("coin", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("level_data", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("challenge_step", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("tsum_data", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("building_1", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("album", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("building_2", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("building_3", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("building_amount", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("tsum_amount_n", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // "extractmap" is the only field here that is not a plain descriptor. It is typed "map",
        // and its flags are the strings "false", not booleans. It gets a fresh map so that the
        // shared descriptor is left unchanged.
        Map tmp = new HashMap(3);
        tmp.put("type", "map");
        tmp.put("mandatory", "false");
        tmp.put("clientmandatory", "false");
        event.put("extractmap", tmp);
        event.put("tsum_amount_r", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("album_data", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("material", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("happy_coin", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("history_recharge_cash", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("family_reward", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Put replaces any schema already stored under "data_9". Calling this builder twice leaves
        // one entry built by the last call.
        schemaMap.put("data_9", event);
    }

    /**
     * Builds the field schema for event "front_pay_order", which covers order, amount and balance
     * fields around a payment, and registers it under that name.
     */
    private static void front_pay_order() {
        // There are 79 fields below. A capacity of 79 gives a 128-slot table with a threshold of
        // 96, so no resize happens. Putting the same key twice would silently keep one entry and
        // leave the map with fewer fields than the capacity suggests.
        Map event = new HashMap(79);
        event.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("product_count", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("midas_real_save_num", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("product_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("before_recharge_cash", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("before_history_recharge_cash", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("midas_result_code", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("before_free_cash", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("gift_count", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("midas_pay_state", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("after_recharge_cash", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("after_free_cash", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("midas_extend_info", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("before_cash", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("after_cash", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // The nested descriptor for "extractmap" is built per event rather than shared, matching
        // the other builders.
        Map tmp = new HashMap(3);
        tmp.put("type", "map");
        tmp.put("mandatory", "false");
        tmp.put("clientmandatory", "false");
        event.put("extractmap", tmp);
        event.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("bar_code", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // This overwrites any previous "front_pay_order" entry.
        schemaMap.put("front_pay_order", event);
    }

    /**
     * Builds the field schema for event "ad_cpslog" and registers it under that name.
     */
    private static void ad_cpslog() {
        // There are 39 fields below. A capacity of 39 rounds to a 64-slot table with a threshold
        // of 48, so the map never resizes while it is filled.
        Map event = new HashMap(39);
        event.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("client_ip", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("user_agent", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // Only "extractmap" is typed "map". Every other field uses the shared descriptor.
        Map tmp = new HashMap(3);
        tmp.put("type", "map");
        tmp.put("mandatory", "false");
        tmp.put("clientmandatory", "false");
        event.put("extractmap", tmp);
        event.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("ua_base64", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("http_status", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        // This overwrites any previous "ad_cpslog" entry.
        schemaMap.put("ad_cpslog", event);
    }

    /**
     * Builds the field schema for event "useraction_gacha_result" and registers it under that
     * name.
     */
    private static void useraction_gacha_result() {
        // There are 40 fields below. A capacity of 40 gives a 64-slot table with a threshold of
        // 48, so there is no resize.
        Map event = new HashMap(40);
        event.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("tsum_list", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This builds a fresh "map"-typed descriptor for "extractmap", with both flags as the
        // string "false".
        Map tmp = new HashMap(3);
        tmp.put("type", "map");
        tmp.put("mandatory", "false");
        tmp.put("clientmandatory", "false");
        event.put("extractmap", tmp);
        event.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("bar_code", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // This overwrites any previous "useraction_gacha_result" entry.
        schemaMap.put("useraction_gacha_result", event);
    }
}
