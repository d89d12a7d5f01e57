package com.misarel.gsp.android.dc;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the field schemas for each event, keyed by event name. Each private method builds one
 * event's field table and registers it in schemaMap under the same name as the method.
 */
public class SchemaSdkJava {

    /**
     * Every builder below puts into this map, so it must already exist before any of them runs. A
     * builder that runs twice replaces the earlier entry for its event rather than merging with
     * it.
     */
    private static Map schemaMap; // Schema map
    /**
     * One shared instance is put under most field names in every event. Changing its contents
     * changes every field that uses it at once. A field that needs different rules must get its
     * own map, as extractmap does.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;

    /**
     * The event fields go into a plain HashMap, so the put order below has no effect on lookup or
     * iteration. Putting the same field name twice would keep only the later value.
     */
    private static void useraction_mail() {
        // The capacity equals the number of puts below: 30 shared fields, then extractmap, then 10
        // more, for 41. It is only a sizing hint, so a wrong count changes allocation, not
        // content. Keep it in step when adding or removing fields.
        Map schema = new HashMap(41); // fields size

        HashMap schemaField;

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mail_type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mail_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the one field here not using the shared constant. It is typed "map" and
        // gets its own three-entry table. The flags are the strings "false", not Boolean values,
        // so readers must compare them as text.
        schemaField = new HashMap(3); // extractmap
        schemaField.put("type", "map");
        schemaField.put("mandatory", "false");
        schemaField.put("clientmandatory", "false");
        schema.put("extractmap", schemaField);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("bar_code", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // The key must match the event name callers look up. A typo here leaves the event without
        // a schema rather than failing at build time.
        schemaMap.put("useraction_mail", schema);
    }

    /**
     * Same layout as the other builders, with extra fields for this event such as the md5
     * variants, device_key, ua and channel fields.
     */
    private static void ad_click() {
        // 35 shared fields, then extractmap, then 11 more, for 47 puts.
        Map schema = new HashMap(47); // fields size

        HashMap schemaField;

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("csite", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("channel_id_creative", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ua", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid_md5", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id_md5", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("device_key_name", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("tag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("device_key", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ua_ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // A separate map per event, so editing one event's extractmap rules does not touch another
        // event's.
        schemaField = new HashMap(3); // extractmap
        schemaField.put("type", "map");
        schemaField.put("mandatory", "false");
        schemaField.put("clientmandatory", "false");
        schema.put("extractmap", schemaField);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei_md5", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_click", schema);
    }

    /**
     * Same layout as the other builders. te, ti and ts are added after extractmap like any other
     * shared field.
     */
    private static void user_logout_force() {
        // 26 shared fields, then extractmap, then 11 more, for 38 puts.
        Map schema = new HashMap(38); // fields size

        HashMap schemaField;

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schemaField = new HashMap(3); // extractmap
        schemaField.put("type", "map");
        schemaField.put("mandatory", "false");
        schemaField.put("clientmandatory", "false");
        schema.put("extractmap", schemaField);
        schema.put("te", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ti", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ts", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("user_logout_force", schema);
    }

    /**
     * Same layout as the other builders. This event has no open_id or sub_category but adds
     * category and channel_id.
     */
    private static void ad_impressions_usual() {
        // 25 shared fields, then extractmap, then 10 more, for 36 puts.
        Map schema = new HashMap(36); // fields size

        HashMap schemaField;

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schemaField = new HashMap(3); // extractmap
        schemaField.put("type", "map");
        schemaField.put("mandatory", "false");
        schemaField.put("clientmandatory", "false");
        schema.put("extractmap", schemaField);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_impressions_usual", schema);
    }

    /**
     * The largest table. Its fields are listed in a different order from the other events, which
     * is harmless because the map is unordered. Check for duplicates by name, not by position,
     * when editing.
     */
    private static void pay_order() {
        // 55 shared fields, then extractmap, then 7 more, for 63 puts.
        Map schema = new HashMap(63); // fields size

        HashMap schemaField;

        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // As in every event, extractmap is the only non-shared field, and it is added after all
        // the plain fields listed above it.
        schemaField = new HashMap(3); // extractmap
        schemaField.put("type", "map");
        schemaField.put("mandatory", "false");
        schemaField.put("clientmandatory", "false");
        schema.put("extractmap", schemaField);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("pay_order", schema);
    }

    /**
     * Same layout as the other builders, with the role-specific fields first_role and role_type.
     */
    private static void role_new() {
        // 27 shared fields, then extractmap, then 8 more, for 36 puts.
        Map schema = new HashMap(36); // fields size

        HashMap schemaField;

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("first_role", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schemaField = new HashMap(3); // extractmap
        schemaField.put("type", "map");
        schemaField.put("mandatory", "false");
        schemaField.put("clientmandatory", "false");
        schema.put("extractmap", schemaField);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registered under "role_new". The capacity here happens to match ad_impressions_usual's
        // 36, but the two field sets differ.
        schemaMap.put("role_new", schema);
    }

}
