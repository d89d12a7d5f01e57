package com.misarel.gsp.android.dc;
import java.util.HashMap;
import java.util.Map;

/*
 * Builds the schema maps for the useraction_main_ui, user_guid, ad_user_active
 * and ad_monetization_show events and registers them in schemaMap.
 */
public class SchemaSdkJava
{

/**
 * Every ordinary column in all four events points at this one shared object, so a change made
 * through any entry shows up in every column of every event. A column that needs different
 * settings must get its own map, as extractmap does.
 */
private static final Map COLCHECK_STRINGFALSE_CMFALSE;
/**
 * Keyed by event name. Each builder method stores its finished column map here, and calling a
 * builder again replaces that event's earlier entry rather than merging into it.
 */
private static Map schemaMap;

/**
 * Builds the 42-column schema for useraction_main_ui: 41 columns that share the common settings,
 * plus extractmap. schemaMap must already hold a map before this runs, or the final put fails.
 */
private static void useraction_main_ui()
{
    // The capacity 42 equals the number of columns put below: 31 before extractmap, extractmap
    // itself and 10 after it. Keep it in step when columns are added or removed.
    Map<String, Object> eshm = new HashMap<String, Object>(42);
    eshm.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("has_chest", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("has_reward", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("has_finish_quest", COLCHECK_STRINGFALSE_CMFALSE);
    // extractmap is the only column here with type "map". It still has mandatory and
    // clientmandatory off, stored as the strings "false" and not as Boolean values, so readers
    // must compare text.
    Map<String, Object> extractmap_map = new HashMap<String, Object>(3);
    extractmap_map.put("type", "map");
    extractmap_map.put("mandatory", "false");
    extractmap_map.put("clientmandatory", "false");
    // Insertion order carries no meaning, since HashMap keeps none. Putting a column name a second
    // time silently overwrites the first entry, so each name must appear once per event.
    eshm.put("extractmap", extractmap_map);
    eshm.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("bar_code", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("category", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("useraction_main_ui", eshm);
}

/**
 * Builds the 38-column schema for user_guid. Unlike useraction_main_ui it adds sub_platform,
 * user_level and step, and it has no has_chest, has_reward, has_finish_quest, sub_category,
 * category or bar_code.
 */
private static void user_guid()
{
    // 38 is the column count: 27 before extractmap, extractmap itself and 10 after it.
    Map<String, Object> eshm = new HashMap<String, Object>(38);
    eshm.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    // This is the same type-map and both-flags-false shape as in the other events. It is built
    // again as a separate object, so editing one event's extractmap does not touch another's.
    Map<String, Object> extractmap_map = new HashMap<String, Object>(3);
    extractmap_map.put("type", "map");
    extractmap_map.put("mandatory", "false");
    extractmap_map.put("clientmandatory", "false");
    eshm.put("extractmap", extractmap_map);
    eshm.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("user_level", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("step", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("user_guid", eshm);
}

/**
 * Builds the 52-column schema for ad_user_active. It adds attribution columns such as channel_id,
 * channel_id_creative, click_time, install_key, rule_no, debug_match_type and the _md5 device
 * identifiers. It has no open_id.
 */
private static void ad_user_active()
{
    // 52 is the column count: 44 before extractmap, extractmap itself and 7 after it.
    Map<String, Object> eshm = new HashMap<String, Object>(52);
    eshm.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("channel_id_creative", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("dcsdkver", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("idfa_md5", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("ua", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("click_time", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("oaid_md5", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("android_id_md5", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("tag", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("rule_no", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("debug_match_type", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("status", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("simulator", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    // The non-string column for this event. Its flags mirror the shared settings, with both false.
    Map<String, Object> extractmap_map = new HashMap<String, Object>(3);
    extractmap_map.put("type", "map");
    extractmap_map.put("mandatory", "false");
    extractmap_map.put("clientmandatory", "false");
    eshm.put("extractmap", extractmap_map);
    eshm.put("boot_time", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("category", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("ad_user_active", eshm);
}

/**
 * Builds the 50-column schema for ad_monetization_show. It adds the ad and reward columns, such as
 * ad_type, ad_result, ad_state, ad_source, ad_session_id, reward_name, reward_num, reward_type,
 * get_reward, error_code, and the main or sub scene and feature columns.
 */
private static void ad_monetization_show()
{
    // 50 is the column count: 42 before extractmap, extractmap itself and 7 after it.
    Map<String, Object> eshm = new HashMap<String, Object>(50);
    eshm.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("ad_type", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("reward_name", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("ad_result", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("main_scene", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("ad_state", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("sub_scene", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("reward_num", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("error_code", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("reward_type", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("sub_feature", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("ad_source", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("get_reward", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    // The extractmap for this event, again a fresh map typed "map" with neither flag required.
    Map<String, Object> extractmap_map = new HashMap<String, Object>(3);
    extractmap_map.put("type", "map");
    extractmap_map.put("mandatory", "false");
    extractmap_map.put("clientmandatory", "false");
    eshm.put("extractmap", extractmap_map);
    eshm.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("main_feature", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("ad_session_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("category", COLCHECK_STRINGFALSE_CMFALSE);
    eshm.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    // The event name used as the key must match the name callers look up. A misspelling here
    // leaves the real name with no schema entry.
    schemaMap.put("ad_monetization_show", eshm);
}

}
