package com.misarel.gsp.android.dc;

import java.util.HashMap;
import java.util.Map;

// Column schema definitions for the data-collection event tables.
public class SchemaSdkJava {

    /**
     * One descriptor instance shared by every plain column of every table below. Changing its
     * contents changes all of those columns together, so a column needing different settings needs
     * its own map, as extractmap has.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;

    /**
     * Maps a table name to that table's column map. Each builder method below adds exactly one
     * table, and a second call with the same name replaces the earlier entry.
     */
    private static Map schemaMap;

    /**
     * Registers the useraction_qualify table with 44 columns. Every column uses the shared
     * descriptor except extractmap.
     */
    private static void useraction_qualify() {
        // 44 is the exact column count. HashMap rounds the capacity to 64, and with the 0.75 load
        // factor the resize threshold is 48, so filling this map never triggers a rehash.
        Map useraction_qualifyMap = new HashMap(44);
        useraction_qualifyMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("section", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("sub_section", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("season", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("sub_ranking", COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the only column that gets its own map, because its type is "map" rather
        // than the shared descriptor's. Both mandatory flags are stored as the strings "false",
        // not as booleans, so readers must compare strings.
        Map extractmapColumn = new HashMap(3);
        extractmapColumn.put("type", "map");
        extractmapColumn.put("mandatory", "false");
        extractmapColumn.put("clientmandatory", "false");
        useraction_qualifyMap.put("extractmap", extractmapColumn);
        useraction_qualifyMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("bar_code", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("ranking", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_qualifyMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registration comes last, so no reader of schemaMap sees a half-filled column map from
        // this method. That holds within a single thread only, since schemaMap is a plain static
        // field.
        schemaMap.put("useraction_qualify", useraction_qualifyMap);
    }

    /**
     * Registers the user_old table with 35 columns. It has install_key but no open_id, zone_id,
     * category or bar_code.
     */
    private static void user_old() {
        // 35 matches the column count. The capacity rounds to 64, with a threshold of 48.
        Map user_oldMap = new HashMap(35);
        user_oldMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // Built separately for the same reason as in useraction_qualify. It is a fresh map per
        // table, so editing one table's extractmap spec does not affect the others.
        Map extractmapColumn = new HashMap(3);
        extractmapColumn.put("type", "map");
        extractmapColumn.put("mandatory", "false");
        extractmapColumn.put("clientmandatory", "false");
        user_oldMap.put("extractmap", extractmapColumn);
        user_oldMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_oldMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("user_old", user_oldMap);
    }

    /**
     * Registers the useraction_album table with 40 columns. It adds family_id and keeps category
     * and bar_code.
     */
    private static void useraction_album() {
        // 40 matches the column count. The capacity rounds to 64, with a threshold of 48.
        Map useraction_albumMap = new HashMap(40);
        useraction_albumMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("family_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This is the per-table extractmap spec, with type "map" and both mandatory flags set to
        // "false".
        Map extractmapColumn = new HashMap(3);
        extractmapColumn.put("type", "map");
        extractmapColumn.put("mandatory", "false");
        extractmapColumn.put("clientmandatory", "false");
        useraction_albumMap.put("extractmap", extractmapColumn);
        useraction_albumMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("bar_code", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_albumMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("useraction_album", useraction_albumMap);
    }

    /**
     * Registers the user_active table with 45 columns. It adds fields such as dcsdkver, gofront,
     * simulator, serial_number, boot_time, user_level and channel_id.
     */
    private static void user_active() {
        // 45 matches the column count. The capacity rounds to 64, which stays under the threshold
        // of 48.
        Map user_activeMap = new HashMap(45);
        user_activeMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("dcsdkver", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("gofront", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("simulator", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This is the per-table extractmap spec, with the same three settings as the other tables.
        Map extractmapColumn = new HashMap(3);
        extractmapColumn.put("type", "map");
        extractmapColumn.put("mandatory", "false");
        extractmapColumn.put("clientmandatory", "false");
        user_activeMap.put("extractmap", extractmapColumn);
        user_activeMap.put("boot_time", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("user_level", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        user_activeMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("user_active", user_activeMap);
    }

    /**
     * Registers the pay_order_revise_1d table with 62 columns. It holds order and payment fields
     * such as order_id, pay_amount, pay_amount_usd, coins and goods_id.
     */
    private static void pay_order_revise_1d() {
        // 62 matches the column count. The capacity rounds to 64, whose 0.75 threshold is 48, so
        // the table doubles to 128 once while it is being filled.
        Map pay_order_revise_1dMap = new HashMap(62);
        pay_order_revise_1dMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Column names are map keys, so insertion order carries no meaning. A name repeated in one
        // table keeps only its last put, which would silently shrink the column count.
        pay_order_revise_1dMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // This is the per-table extractmap spec, again the only column here that does not use the
        // shared descriptor.
        Map extractmapColumn = new HashMap(3);
        extractmapColumn.put("type", "map");
        extractmapColumn.put("mandatory", "false");
        extractmapColumn.put("clientmandatory", "false");
        pay_order_revise_1dMap.put("extractmap", extractmapColumn);
        pay_order_revise_1dMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_revise_1dMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("pay_order_revise_1d", pay_order_revise_1dMap);
    }

}
