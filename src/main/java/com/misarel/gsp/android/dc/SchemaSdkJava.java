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
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class SchemaSdkJava {

    private static final String SCHEMA_CLENT_VERSION_KEY = "_schema_cver";
    private static String SCHEMA_CLENT_VERSION_VALUE = "10";

    private static final String SCHEMA_VERSION_KEY = "schemaVersion";
    public static String SCHEMA_VERSION_FOR_LOG = "10";

    private static final String SCHEMA_POINT_OLD2NEW = "pointOld2New";

    private static final String SCHEMA_ATTR_OLD2NEW = "attrOld2New";

    private static final String SCHEMA_MAP_KEY = "scheamMap";


    private static final String POINT_TYPE = "_ac_type";
    private static final String POINT_APPID = "_uniq_key";
    private static final String POINT_GID = "_user_id";


    private static final String SEPARATOR = "\u0001";


    public static final String EXTRACT_MAP = "extractmap";

    public static final String ILLEGAL_CHARACTER = "\",'\\n\\001\\f\\002\\003:&?%#[]{}\\|";

    public static final String ILLEGAL_CHARACTER_EXTRACT_MAP = "'\\n\\001\\f\\002\\003&?%#[]\\|";

    public static final String[] ILLEGAL_CHARACTER_ARR = new String[]{"\"", ",", "'", "\\", "\n", "\u0001", "\r", "\f", "\u0002", "\u0003", ":", "[", "]", "{", "}", "&", "?", "%", "#", "|"};

    public static final String[] ILLEGAL_CHARACTER_EXTRACT_MAP_ARR = new String[]{"'", "\\", "\n", "\u0001", "\r", "\f", "\u0002", "\u0003", "[", "]", "&", "?", "%", "#", "|"};


    private static Map<String, String> ATTR_OLD_NEW_MAP = new HashMap<String, String>(11);

    private static int ATTR_OLD_NEW_MAP_SIZE = 0;

    private static Map<String, String> ACTYPE_OLD_NEW_MAP;

    private static int ACTYPE_OLD_NEW_MAP_SIZE = 0;

    static {
        ATTR_OLD_NEW_MAP.put("server", "keyword_server");
        ATTR_OLD_NEW_MAP.put("partition", "keyword_partition");
        ATTR_OLD_NEW_MAP.put("level", "keyword_level");
        ATTR_OLD_NEW_MAP.put("use", "keyword_use");
        ATTR_OLD_NEW_MAP.put("appid", "client_appid");
        ATTR_OLD_NEW_MAP.put("location", "keyword_location");
        ATTR_OLD_NEW_MAP.put("interval", "keyword_interval");
        ATTR_OLD_NEW_MAP.put("IMEI", "imei");
        ATTR_OLD_NEW_MAP.put("time", "client_time");
        ATTR_OLD_NEW_MAP.put("clientVersion", "clientversion");
        ATTR_OLD_NEW_MAP.put("clientDetail", "clientdetail");
        ATTR_OLD_NEW_MAP_SIZE = 11;
    }
    static {
        ACTYPE_OLD_NEW_MAP = new HashMap<String, String>(56);
        ACTYPE_OLD_NEW_MAP.put("88", "msg_arrival");
        ACTYPE_OLD_NEW_MAP.put("4051", "pay_success_revise_1d");
        ACTYPE_OLD_NEW_MAP.put("89", "msg_activate");
        ACTYPE_OLD_NEW_MAP.put("4054", "pay_order_revise_10d");
        ACTYPE_OLD_NEW_MAP.put("4055", "pay_success_revise_10d");
        ACTYPE_OLD_NEW_MAP.put("101_qualify", "useraction_qualify");
        ACTYPE_OLD_NEW_MAP.put("101_pve", "useraction_pve");
        ACTYPE_OLD_NEW_MAP.put("4050", "pay_order_revise_1d");
        ACTYPE_OLD_NEW_MAP.put("50", "pay_order");
        ACTYPE_OLD_NEW_MAP.put("51", "pay_success");
        ACTYPE_OLD_NEW_MAP.put("52", "pay_return");
        ACTYPE_OLD_NEW_MAP.put("10", "ad_overseas");
        ACTYPE_OLD_NEW_MAP.put("98", "lvl_first");
        ACTYPE_OLD_NEW_MAP.put("101_gacha_result", "useraction_gacha_result");
        ACTYPE_OLD_NEW_MAP.put("11", "game_install");
        ACTYPE_OLD_NEW_MAP.put("99", "lvl_firstwin_before");
        ACTYPE_OLD_NEW_MAP.put("55", "pay_success_1mon");
        ACTYPE_OLD_NEW_MAP.put("12", "game_update");
        ACTYPE_OLD_NEW_MAP.put("56", "pay_return_1mon");
        ACTYPE_OLD_NEW_MAP.put("13", "ad_click");
        ACTYPE_OLD_NEW_MAP.put("14", "ad_impressions_usual");
        ACTYPE_OLD_NEW_MAP.put("58", "pay_order_5min");
        ACTYPE_OLD_NEW_MAP.put("59", "pay_success_5min");
        ACTYPE_OLD_NEW_MAP.put("15", "user_guid");
        ACTYPE_OLD_NEW_MAP.put("16", "game_start");
        ACTYPE_OLD_NEW_MAP.put("1", "user_new");
        ACTYPE_OLD_NEW_MAP.put("101_main_ui", "useraction_main_ui");
        ACTYPE_OLD_NEW_MAP.put("2", "user_active");
        ACTYPE_OLD_NEW_MAP.put("3", "user_guid_comp");
        ACTYPE_OLD_NEW_MAP.put("4", "lvl_up");
        ACTYPE_OLD_NEW_MAP.put("5", "user_load");
        ACTYPE_OLD_NEW_MAP.put("401", "user_old");
        ACTYPE_OLD_NEW_MAP.put("6", "ad_user_new");
        ACTYPE_OLD_NEW_MAP.put("7", "ad_user_active");
        ACTYPE_OLD_NEW_MAP.put("8", "role_new");
        ACTYPE_OLD_NEW_MAP.put("9", "data_9");
        ACTYPE_OLD_NEW_MAP.put("406", "visitor_del");
        ACTYPE_OLD_NEW_MAP.put("101_*", "useraction_unknown_category");
        ACTYPE_OLD_NEW_MAP.put("101_tsum", "useraction_tsum");
        ACTYPE_OLD_NEW_MAP.put("71", "currency_consume");
        ACTYPE_OLD_NEW_MAP.put("72", "currency_obtain");
        ACTYPE_OLD_NEW_MAP.put("101_store", "useraction_store");
        ACTYPE_OLD_NEW_MAP.put("101_task", "useraction_task");
        ACTYPE_OLD_NEW_MAP.put("1051", "front_pay_success");
        ACTYPE_OLD_NEW_MAP.put("1050", "front_pay_order");
        ACTYPE_OLD_NEW_MAP.put("100", "user_logout");
        ACTYPE_OLD_NEW_MAP.put("102", "items_obtain");
        ACTYPE_OLD_NEW_MAP.put("103", "items_consume");
        ACTYPE_OLD_NEW_MAP.put("104", "heartbeat_front");
        ACTYPE_OLD_NEW_MAP.put("1002", "ad_impressions_inpush");
        ACTYPE_OLD_NEW_MAP.put("105", "heartbeat_back");
        ACTYPE_OLD_NEW_MAP.put("101_friend", "useraction_friend");
        ACTYPE_OLD_NEW_MAP.put("81", "user_logout_force");
        ACTYPE_OLD_NEW_MAP.put("101_build", "useraction_build");
        ACTYPE_OLD_NEW_MAP.put("86", "user_zombie");
        ACTYPE_OLD_NEW_MAP.put("87", "msg_send");
        ACTYPE_OLD_NEW_MAP_SIZE = 56;
    }

    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    private static final String CHECK_TYPE = "type";

    private static final String CHECK_MANDATORY = "mandatory";

    private static final String CHECK_CLIENT_MANDATORY = "clientmandatory";

    private static final String CHECK_RANGE = "range";

    static {
        format.setLenient(false);
    }

    private static final Map COLCHECK_STRINGTRUE_CMTRUE;

    private static final Map COLCHECK_STRINGTRUE_CMFALSE;

    private static final Map COLCHECK_STRINGFALSE_CMTRUE;

    private static final Map COLCHECK_STRINGFALSE_CMFALSE;

    static {
        COLCHECK_STRINGTRUE_CMTRUE = new HashMap(3);
        COLCHECK_STRINGTRUE_CMTRUE.put("type", "string");
        COLCHECK_STRINGTRUE_CMTRUE.put("mandatory", "true");
        COLCHECK_STRINGTRUE_CMTRUE.put("clientmandatory", "true");
        COLCHECK_STRINGTRUE_CMFALSE = new HashMap(3);
        COLCHECK_STRINGTRUE_CMFALSE.put("type", "string");
        COLCHECK_STRINGTRUE_CMFALSE.put("mandatory", "true");
        COLCHECK_STRINGTRUE_CMFALSE.put("clientmandatory", "false");
        COLCHECK_STRINGFALSE_CMTRUE = new HashMap(3);
        COLCHECK_STRINGFALSE_CMTRUE.put("type", "string");
        COLCHECK_STRINGFALSE_CMTRUE.put("mandatory", "false");
        COLCHECK_STRINGFALSE_CMTRUE.put("clientmandatory", "true");
        COLCHECK_STRINGFALSE_CMFALSE = new HashMap(3);
        COLCHECK_STRINGFALSE_CMFALSE.put("type", "string");
        COLCHECK_STRINGFALSE_CMFALSE.put("mandatory", "false");
        COLCHECK_STRINGFALSE_CMFALSE.put("clientmandatory", "false");
    }


    private static Map schemaMap = new HashMap(63);
    static {
        useraction_photo();
        game_start();
        msg_send();
        useraction_build();
        useraction_store();
        msg_arrival();
        useraction_tsum();
        front_pay_success();
        user_new();
        heartbeat_back();
        heartbeat_front();
        useraction_qualify();
        user_old();
        useraction_album();
        user_active();
        pay_order_revise_1d();
        pay_success();
        pay_success_revise_10d();
        pay_return();
        pay_success_5min();
        ad_overseas();
        lvl_firstwin_before();
        lvl_up();
        pay_order_revise_10d();
        useraction_friend();
        ad_user_new();
        useraction_pve();
        user_zombie();
        user_logout();
        items_obtain();
        pay_order_5min();
        items_consume();
        pay_success_1mon();
        ad_adlog();
        user_guid_comp();
        useraction_main_ui();
        user_guid();
        ad_user_active();
        ad_monetization_show();
        data_9();
        front_pay_order();
        ad_cpslog();
        useraction_gacha_result();
        currency_obtain();
        useraction_task();
        currency_consume();
        user_load();
        ad_impressions_inpush();
        lvl_first();
        useraction_unknown_category();
        useraction_set();
        visitor_del();
        game_install();
        msg_activate();
        useraction_mail();
        ad_click();
        user_logout_force();
        ad_impressions_usual();
        pay_order();
        role_new();
        game_update();
        pay_success_revise_1d();
        pay_return_1mon();
    }

    public static String getNewAttr(String oldAttr) {

        if (oldAttr == null) {
            return oldAttr;
        }
        if (ATTR_OLD_NEW_MAP_SIZE == 0) {
            return oldAttr;
        }
        if (ATTR_OLD_NEW_MAP.containsKey(oldAttr)) {
            return ATTR_OLD_NEW_MAP.get(oldAttr);
        } else {
            return oldAttr;
        }
    }

    public static String getNewAcType(String oldAcType) {

        if (oldAcType == null) {
            return oldAcType;
        }
        if (ACTYPE_OLD_NEW_MAP_SIZE == 0) {
            return oldAcType;
        }
        if (ACTYPE_OLD_NEW_MAP.containsKey(oldAcType)) {
            return ACTYPE_OLD_NEW_MAP.get(oldAcType);
        } else {
            return oldAcType;
        }
    }

    public static String getNewAcTypeSplit(String oldAcType, String key) {

        if (oldAcType == null) {
            return null;
        }
        if (ACTYPE_OLD_NEW_MAP_SIZE == 0) {
            return key;
        }
        if (key == null) {
            return ACTYPE_OLD_NEW_MAP.get(oldAcType + "_*");
        }
        String acTypeAndKey = oldAcType + "_" + key;
        if (ACTYPE_OLD_NEW_MAP.containsKey(acTypeAndKey)) {
            return ACTYPE_OLD_NEW_MAP.get(acTypeAndKey);
        } else {
            return ACTYPE_OLD_NEW_MAP.get(oldAcType + "_*");
        }
    }


    public static boolean isExistInSchema(String acType, String col) {
        if (acType == null || col == null) {
            return false;
        }
        if (!schemaMap.containsKey(acType)) {
            return false;
        }
        if (col.equals(POINT_TYPE) || col.equals(POINT_APPID) || col.equals(POINT_GID)) {
            return true;
        }
        return ((HashMap) schemaMap.get(acType)).containsKey(col) ? true : false;
    }


    public static PackageResponse init(String filePath) {
        PackageResponse packageResponse = new PackageResponse();
        packageResponse.success = false;

        File file = new File(filePath);

        if (!file.exists()) {
            packageResponse.errorReason = filePath + " is not exists";
            return packageResponse;
        }

        String defaultSchemaDSL = readStringFile(filePath);


        String[] metaInfoArr = defaultSchemaDSL.split("\n");

        if (metaInfoArr.length != 4) {
            packageResponse.errorReason = "schema meta info file " + filePath + " parse error,metaInfoArr legth is not equal 4";
            return packageResponse;
        }

        if (initCore(packageResponse, metaInfoArr)) {
            return packageResponse;
        }

        packageResponse.success = true;
        return packageResponse;
    }


    public static PackageResponse initContentString(String metaInfo) {
        PackageResponse packageResponse = new PackageResponse();
        packageResponse.success = false;

        String[] metaInfoArr = metaInfo.split("\n");

        if (metaInfoArr.length != 4) {
            packageResponse.errorReason = "schema meta info contentString parse error,content split \n length is not equal 4";
            return packageResponse;
        }

        if (initCore(packageResponse, metaInfoArr)) {
            return packageResponse;
        }

        packageResponse.success = true;
        return packageResponse;
    }

    public static PackageResponse initContentArray(String[] metaInfoArr) {
        PackageResponse packageResponse = new PackageResponse();
        packageResponse.success = false;

        if (metaInfoArr.length != 4) {
            packageResponse.errorReason = "schema meta info contentArray parse error,content length is not equal 4";
            return packageResponse;
        }

        if (initCore(packageResponse, metaInfoArr)) {
            return packageResponse;
        }

        packageResponse.success = true;
        return packageResponse;
    }

    // Returns true when parsing fails; the reason is set on the response.
    private static boolean initCore(PackageResponse packageResponse, String[] metaInfoArr) {
        if (metaInfoArr[0].contains(SCHEMA_VERSION_KEY)) {
            SCHEMA_CLENT_VERSION_VALUE = metaInfoArr[0].split(SEPARATOR)[1];
            SCHEMA_VERSION_FOR_LOG = metaInfoArr[0].split(SEPARATOR)[1];
        } else {
            packageResponse.errorReason = "schema meta info file  parse error,schemaVersion not in file";
            return true;
        }

        if (metaInfoArr[1].contains(SCHEMA_POINT_OLD2NEW)) {
            if (metaInfoArr[1].split(SEPARATOR).length > 1) {
                ACTYPE_OLD_NEW_MAP = singleMapString2Map(metaInfoArr[1].split(SEPARATOR)[1]);
            }
            ACTYPE_OLD_NEW_MAP_SIZE = ACTYPE_OLD_NEW_MAP.size();
        } else {
            packageResponse.errorReason = "schema meta info file  parse error,pointOld2New not in file";
            return true;
        }

        if (metaInfoArr[2].contains(SCHEMA_ATTR_OLD2NEW)) {
            if (metaInfoArr[2].split(SEPARATOR).length > 1) {
                ATTR_OLD_NEW_MAP = singleMapString2Map(metaInfoArr[2].split(SEPARATOR)[1]);
            }
            ATTR_OLD_NEW_MAP_SIZE = ATTR_OLD_NEW_MAP.size();
        } else {
            packageResponse.errorReason = "schema meta info file  parse error,attrOld2New not in file";
            return true;
        }

        if (metaInfoArr[3].contains(SCHEMA_MAP_KEY)) {
            Map threeMap = threeMapString2Map(metaInfoArr[3].split(SEPARATOR)[1]);
            Iterator it = threeMap.entrySet().iterator();
            schemaMap = new HashMap(threeMap.size());
            while (it.hasNext()) {
                Map.Entry pointEntry = (Map.Entry) it.next();
                String point = (String) pointEntry.getKey();
                Map cols = (Map) pointEntry.getValue();
                int pointEntrySize = cols.size();
                Map colsCheck = new HashMap(pointEntrySize);
                Iterator pointIt = cols.entrySet().iterator();
                while (pointIt.hasNext()) {

                    Map.Entry colTypeEntry = (Map.Entry) pointIt.next();
                    String col = (String) colTypeEntry.getKey();
                    Map type = (Map) colTypeEntry.getValue();

                    boolean typeOk = false;
                    Iterator typeIt = type.entrySet().iterator();
                    boolean mandatoryOk = false;
                    boolean clientMandatoryOk = false;

                    while (typeIt.hasNext()) {

                        Map.Entry<String, String> typeEntry = (Map.Entry<String, String>) typeIt.next();
                        String typeKey = typeEntry.getKey();
                        String typeVavlue = typeEntry.getValue();

                        if (typeKey.equals(CHECK_TYPE)) {
                            if (typeVavlue.equals("string")) {
                                typeOk = true;
                                continue;
                            }
                        }

                        if (typeKey.equals(CHECK_MANDATORY)) {
                            if (typeVavlue.equals("true")) {
                                mandatoryOk = true;
                                continue;
                            }
                        }

                        if (typeKey.equals(CHECK_CLIENT_MANDATORY)) {
                            if (typeVavlue.equals("true")) {
                                clientMandatoryOk = true;
                                continue;
                            }
                        }

                        if (typeKey.equals(CHECK_RANGE)) {
                            continue;
                        }
                    }
                    // Non-string columns keep their own check map; string columns share the preset ones.
                    if (!typeOk) {
                        Map colCheck = new HashMap(type.size());
                        for (Map.Entry<String, String> typeEntry : (Set<Map.Entry<String, String>>) type.entrySet()) {
                            colCheck.put(typeEntry.getKey(), typeEntry.getValue());
                        }
                        colsCheck.put(col, colCheck);
                    } else {
                        if (typeOk && mandatoryOk) {
                            if (clientMandatoryOk) {
                                colsCheck.put(col, COLCHECK_STRINGTRUE_CMTRUE);
                            } else {
                                colsCheck.put(col, COLCHECK_STRINGTRUE_CMFALSE);
                            }
                        }
                        if (typeOk && !mandatoryOk) {
                            if (clientMandatoryOk) {
                                colsCheck.put(col, COLCHECK_STRINGFALSE_CMTRUE);
                            } else {
                                colsCheck.put(col, COLCHECK_STRINGFALSE_CMFALSE);
                            }
                        }
                    }
                }
                schemaMap.put(point, colsCheck);
            }

        } else {
            packageResponse.errorReason = "schema meta info file  parse error,scheamMap not in file";
            return true;
        }

        return false;
    }


    public static PackageResponse checkRequest(Map<String, String> logMap, Map<String, String> extractMap) {

        PackageResponse packageResponse = getRequestStr(logMap);

        if (logMap != null && logMap.containsKey(EXTRACT_MAP)) {
            if (extractMap == null) {
                packageResponse.success = false;
                packageResponse.errorReason = String.format("if log map contain %s, param extractMap must is not null", EXTRACT_MAP);
                return packageResponse;
            }
        }

        if (packageResponse.success) {
            if (extractMap == null) {
                return packageResponse;
            }
            if (extractMap.size() < 200) {
                return packageResponse;
            } else {
                packageResponse.success = false;
                packageResponse.errorReason = "kv size in extractMap need less than 200";
                return packageResponse;
            }
        }

        return packageResponse;
    }


    public static class PackageResponse {

        public boolean success;

        public String errorReason;
    }


    public static PackageResponse getRequestStr(Map<String, String> logMap) {

        PackageResponse packageResponse = new PackageResponse();
        packageResponse.success = false;
        if (logMap == null || logMap.size() == 0) {
            packageResponse.errorReason = String.format("log map is null or empty");
            return packageResponse;
        }

        if (!logMap.containsKey(POINT_TYPE)) {
            packageResponse.errorReason = String.format("point must has col %s", POINT_TYPE);
            return packageResponse;
        }
        String point = logMap.get(POINT_TYPE);

        if (!schemaMap.containsKey(point)) {
            packageResponse.errorReason = String.format("point %s not in schema", point);
            return packageResponse;
        }

        if (!logMap.containsKey(POINT_APPID)) {
            packageResponse.errorReason = String.format("point must has col %s", POINT_APPID);
            return packageResponse;
        }
        if (!logMap.containsKey(POINT_GID)) {
            if (!point.equals("user_load")) {
                if (!point.equals("game_install")) {
                    packageResponse.errorReason = String.format("point must has col %s", POINT_GID);
                    return packageResponse;
                }
            }
        }

        Map schemaColsMap = (Map) schemaMap.get(point);
        if ((schemaColsMap.size() + 3) < (logMap.size())) {
            packageResponse.errorReason = "log map size more than schema column size";
            return packageResponse;
        }

        Iterator checkMandatory = schemaColsMap.entrySet().iterator();
        while (checkMandatory.hasNext()) {
            Map.Entry<String, Map> logContent = (Map.Entry<String, Map>) checkMandatory.next();
            String col = logContent.getKey();
            Map colCheck = logContent.getValue();

            if ("true".equals(colCheck.get(CHECK_MANDATORY))) {
                if (!logMap.containsKey(col)) {
                    packageResponse.errorReason = String.format("point must has col %s", col);
                    return packageResponse;
                }
            }

            if ("true".equals(colCheck.get(CHECK_CLIENT_MANDATORY))) {
                if (!logMap.containsKey(col)) {
                    packageResponse.errorReason = String.format("point must has col %s", col);
                    return packageResponse;
                }
            }
        }

        Iterator it = logMap.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<String, String> logContent = (Map.Entry<String, String>) it.next();
            String col = logContent.getKey();
            String value = logContent.getValue();

            if (col.equals(POINT_TYPE) || col.equals(POINT_APPID) || col.equals(POINT_GID)) {
                String checkResult = checkLogValue(value);
                if (checkResult != null) {
                    packageResponse.errorReason = String.format("col %s  value is %s include illegal character %s, illegal character set is %s", col, value, checkResult, ILLEGAL_CHARACTER);
                    return packageResponse;
                } else {
                    continue;
                }
            }

            if (!schemaColsMap.containsKey(col)) {
                packageResponse.errorReason = String.format("col %s not in point", col);
                return packageResponse;
            }

            if (col.equals(EXTRACT_MAP)) {
                String checkResult = checkLogValueExtractMap(value);
                if (checkResult != null) {
                    packageResponse.errorReason = String.format("col %s  value is %s include illegal character %s, illegal character set is %s", col, value, checkResult, ILLEGAL_CHARACTER_EXTRACT_MAP);
                    return packageResponse;
                } else {
                    continue;
                }
            } else {
                String checkResult = checkLogValue(value);
                if (checkResult != null) {
                    packageResponse.errorReason = String.format("col %s  value is %s include illegal character %s, illegal character set is %s", col, value, checkResult, ILLEGAL_CHARACTER);
                    return packageResponse;
                }
            }

            Map colCheck = (Map) schemaColsMap.get(col);

            if (colCheck.containsKey(CHECK_TYPE)) {
                String realType = (String) colCheck.get(CHECK_TYPE);
                if (!checkColType(realType, value)) {
                    packageResponse.errorReason = String.format("point %s's col %s type must is %s", point, col, realType);
                    return packageResponse;
                }
            }

            if (colCheck.containsKey(CHECK_RANGE)) {
                String colRange = (String) colCheck.get(CHECK_RANGE);
                if (!checkColRange(colRange, value, (String) colCheck.get(CHECK_TYPE))) {
                    packageResponse.errorReason = String.format("point %s's col %s range is %s,but log's value is %s", point, col, colRange, value);
                    return packageResponse;
                }
            }
        }
        logMap.put(SCHEMA_CLENT_VERSION_KEY, SCHEMA_CLENT_VERSION_VALUE);
        packageResponse.success = true;
        return packageResponse;
    }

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

    /**
     * Builds the columns for "useraction_tsum". The initial capacity of 48 equals the number of
     * puts below: 47 shared-descriptor columns plus "extractmap". A HashMap sized 48 gets 64
     * buckets and resizes only above 48 entries, so this fill never rehashes.
     */
    private static void useraction_tsum(){
        // The map is a raw type because its values mix the shared descriptor with the
        // string-valued "extractmap" descriptor.
        Map  ti= new HashMap<String, Map>(48);
        ti.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("star_after", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("tsum_star", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("star_before", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("tsum_level", COLCHECK_STRINGFALSE_CMFALSE);
        // "extractmap" is the one column with its own descriptor. Its type is "map" and both
        // mandatory flags are "false". A new map is built for each event, so editing it here does
        // not affect other events.
        Map extractmap=new HashMap<String,String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // Keys are unique within a table. Putting a column name a second time would silently
        // replace its descriptor without adding a column.
        ti.put("extractmap", extractmap);
        ti.put("tsum_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("level_before", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("bar_code", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("level_after", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("sub_level_after", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("sub_level_before", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the table under the same name as this method. Lookups use this exact string.
        schemaMap.put("useraction_tsum", ti);
    }


    /**
     * Builds the columns for "front_pay_success", the largest table here. Its capacity of 77
     * matches 76 shared-descriptor columns plus "extractmap". That gives 128 buckets with room up
     * to 96 entries. Keep the number in step if columns are added.
     */
    private static void front_pay_success(){
        Map  ti= new HashMap<String, Map>(77);
        ti.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("product_count", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("midas_real_save_num", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("product_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("before_recharge_cash", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("before_history_recharge_cash", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("midas_result_code", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("before_free_cash", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gift_count", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("midas_pay_state", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("after_recharge_cash", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("after_free_cash", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("midas_extend_info", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("before_cash", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("after_cash", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // Declared as String-to-Object where the other events declare String-to-String. Because it
        // is used through a raw Map, both hold the same three string entries and behave the same.
        Map extractmap=new HashMap<String,Object>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        ti.put("extractmap", extractmap);
        ti.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("bar_code", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the payment table under "front_pay_success".
        schemaMap.put("front_pay_success", ti);
    }


    /**
     * Builds the columns for "user_new". The capacity of 44 equals 43 shared-descriptor columns
     * plus "extractmap", so the map fills without a resize (64 buckets, threshold 48).
     */
    private static void user_new(){
        Map  ti= new HashMap<String, Map>(44);
        ti.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        // "dcsdkver", "simulator", "serial_number", "boot_time", "install_key" and
        // "reg_channel_id" appear only in this event's table among those built here.
        ti.put("dcsdkver", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("reg_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("simulator", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap=new HashMap<String,String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        ti.put("extractmap", extractmap);
        ti.put("boot_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the new-user table under "user_new".
        schemaMap.put("user_new", ti);
    }


    /**
     * Builds the columns for "heartbeat_back". The capacity of 35 equals 34 shared-descriptor
     * columns plus "extractmap" (64 buckets, threshold 48). This table has no "open_id", "zone_id"
     * or "sub_platform" column, unlike "heartbeat_front".
     */
    private static void heartbeat_back(){
        Map  ti= new HashMap<String, Map>(35);
        ti.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        // "total_num" is the only column that sets this table apart from the shared device and
        // session columns.
        ti.put("total_num", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap=new HashMap<String,String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        ti.put("extractmap", extractmap);
        ti.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the table under "heartbeat_back". It is a separate entry from
        // "heartbeat_front" even though most columns overlap.
        schemaMap.put("heartbeat_back", ti);
    }


    /**
     * Builds the columns for "heartbeat_front". The capacity of 38 equals 37 shared-descriptor
     * columns plus "extractmap" (64 buckets, threshold 48).
     */
    private static void heartbeat_front(){
        Map  ti= new HashMap<String, Map>(38);
        ti.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // "cum_time" appears only in this heartbeat table. The back-end heartbeat table carries
        // "total_num" instead.
        ti.put("cum_time", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a separate "extractmap" descriptor with the same contents as the other events:
        // type "map", not mandatory, not client-mandatory.
        Map  extractmap= new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        ti.put("extractmap", extractmap);
        ti.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        ti.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the table under "heartbeat_front".
        schemaMap.put("heartbeat_front", ti);
    }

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

    /**
     * Builds the schema for "pay_order_5min". It matches "pay_success_1mon" except for the extra
     * "state" and "state_info" fields. Keep the two in step when a shared field changes.
     */
    private static void pay_order_5min() {
        // The capacity equals the entry count: 55 plain fields, then "extractmap", then 7 more,
        // for 63. HashMap rounds 63 up to 64, and with the default 0.75 load factor it resizes
        // once after 48 entries. The number is a sizing hint, not a limit, and should be updated
        // when fields are added.
        Map map = new HashMap(63);
        map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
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
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // "extractmap" is the only field whose schema is its own map rather than the shared one.
        // Its type is "map", and both flags are the strings "false" rather than booleans, so
        // readers must compare them as text. A fresh three-entry map is built for each event, so
        // changing one event's copy leaves the others alone.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Storing the schema replaces any earlier entry under the same name. Calling this again
        // rebuilds the schema rather than merging into the old one.
        schemaMap.put("pay_order_5min", map);
    }

    /**
     * Builds the schema for "items_consume". This event uses the key "extends", while the pay
     * events use "extend". Field names are matched exactly, so the spelling must not be unified
     * without also changing the data that is checked.
     */
    private static void items_consume() {
        // 42 plain fields, "extractmap", then 7 more make 50 entries. HashMap rounds this up to a
        // table of 64, with a resize threshold of 48.
        Map map = new HashMap(50);
        map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("activity_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_use", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("extends", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("before_count", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("zone_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("after_count", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("item_name", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This is the same three-entry "map" schema as in the other events, built as a separate
        // instance.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("bar_code", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("items_consume", map);
    }

    /**
     * Builds the schema for "pay_success_1mon". It has the same fields as "pay_order_5min" minus
     * "state" and "state_info".
     */
    private static void pay_success_1mon() {
        // 54 plain fields, "extractmap", then 6 more make 61 entries.
        Map map = new HashMap(61);
        map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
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
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // This replaces any earlier schema stored under "pay_success_1mon".
        schemaMap.put("pay_success_1mon", map);
    }

    /**
     * Builds the schema for "ad_adlog". Of these events, only this one has "client_ip",
     * "user_agent" and "http_status". It has no "sub_platform".
     */
    private static void ad_adlog() {
        // 27 plain fields, "extractmap", then 10 more make 38 entries.
        Map map = new HashMap(38);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_agent", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("http_status", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_adlog", map);
    }

    /**
     * Builds the schema for "user_guid_comp", the smallest set here. It has the common device and
     * session fields with no event-specific ones.
     */
    private static void user_guid_comp() {
        // 26 plain fields, "extractmap", then 8 more make 35 entries.
        Map map = new HashMap(35);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // This replaces any earlier schema stored under "user_guid_comp".
        schemaMap.put("user_guid_comp", map);
    }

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

    
    /**
     * Builds the column rules for the "currency_obtain" event. Column keys must stay unique,
     * because a repeated put silently replaces the earlier rule instead of adding a column.
     */
    private static void currency_obtain() {
        // The map ends with 59 entries, the same number passed as the capacity. With the default
        // load factor, 59 rounds up to a 64-bucket table with a resize threshold of 48, so the
        // table still grows once while being filled.
        final Map<String, Map> map = new HashMap<String, Map>(59);
        map.put("sub_platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("open_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("num", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("high_stage", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("activity_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("current_stage", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mail_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("module", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("extends", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_value", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("recharge_cash2", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("recharge_cash1", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("zone_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("currency", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_type", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("cost", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("item_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coin2", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coin1", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("free_cash2", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("free_cash1", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // Unlike the other columns, "extractmap" gets its own map with type "map" instead of the
        // shared rule. Each event builds a fresh copy, so editing one event's extractmap rule does
        // not touch the others.
        final Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        // Inserting this in the middle of the list has no effect on lookups, because HashMap keeps
        // no insertion order.
        map.put("extractmap", map2);
        map.put("carrier", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("bar_code", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_level", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // The event is only visible to lookups after this put, so a lookup made before this
        // builder runs finds no "currency_obtain" entry.
        SchemaSdkJava.schemaMap.put("currency_obtain", map);
    }
    
    /**
     * Builds the column rules for the "useraction_task" event. Keys must be unique, as in the
     * other builders.
     */
    private static void useraction_task() {
        // The map ends with 47 entries. A capacity of 47 becomes a 64-bucket table with a
        // threshold of 48, so it fills without resizing, but adding two more columns would trigger
        // a resize.
        final Map<String, Map> map = new HashMap<String, Map>(47);
        map.put("dcsession_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("open_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("key_point", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("zone_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("quest_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("chest_type", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("after_point", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // This is a separate extractmap rule for this event only; it is not the same instance as
        // the ones in the other events.
        final Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        map.put("extractmap", map2);
        map.put("quest_progress", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("quest_category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("stage", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("bar_code", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("chest_level", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the finished map under "useraction_task", replacing any earlier map stored
        // under that name.
        SchemaSdkJava.schemaMap.put("useraction_task", map);
    }
    
    /**
     * Builds the column rules for the "currency_consume" event. It has the currency_obtain columns
     * plus consume-specific ones such as "rmb", "goods_id" and "revenue_cost".
     */
    private static void currency_consume() {
        // The map ends with 61 entries. The 64-bucket table has a threshold of 48, so it resizes
        // once to 128 buckets while being filled.
        final Map<String, Map> map = new HashMap<String, Map>(61);
        map.put("sub_platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("open_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("rmb", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("num", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("high_stage", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("main_account", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("activity_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("current_stage", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_name", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("second_account", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("recharge_cash2", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("recharge_cash1", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("zone_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("currency", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("cost", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("item_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coin2", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coin1", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("free_cash2", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("free_cash1", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // This extractmap rule belongs to this event only; changing it leaves the other events
        // unchanged.
        final Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        map.put("extractmap", map2);
        map.put("carrier", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("bar_code", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_type", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("revenue_cost", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("stage_mode", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the finished map under "currency_consume", replacing any earlier map stored
        // under that name.
        SchemaSdkJava.schemaMap.put("currency_consume", map);
    }
    
    /**
     * Builds the column rules for the "user_load" event, including "is_new", "install_key", "step"
     * and "viral_id".
     */
    private static void user_load() {
        // The map ends with 40 entries, which fits under the threshold of 48 for a 64-bucket table
        // without resizing.
        final Map<String, Map> map = new HashMap<String, Map>(40);
        map.put("dcsession_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_interval", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("is_new", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // This event keeps its own extractmap rule, built fresh each time the method runs.
        final Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        map.put("extractmap", map2);
        map.put("vaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("install_key", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("step", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("viral_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the finished map under "user_load", replacing any earlier map stored under
        // that name.
        SchemaSdkJava.schemaMap.put("user_load", map);
    }
    
    /**
     * Builds the column rules for the "ad_impressions_inpush" event, including "star", "user_id",
     * "channel_id", "t1" and "status".
     */
    private static void ad_impressions_inpush() {
        // The map ends with 41 entries, which stays under the threshold of 48 for a 64-bucket
        // table.
        final Map<String, Map> map = new HashMap<String, Map>(41);
        map.put("dcsession_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("star", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // This event keeps its own extractmap rule, separate from the other events.
        final Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        map.put("extractmap", map2);
        map.put("vaid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("category", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("channel_id", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("t1", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        map.put("status", SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the finished map under "ad_impressions_inpush", replacing any earlier map
        // stored under that name.
        SchemaSdkJava.schemaMap.put("ad_impressions_inpush", map);
    }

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

	/**
	 * The first character of ILLEGAL_CHARACTER_ARR found in value, or null where there is none.
	 */
	private static String checkLogValue(String value) {
		return firstIllegal(value, ILLEGAL_CHARACTER_ARR);
	}

	private static String checkLogValueExtractMap(String value) {
		return firstIllegal(value, ILLEGAL_CHARACTER_EXTRACT_MAP_ARR);
	}

	private static String firstIllegal(String value, String[] illegal) {
		if (value == null) {
			return null;
		}
		for (String c : illegal) {
			if (value.contains(c)) {
				return c;
			}
		}
		return null;
	}
}
