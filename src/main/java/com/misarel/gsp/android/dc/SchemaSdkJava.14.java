package com.misarel.gsp.android.dc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * Holds per-event column schemas and the helpers that type-check, range-check and (de)serialize
 * log fields in the '^'/''' delimited string formats.
 */
public class SchemaSdkJava {

	private static final SimpleDateFormat format;
	/**
	 * Maps an event name to its column map, whose values are check specs keyed by "type",
	 * "mandatory" and "clientmandatory".
	 */
	private static Map schemaMap;
	private static final Map COLCHECK_STRINGFALSE_CMFALSE;
	
	/**
	 * Registers the "pay_success_revise_1d" schema. Every column is optional on both server and
	 * client, so a check built on it only rejects values of the wrong type.
	 */
	private static void pay_success_revise_1d() {
		Map colCheck = new HashMap(60);
		colCheck.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("language", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
		// "extractmap" is the only column typed "map" rather than sharing the common string spec.
		// Its nested spec gets its own HashMap so it can differ without affecting other columns.
		Map extractmap = new HashMap(3);
		extractmap.put("type", "map");
		extractmap.put("mandatory", "false");
		extractmap.put("clientmandatory", "false");
		colCheck.put("extractmap", extractmap);
		colCheck.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		
		// A later put under the same event name replaces this whole column map.
		schemaMap.put("pay_success_revise_1d", colCheck);
	}
	
	/**
	 * Same layout as the pay success schema, plus "state", "state_info", "pay_date" and
	 * "ori_channel_id".
	 */
	private static void pay_return_1mon() {
		Map colCheck = new HashMap(64);
		colCheck.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("language", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("state", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("pay_date", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
		Map extractmap = new HashMap(3);
		extractmap.put("type", "map");
		extractmap.put("mandatory", "false");
		extractmap.put("clientmandatory", "false");
		colCheck.put("extractmap", extractmap);
		colCheck.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		
		schemaMap.put("pay_return_1mon", colCheck);
	}
	
	/**
	 * Registers "game_update". It carries "gameversion1", "gameversion2", "keyword_interval" and
	 * "category" but no payment columns.
	 */
	private static void game_update() {
		Map colCheck = new HashMap(38);
		colCheck.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("gameversion2", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("gameversion1", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("keyword_interval", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		Map extractmap = new HashMap(3);
		extractmap.put("type", "map");
		extractmap.put("mandatory", "false");
		extractmap.put("clientmandatory", "false");
		colCheck.put("extractmap", extractmap);
		colCheck.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("category", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		colCheck.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		
		schemaMap.put("game_update", colCheck);
	}
	
	/**
	 * Returns false for any type name extractType does not know. A "string" column accepts every
	 * value, including null, without looking at it.
	 */
	private static boolean checkColType(final String type, final String value) {
		String _type = type;
		DataType datatype = extractType(_type);
		if (datatype == null) {
			return false;
		}

		switch (datatype) {
		case String:

			return true;
		case Integer:
			try {
				// Int columns must fit in 32 bits. "3000000000" fails here even though it is a
				// whole number.
				Integer.parseInt(value);
				return true;
			} catch (NumberFormatException nfe) {
				return false;
			}
		case Bool:
			// A null value throws here rather than returning false.
			if (value.equals("true") || value.equals("false")) {
				return true;
			}
			// any other value falls through to the date check
		case DateTime:
			return isValidDate(value);
		case Double:
			try {
				Double.parseDouble(value);
				return true;
			} catch (NumberFormatException nfe) {
				return false;
			}
		default:
			return false;
		}
	}

	/**
	 * The range is "min-max" with inclusive bounds, e.g. "1-100" accepts 1 and 100. Because '-' is
	 * the separator, a negative bound cannot be written.
	 */
	private static boolean checkColRange(String range, String value,
			String type) {
		// Any type other than "int" is compared as a double.
		boolean isInt = type.equals("int");

		int minInt = 0;
		int maxInt = 0;
		double minDouble = 0;
		double maxDouble = 0;

		String[] ss = range.split("-");

		if (isInt) {
			// A range or value that does not parse throws NumberFormatException to the caller
			// instead of returning false.
			minInt = Integer.parseInt(ss[0]);
			maxInt = Integer.parseInt(ss[1]);
		} else {
			minDouble = Double.parseDouble(ss[0]);
			maxDouble = Double.parseDouble(ss[1]);
		}

		if (isInt) {
			int iValue = Integer.parseInt(value);
			if (iValue < minInt || iValue > maxInt) {
				return false;
			} else {
				return true;
			}
		} else {
			double dValue = Double.parseDouble(value);
			if (dValue < minDouble || dValue > maxDouble) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Type names are matched exactly and are case-sensitive, so "Int" yields null.
	 */
	private static DataType extractType(final String type) {
		if (type.equals("string")) {
			return DataType.String;
		} else if (type.equals("int")) {
			return DataType.Integer;
		} else if (type.equals("bool")) {
			return DataType.Bool;
		} else if (type.equals("double")) {
			return DataType.Double;
		} else if (type.equals("datetime")) {
			return DataType.DateTime;
		} else {
			return null;
		}
	}

	/**
	 * Checks the string against the shared static format. DateFormat.parse can succeed on a
	 * leading prefix, so trailing text after a valid date may still pass.
	 */
	static boolean isValidDate(String s) {
		boolean success = true;
		try {
			format.parse(s);
		} catch (ParseException pe) {
			success = false;
		}
		return success;
	}

	/**
	 * Returns the file's lines joined with "\n", with no trailing newline and the platform default
	 * charset. If reading fails, whatever was read so far is returned, possibly "".
	 */
	private static String readStringFile(final String filename) {
		String filecontent = "";
		StringBuffer sb = new StringBuffer("");

		filecontent = filename;
		File f = new File(filecontent);

		InputStreamReader render = null;

		try {
			render = new InputStreamReader(new FileInputStream(f));
			BufferedReader in = new BufferedReader(render);

			String line;
			int linenum = 0;
			while ((line = in.readLine()) != null) {
				// The separator goes before each line after the first, so a one-line file comes
				// back with no newline at all.
				if (linenum != 0) {
					sb.append("\n" + line);
				} else {
					sb.append(line);
				}
				linenum += 1;
			}
			in.close();
			render.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (render != null)
				try {
					render.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return sb.toString();
	}

	/**
	 * Outcome of a check: success flag plus a human-readable reason when it fails.
	 */
	public static class PackageResponse {
		public boolean success;
		public String errorReason;
	}

	enum DataType {
		DateTime, Integer, Double, Bool, String
	}

	/**
	 * Parses "k'v^k'v", e.g. "a'1^b'2" becomes {a=1, b=2}. An element with no quote maps its key
	 * to null. StringTokenizer skips empty tokens, so "a'1^^b'2" gives the same result.
	 */
	public static Map singleMapString2Map(String originmapString) {
		Map resultMap = new HashMap();
		StringTokenizer st = new StringTokenizer(originmapString, "^");
		while (st.hasMoreTokens()) {

			String element = st.nextToken();
			StringTokenizer st1 = new StringTokenizer(element, "'");
			// Only the first two quote-separated tokens are used. In "a'1'2" the "2" is ignored.
			String collectionName = st1.nextToken();
			String resultvalue = null;
			if (st1.hasMoreTokens()) {
				resultvalue = st1.nextToken();
			}

			resultMap.put(collectionName, resultvalue);

		}
		return resultMap;
	}

	/**
	 * Like singleMapString2Map, but each value is itself a "k=v, k=v" string parsed by
	 * mapStringToMap.
	 */
	private static Map mapString2Map(String originmapString) {
		Map resultMap = new HashMap();
		StringTokenizer st = new StringTokenizer(originmapString, "^");
		while (st.hasMoreTokens()) {

			String element = st.nextToken();
			StringTokenizer st1 = new StringTokenizer(element, "'");
			String collectionName = st1.nextToken();
			Map value = null;
			if (st1.hasMoreTokens()) {
				value = mapStringToMap(st1.nextToken());
			}

			resultMap.put(collectionName, value);

		}
		return resultMap;
	}

	/**
	 * Outermost level of a three-level format: '&' separates entries, ':' splits a name from its
	 * '^'/''' body. For example, "x:a'p=1" becomes {x={a={p=1}}}.
	 */
	private static Map threeMapString2Map(String originmapString) {
		Map resultMap = new HashMap();
		StringTokenizer st = new StringTokenizer(originmapString, "&");
		while (st.hasMoreTokens()) {

			String element = st.nextToken();
			StringTokenizer st1 = new StringTokenizer(element, ":");
			// Only the text up to the second ':' is kept as the body, so a body containing ':' is
			// cut short.
			String collectionName = st1.nextToken();
			Map value = null;
			if (st1.hasMoreTokens()) {
				value = mapString2Map(st1.nextToken());
			}

			resultMap.put(collectionName, value);

		}
		return resultMap;
	}

	private static Map mapStringToMap(String qsample) {
		HashMap map = new HashMap();
		// One run of any mix of braces, '=', ',' and spaces counts as a single separator. Keys and
		// values therefore cannot contain those characters.
		Pattern p = Pattern.compile("[\\{\\}\\=\\, ]++");
		String[] strs = p.split(qsample);
		// Tokens are paired in order, e.g. "a=1, b=2" gives {a=1, b=2}. An unpaired last token is
		// dropped.
		for (int i = 0; i + 2 <= strs.length; i += 2) {
			map.put(strs[i], strs[i + 1]);
		}
		return map;
	}

	@SuppressWarnings("all")
	public static String map2String(Map paramMap) {
		StringBuffer sb = new StringBuffer();
		Iterator it = paramMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry en = (Map.Entry) it.next();
			sb.append(en.getKey().toString());
			sb.append("'");
			// Drops the first and last character of each value's text, so a nested map printing
			// "{p=1}" is written as "p=1". A null value is written as an empty string after the
			// quote.
			sb.append((en.getValue() == null) ? "" : en.getValue().toString()
					.substring(1, en.getValue().toString().length() - 1));
			sb.append((it.hasNext()) ? "^" : "");
		}
		return sb.toString();
	}

	private static String checkLogValue(String value) {
		return null;
	}

	private static String checkLogValueExtractMap(String value) {
		return null;
	}
}
