package com.misarel.gsp.android.dc;
import java.util.HashMap;
import java.util.Map;

// Builds the schema maps for several event types (useraction_photo, game_start, msg_send,
// useraction_build, useraction_store, msg_arrival) and stores each one in schemaMap.
public class SchemaSdkJava {
	/**
	 * One map instance is shared as the value of almost every column in every event below.
	 * Mutating it through any entry changes the rule for all of those columns at once. If one
	 * column needs a different rule, give it its own map, as extractmap does.
	 */
	private static final Map COLCHECK_STRINGFALSE_CMFALSE;
	/**
	 * Keyed by event name; each value maps a column name to its rule map. It must be non-null
	 * before any of the builder methods run, or their final put throws NullPointerException.
	 * Running a builder twice replaces that event's entry rather than merging into it.
	 */
	private static Map schemaMap;
	/**
	 * Builds the column schema for useraction_photo. The capacity 41 equals the number of entries
	 * put below (30 shared columns, extractmap, then 10 more). HashMap rounds 41 up to a 64-slot
	 * table with a resize threshold of 48, so adding up to 7 more columns causes no rehash.
	 */
	private static void useraction_photo() {
		Map event = new HashMap<String, Map<String, String>>(41);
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
		event.put("building_step", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("tsum_id", COLCHECK_STRINGFALSE_CMFALSE);
		// extractmap is the only column with its own rule map. Its type is "map", not the shared
		// string rule, and both mandatory flags are "false". It is a fresh instance per event, so
		// changing it here does not affect the other events.
		Map extractmap = new HashMap<String, String>(3);
		extractmap.put("type", "map");
		extractmap.put("mandatory", "false");
		extractmap.put("clientmandatory", "false");
		// Raw Map types let this String-to-String map sit beside the shared rule under the same
		// declared value type. Put order is irrelevant to a HashMap; a repeated column name would
		// silently replace the earlier rule.
		event.put("extractmap", extractmap);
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
		// Registers the finished schema. Any later put with the same event name overwrites it.
		schemaMap.put("useraction_photo", event);
	}
	/**
	 * Builds the game_start schema with 39 entries, matching the capacity. It is the only event
	 * here with simulator, serial_number, install_key and channel_id, and it lacks zone_id,
	 * open_id and sub_category.
	 */
	private static void game_start() {
		Map event = new HashMap<String, Map<String, String>>(39);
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
		event.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("simulator", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		Map extractmap = new HashMap<String, String>(3);
		extractmap.put("type", "map");
		extractmap.put("mandatory", "false");
		extractmap.put("clientmandatory", "false");
		event.put("extractmap", extractmap);
		event.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("category", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		schemaMap.put("game_start", event);
	}
	/**
	 * Builds the msg_send schema with 37 entries, matching the capacity. It shares its column set
	 * with msg_arrival, including src, type and viral_id, and has no category column.
	 */
	private static void msg_send() {
		Map event = new HashMap<String, Map<String, String>>(37);
		event.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		// This top-level "type" is a column name in the event map. The "type" key inside
		// extractmap lives in a separate map, so the two never collide.
		event.put("type", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("src", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		Map extractmap = new HashMap<String, String>(3);
		extractmap.put("type", "map");
		extractmap.put("mandatory", "false");
		extractmap.put("clientmandatory", "false");
		event.put("extractmap", extractmap);
		event.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		schemaMap.put("msg_send", event);
	}
	/**
	 * Builds the useraction_build schema, the largest here at 45 entries, matching the capacity.
	 * It adds building, tsum and family columns to the useraction_photo set, minus building_step.
	 * 45 is still under the 48-entry threshold of the 64-slot table it rounds to, so only 3 more
	 * columns fit before a resize.
	 */
	private static void useraction_build() {
		Map event = new HashMap<String, Map<String, String>>(45);
		event.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("building_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("tsumtask_type", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("family_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("tsum_level", COLCHECK_STRINGFALSE_CMFALSE);
		Map extractmap = new HashMap<String, String>(3);
		extractmap.put("type", "map");
		extractmap.put("mandatory", "false");
		extractmap.put("clientmandatory", "false");
		event.put("extractmap", extractmap);
		event.put("tsum_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("bar_code", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("category", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("building_level", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		schemaMap.put("useraction_build", event);
	}
	/**
	 * Builds the useraction_store schema with 41 entries, matching the capacity. Compared with
	 * useraction_photo it has chest_type and goods_id in place of building_step and tsum_id.
	 */
	private static void useraction_store() {
		Map event = new HashMap<String, Map<String, String>>(41);
		event.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("chest_type", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		Map extractmap = new HashMap<String, String>(3);
		extractmap.put("type", "map");
		extractmap.put("mandatory", "false");
		extractmap.put("clientmandatory", "false");
		event.put("extractmap", extractmap);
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
		schemaMap.put("useraction_store", event);
	}
	/**
	 * Builds the msg_arrival schema with 37 entries, matching the capacity. Its column set is the
	 * same as msg_send, so adding a column to one of them usually means adding it to both.
	 */
	private static void msg_arrival() {
		Map event = new HashMap<String, Map<String, String>>(37);
		event.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("type", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("src", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		Map extractmap = new HashMap<String, String>(3);
		extractmap.put("type", "map");
		extractmap.put("mandatory", "false");
		extractmap.put("clientmandatory", "false");
		event.put("extractmap", extractmap);
		event.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		event.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		schemaMap.put("msg_arrival", event);
	}
}
