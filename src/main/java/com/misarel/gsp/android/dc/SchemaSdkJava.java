package com.misarel.gsp.android.dc;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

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

        if (initCore(packageResponse, metaInfoArr)) {
            return packageResponse;
        }

        if (metaInfoArr.length != 4) {
            packageResponse.errorReason = "schema meta info contentString parse error,content split \n length is not equal 4";
            return packageResponse;
        }

        packageResponse.success = true;
        return packageResponse;
    }

    public static PackageResponse initContentArray(String[] metaInfoArr) {
        PackageResponse packageResponse = new PackageResponse();
        packageResponse.success = false;

        if (initCore(packageResponse, metaInfoArr)) {
            return packageResponse;
        }

        if (metaInfoArr.length != 4) {
            packageResponse.errorReason = "schema meta info contentArray parse error,content length is not equal 4";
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
}
