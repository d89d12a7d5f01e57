package com.misarel.gsp.android.dc;
import java.util.HashMap;
import java.util.Map;

// Private methods that build the field schemas of several event types and register them in the shared schema map.
public class SchemaSdkJava {
    /**
     * Every plain field in every schema points at this one shared descriptor object, so a change
     * to its contents would change all of those fields at once in every event type.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Each method below calls put on this map, so it must be assigned before any of them runs or
     * the call throws a NullPointerException. A second registration under the same event name
     * replaces the earlier schema.
     */
    private static Map schemaMap;

    /**
     * Register the schema of ad_overseas.
     */
    private static void ad_overseas() {
        // The initial capacity equals the number of fields added: 44 + extractmap + 5 = 50.
        // HashMap rounds this up to a 64-slot table that resizes past 48 entries, so this map
        // still resizes once while filling. A duplicate key would overwrite its earlier entry
        // without error and leave the count one short.
        Map m = new HashMap(50);
            m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("creative_name", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("adwords_matchtype", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("media_region", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("channel_id_creative", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("inventory_name", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("creative_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("media_language", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("is_test", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("campaign_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("data_source", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("ad_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("campaign_name", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("media_country", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("ad_name", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
            // extractmap is the only field that is not described by the shared constant. It gets
            // its own descriptor with type "map", built fresh in each method, so schemas never
            // share it. Its flags are the strings "false", not Boolean values, so any reader must
            // compare them as text.
            Map mapfv11 = new HashMap(3);
            mapfv11.put("type", "map");
            mapfv11.put("mandatory", "false");
            mapfv11.put("clientmandatory", "false");
            m.put("extractmap", mapfv11);
            m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("account_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
            // The schema is registered only after all of its fields are added, so the shared map
            // never holds a partly built entry for this event.
            m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);        schemaMap.put("ad_overseas", m);
    }

    /**
     * Register the schema of lvl_firstwin_before.
     */
    private static void lvl_firstwin_before() {
        // The capacity matches the 44 fields: 33 + extractmap + 10. That stays under the 48-entry
        // resize point of the 64-slot table.
        Map m = new HashMap(44);
            m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("result", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("use_item", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("stage_time", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("stage_first", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
            // This builds the same extractmap descriptor as in the other schemas, as a separate
            // map instance.
            Map mapfv11 = new HashMap(3);
            mapfv11.put("type", "map");
            mapfv11.put("mandatory", "false");
            mapfv11.put("clientmandatory", "false");
            m.put("extractmap", mapfv11);
            m.put("difficulty", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
            // Registering replaces any existing schema named lvl_firstwin_before.
            m.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);        schemaMap.put("lvl_firstwin_before", m);
    }

    /**
     * Register the schema of lvl_up.
     */
    private static void lvl_up() {
        // The capacity matches the 42 fields: 33 + extractmap + 8. That fits the 64-slot table
        // without a resize.
        Map m = new HashMap(42);
            m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("date_time", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("lv1_exp", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("lv1", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("module", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("lv2", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("lv2_exp", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
            // This builds a fresh extractmap descriptor for this schema only.
            Map mapfv11 = new HashMap(3);
            mapfv11.put("type", "map");
            mapfv11.put("mandatory", "false");
            mapfv11.put("clientmandatory", "false");
            m.put("extractmap", mapfv11);
            m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
            // Registering replaces any existing schema named lvl_up.
            m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);        schemaMap.put("lvl_up", m);
    }

    /**
     * Register the schema of pay_order_revise_10d.
     */
    private static void pay_order_revise_10d() {
        // The capacity matches the 51 fields: 44 + extractmap + 6. Like ad_overseas, this goes
        // past the 48-entry threshold of a 64-slot table, so the map resizes once while filling.
        Map m = new HashMap(51);
            m.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("state", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
            // This builds a fresh extractmap descriptor. Here and in every other schema it is the
            // only entry whose type is given as "map".
            Map mapfv11 = new HashMap(3);
            mapfv11.put("type", "map");
            mapfv11.put("mandatory", "false");
            mapfv11.put("clientmandatory", "false");
            m.put("extractmap", mapfv11);
            m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
            // Registering replaces any existing schema named pay_order_revise_10d.
            m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);        schemaMap.put("pay_order_revise_10d", m);
    }

    /**
     * Register the schema of useraction_friend.
     */
    private static void useraction_friend() {
        // The capacity matches the 40 fields: 29 + extractmap + 10. Keeping it equal to the field
        // count makes any added or removed field easy to check against it.
        Map m = new HashMap(40);
            m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("friend_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
            // This builds a fresh extractmap descriptor for this schema only.
            Map mapfv11 = new HashMap(3);
            mapfv11.put("type", "map");
            mapfv11.put("mandatory", "false");
            mapfv11.put("clientmandatory", "false");
            m.put("extractmap", mapfv11);
            m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("bar_code", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("category", COLCHECK_STRINGFALSE_CMFALSE);
            m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
            // Registering replaces any existing schema named useraction_friend.
            m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);        schemaMap.put("useraction_friend", m);
    }
}
