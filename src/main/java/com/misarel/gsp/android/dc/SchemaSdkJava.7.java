package com.misarel.gsp.android.dc;
import java.util.HashMap;
import java.util.Map;

// Private static builders that fill the schemaMap with field schemas for several event types.
public class SchemaSdkJava {

    /**
     * Holds one field-schema map per event type, keyed by event name. Each builder below replaces
     * any earlier entry under its own name, so calling a builder twice leaves only the newest map.
     */
    private static Map schemaMap;


    /**
     * This single map object is shared by nearly every field of every event. Changing its contents
     * through any one field's entry changes the schema of all of them. A field that needs
     * different rules must get its own map, as extractmap does.
     */
    private final static Map COLCHECK_STRINGFALSE_CMFALSE;


    /**
     * ad_user_new 定义
     */
    private static void ad_user_new() {
        // The capacity is close to the field count but still lets the map grow once. It holds 54
        // entries, while HashMap(54) rounds up to a 64-slot table. With the default 0.75 load
        // factor, that table resizes once the size passes 48.
        Map schemaItem = new HashMap(54);
        // Keys are unique within one event. Putting the same name again replaces its rule rather
        // than adding a second one, so the field count would silently drop.
        schemaItem.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("csite",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("open_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("channel_id_creative",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("idfa_md5",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("ua",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("click_time",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("oaid_md5",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("android_id_md5",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("tag",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("is_new",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("rule_no",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("user_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("debug_match_type",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("channel_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("status",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("simulator",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("serial_number",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the only entry built per event. Its three values are the strings "map" and
        // "false", not booleans, so any reader of this schema must compare them as text.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // Stored under the literal key "extractmap", beside the plain fields. Code that walks the
        // schema sees it as just another field whose rule has type "map".
        schemaItem.put("extractmap",extractmap);
        schemaItem.put("boot_time",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("install_key",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        // Registration happens last, after the item is complete. Anything reading schemaMap in
        // between would not find a half-filled ad_user_new.
        schemaMap.put("ad_user_new", schemaItem);
    }


    /**
     * useraction_pve 定义
     */
    private static void useraction_pve() {
        // This map holds 54 entries, the same count as ad_user_new. The 64-slot table from
        // HashMap(54) resizes once it passes 48 of them.
        Map schemaItem = new HashMap(54);
        schemaItem.put("pve_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("tsumleader_level",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("open_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("score",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("is_boss_mode",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("difficulty",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("is_loop_mode",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("score_achieve",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("pass_level",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("is_daily_level",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("target_achieve",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("level_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("tsumleader_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("zone_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("passed",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("target",COLCHECK_STRINGFALSE_CMFALSE);
        // This is a fresh map per event, not shared. Editing this event's extractmap rule does not
        // affect the other events.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schemaItem.put("extractmap",extractmap);
        schemaItem.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("bar_code",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("tsumscore",COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier useraction_pve entry in schemaMap.
        schemaMap.put("useraction_pve", schemaItem);
    }


    /**
     * user_zombie 定义
     */
    private static void user_zombie() {
        // This map holds 36 entries. HashMap(36) gives a 64-slot table with a threshold of 48, so
        // this map never resizes.
        Map schemaItem = new HashMap(36);
        schemaItem.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // This event's extractmap has the same three string values as the others, but it is a
        // separate object.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schemaItem.put("extractmap",extractmap);
        schemaItem.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier user_zombie entry in schemaMap.
        schemaMap.put("user_zombie", schemaItem);
    }


    /**
     * user_logout 定义
     */
    private static void user_logout() {
        // This map holds 52 entries. HashMap(52) rounds up to 64 slots and resizes once it passes
        // 48 entries.
        Map schemaItem = new HashMap(52);
        schemaItem.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("current_stage",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("meta_level_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("results",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("seed_value",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("user_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("use_item",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("stage_time",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("utc_diff",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("stage_objective",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("stage_first",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("star",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("stage_rabbit",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("stage_finish",COLCHECK_STRINGFALSE_CMFALSE);
        // This event's extractmap has the same three string values as the others, but it is a
        // separate object.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schemaItem.put("extractmap",extractmap);
        schemaItem.put("app_name",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("event_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("algorithm_tag",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("ai_flag",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("stage_mode",COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier user_logout entry in schemaMap.
        schemaMap.put("user_logout", schemaItem);
    }


    /**
     * items_obtain 定义
     */
    private static void items_obtain() {
        // This map holds 53 entries. HashMap(53) rounds up to 64 slots and resizes once it passes
        // 48 entries.
        Map schemaItem = new HashMap(53);
        schemaItem.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("open_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("num",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("source",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("activity_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("mail_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        // The key is the string "extends". It is only a map key here, so the Java keyword does not
        // matter.
        schemaItem.put("extends",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("before_count",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("pay_value",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("zone_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("pay_type",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("after_count",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("star",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("item_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("item_name",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // This event's extractmap has the same three string values as the others, but it is a
        // separate object.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schemaItem.put("extractmap",extractmap);
        schemaItem.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("bar_code",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("user_level",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        schemaItem.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier items_obtain entry in schemaMap.
        schemaMap.put("items_obtain", schemaItem);
    }
}
