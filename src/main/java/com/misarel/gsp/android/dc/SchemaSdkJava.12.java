package com.misarel.gsp.android.dc;
import java.util.HashMap;
import java.util.Map;

/*
 * Private helpers that each build the field definitions for one event schema and store them
 * in the shared schema map.
 */
public class SchemaSdkJava {

    /**
     * One definition object shared by every ordinary field in every schema here, so any change to
     * its contents changes all of those fields at once. The name suggests a string type with
     * mandatory and client-mandatory both false, but the contents are set outside these methods.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;

    /**
     * Maps each schema name to its field map. Each helper registers under a key equal to its own
     * method name. Calling a helper again replaces the earlier entry rather than adding a second
     * one.
     */
    private static Map schemaMap;

    /**
     * Registers the "visitor_del" schema: 35 shared-definition fields plus one "extractmap" field.
     */
    private static void visitor_del(){
        // The capacity argument equals the number of entries, 36. HashMap rounds it up to a
        // 64-slot table, whose resize threshold is 48 at a 0.75 load factor, so filling this map
        // never triggers a rehash. Keep the number in step if fields are added.
        HashMap<String,Object> visitor_del  = new HashMap(36);
        visitor_del.put("dcsession_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("sub_platform" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("server_time" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("clienttype" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("keyword_partition" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("gid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("keyword_location" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("clientpixel" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("networktype" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("platform" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("mac" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("clientsize" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("role_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("aaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("browser" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("keyword_level" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("udid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("lang" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("oaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("gameversion" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("client_time" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("clientversion" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("ip" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("idfa" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("equipment" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("time_zone" ,COLCHECK_STRINGFALSE_CMFALSE   );
        // Unlike the other fields, "extractmap" gets its own map per schema, so editing it here
        // affects only this schema. Its flags are stored as the strings "false", not Boolean
        // values, so readers must compare them as text.
        HashMap<String,Object> extractmap_visitor_del  =  new HashMap(3);
        extractmap_visitor_del.put("type","map");
        extractmap_visitor_del.put("mandatory","false");
        extractmap_visitor_del.put("clientmandatory","false");
        // Keys are unique within a schema. A repeated put with the same name would silently
        // overwrite the earlier definition, not add a second field.
        visitor_del.put("extractmap" ,extractmap_visitor_del );
        visitor_del.put("vaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("google_aid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("carrier" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("imei" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("wifi_mac" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("seq_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("android_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("channel_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        visitor_del.put("keyword_server" ,COLCHECK_STRINGFALSE_CMFALSE   );
        // Registration is the last step, so other code sees the map only after it is fully
        // populated.
        schemaMap.put("visitor_del",visitor_del);
    }

    /**
     * Registers the "game_install" schema. Compared with "visitor_del", it adds fields such as
     * "dcsdkver", "simulator", "serial_number", "boot_time", "install_key" and "category", and it
     * lacks "sub_platform".
     */
    private static void game_install(){
        // There are 40 entries in total: 39 shared-definition fields plus "extractmap". A capacity
        // of 40 becomes a 64-slot table with a threshold of 48, so there is no rehash while
        // filling.
        HashMap<String,Object> game_install  = new HashMap(40);
        game_install.put("dcsession_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("server_time" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("clienttype" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("keyword_partition" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("gid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("keyword_location" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("dcsdkver" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("clientpixel" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("networktype" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("mac" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("platform" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("clientsize" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("role_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("aaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("browser" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("keyword_level" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("udid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("lang" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("oaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("gameversion" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("simulator" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("client_time" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("clientversion" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("ip" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("idfa" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("equipment" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("serial_number" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("time_zone" ,COLCHECK_STRINGFALSE_CMFALSE   );
        // This is a separate "extractmap" definition owned by this schema alone. Its flags are the
        // strings "type"="map", "mandatory"="false" and "clientmandatory"="false".
        HashMap<String,Object> extractmap_game_install  =  new HashMap(3);
        extractmap_game_install.put("type","map");
        extractmap_game_install.put("mandatory","false");
        extractmap_game_install.put("clientmandatory","false");
        game_install.put("extractmap" ,extractmap_game_install );
        game_install.put("boot_time" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("vaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("google_aid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("carrier" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("install_key" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("imei" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("wifi_mac" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("seq_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("android_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("category" ,COLCHECK_STRINGFALSE_CMFALSE   );
        game_install.put("keyword_server" ,COLCHECK_STRINGFALSE_CMFALSE   );
        schemaMap.put("game_install",game_install);
    }


    /**
     * Registers the "lvl_first" schema, the largest here. It adds stage-related fields such as
     * "high_stage", "current_stage", "stage_first", "stage_time", "stage_mode", "result",
     * "use_item" and "difficulty".
     */
    private static void lvl_first(){
        // There are 44 entries in total: 43 shared fields plus "extractmap". A capacity of 44 also
        // rounds to 64 slots with a threshold of 48, leaving room for four more fields before a
        // resize.
        HashMap<String,Object> lvl_first  = new HashMap(44);
        lvl_first.put("dcsession_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("sub_platform" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("server_time" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("clienttype" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("keyword_partition" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("gid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("keyword_location" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("open_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("clientpixel" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("networktype" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("platform" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("high_stage" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("mac" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("clientsize" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("result" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("use_item" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("stage_time" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("role_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("aaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("browser" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("keyword_level" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("current_stage" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("udid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("lang" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("oaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("gameversion" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("client_time" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("clientversion" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("stage_first" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("ip" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("idfa" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("equipment" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("time_zone" ,COLCHECK_STRINGFALSE_CMFALSE   );
        // This schema has its own "extractmap" map. Its values are strings, matching the other
        // schemas.
        HashMap<String,Object> extractmap_lvl_first  =  new HashMap(3);
        extractmap_lvl_first.put("type","map");
        extractmap_lvl_first.put("mandatory","false");
        extractmap_lvl_first.put("clientmandatory","false");
        lvl_first.put("extractmap" ,extractmap_lvl_first );
        lvl_first.put("difficulty" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("vaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("google_aid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("carrier" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("imei" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("wifi_mac" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("seq_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("android_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("keyword_server" ,COLCHECK_STRINGFALSE_CMFALSE   );
        lvl_first.put("stage_mode" ,COLCHECK_STRINGFALSE_CMFALSE   );
        schemaMap.put("lvl_first",lvl_first);
    }

    /**
     * Registers the "msg_activate" schema. It adds "type", "src" and "viral_id" and omits
     * "sub_platform".
     */
    private static void msg_activate(){
        // There are 37 entries: 36 shared fields plus "extractmap". The table is 64 slots with a
        // threshold of 48.
        HashMap<String,Object> msg_activate  = new HashMap(37);
        msg_activate.put("dcsession_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("server_time" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("clienttype" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("keyword_partition" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("gid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("keyword_location" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("clientpixel" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("networktype" ,COLCHECK_STRINGFALSE_CMFALSE   );
        // A top-level field named "type" sits beside the "extractmap" definition, whose inner map
        // also has a "type" key. The two live in different maps and do not collide.
        msg_activate.put("type" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("platform" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("mac" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("clientsize" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("role_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("aaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("browser" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("keyword_level" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("udid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("lang" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("oaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("gameversion" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("client_time" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("clientversion" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("src" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("ip" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("idfa" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("equipment" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("time_zone" ,COLCHECK_STRINGFALSE_CMFALSE   );
        // A fresh "extractmap" definition for this schema only, with the same three string flags
        // as the others.
        HashMap<String,Object> extractmap_msg_activate  =  new HashMap(3);
        extractmap_msg_activate.put("type","map");
        extractmap_msg_activate.put("mandatory","false");
        extractmap_msg_activate.put("clientmandatory","false");
        msg_activate.put("extractmap" ,extractmap_msg_activate );
        msg_activate.put("vaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("carrier" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("google_aid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("imei" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("wifi_mac" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("viral_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("seq_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("android_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        msg_activate.put("keyword_server" ,COLCHECK_STRINGFALSE_CMFALSE   );
        schemaMap.put("msg_activate",msg_activate);
    }

    /**
     * Registers the "useraction_set" schema. It extends the common fields with "sub_category",
     * "category", "zone_id", "bar_code", "bgm", "se", "shock" and "open_id".
     */
    private static void useraction_set(){
        // There are 42 entries: 41 shared fields plus "extractmap". The capacity rounds to 64
        // slots with a threshold of 48.
        HashMap<String,Object> useraction_set  = new HashMap(42);
        useraction_set.put("dcsession_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("server_time" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("clienttype" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("keyword_partition" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("gid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("keyword_location" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("sub_category" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("open_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("bgm" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("clientpixel" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("networktype" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("platform" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("mac" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("clientsize" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("zone_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("se" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("role_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("aaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("browser" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("keyword_level" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("udid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("lang" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("oaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("gameversion" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("client_time" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("clientversion" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("ip" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("idfa" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("shock" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("equipment" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("time_zone" ,COLCHECK_STRINGFALSE_CMFALSE   );
        // A separate "extractmap" definition owned by this schema, with its flags stored as
        // strings.
        HashMap<String,Object> extractmap_useraction_set  =  new HashMap(3);
        extractmap_useraction_set.put("type","map");
        extractmap_useraction_set.put("mandatory","false");
        extractmap_useraction_set.put("clientmandatory","false");
        useraction_set.put("extractmap" ,extractmap_useraction_set );
        useraction_set.put("vaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("carrier" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("google_aid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("bar_code" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("imei" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("wifi_mac" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("seq_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("category" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("android_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_set.put("keyword_server" ,COLCHECK_STRINGFALSE_CMFALSE   );
        schemaMap.put("useraction_set",useraction_set);
    }

    /**
     * Registers the "useraction_unknown_category" schema. It has the same fields as
     * "useraction_set" except "bgm", "se" and "shock".
     */
    private static void useraction_unknown_category(){
        // There are 39 entries: 38 shared fields plus "extractmap". The table is 64 slots with a
        // threshold of 48.
        HashMap<String,Object> useraction_unknown_category  = new HashMap(39);
        useraction_unknown_category.put("dcsession_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("server_time" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("clienttype" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("keyword_partition" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("gid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("keyword_location" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("sub_category" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("open_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("clientpixel" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("networktype" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("platform" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("mac" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("clientsize" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("zone_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("role_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("aaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("browser" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("keyword_level" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("udid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("lang" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("oaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("gameversion" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("client_time" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("clientversion" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("ip" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("idfa" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("equipment" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("time_zone" ,COLCHECK_STRINGFALSE_CMFALSE   );
        // A separate "extractmap" definition for this schema, with the same three string flags as
        // the other schemas.
        HashMap<String,Object> extractmap_useraction_unknown_category  =  new HashMap(3);
        extractmap_useraction_unknown_category.put("type","map");
        extractmap_useraction_unknown_category.put("mandatory","false");
        extractmap_useraction_unknown_category.put("clientmandatory","false");
        useraction_unknown_category.put("extractmap" ,extractmap_useraction_unknown_category );
        useraction_unknown_category.put("vaid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("carrier" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("google_aid" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("bar_code" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("imei" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("wifi_mac" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("seq_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("category" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("android_id" ,COLCHECK_STRINGFALSE_CMFALSE   );
        useraction_unknown_category.put("keyword_server" ,COLCHECK_STRINGFALSE_CMFALSE   );
        // The key must match the schema name that lookups use. Renaming the method alone does not
        // change it.
        schemaMap.put("useraction_unknown_category",useraction_unknown_category);
    }


}
