/*
 * Static helpers that read and write string values in a private SharedPreferences file, keyed by a
 * KEY constant's name. The short overloads use a fixed file name, and the longer ones accept any
 * file name. Reads return "" when the caller gives no default.
 */
package com.misarel.gsp.android;

import android.content.Context;
import android.content.SharedPreferences;

public class GspLocalStorage {

    private static final String GSPCLIENTCONFIG = "misarel_gsp_local_setting";

    /**
     * Each constant's name is the stored key, so renaming a constant leaves values saved under the
     * old name unreachable.
     */
    public static enum KEY {
        init_orders, pay_failed_orders,installKey, metahive_game_userid, metahive_game_partion, metahive_game_serverid, metahive_game_roleid,
        metahive_game_level, dc_game_install, dc_game_start, dc_user_load, gsp_config_info,payment_config_info,
        gcm_notification_token
    }

    /**
     * A missing value yields an empty string, not null.
     */
    public static String getStringValueByKey(Context context, KEY key) {
        return getStringValueByKey(context, key, "");
    }

    public static String getStringValueByKey(Context context, KEY key, String def) {
        return getStringValueByKey(context, GSPCLIENTCONFIG, key, def);
    }

    public static void setStringValueByKey(Context context, KEY key, String value) {
        setStringValueByKey(context, GSPCLIENTCONFIG, key, value);
    }

    public static void setStringValueByKey(Context context,
                                           String sharePrefName, KEY key, String value) {
        SharedPreferences pres = context.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pres.edit();
        editor.putString((key.toString()), value);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    public static String getStringValueByKey(Context context,
                                             String sharePrefName, KEY key, String def) {
        SharedPreferences pres = context.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);
        // Returns def when the key is absent; a value stored under the same key with a non-string
        // type makes getString throw ClassCastException.
        return pres.getString(key.toString(), def);
    }

    public static String getStringValueByKey(Context context,
                                             String sharePrefName, KEY key) {
        return getStringValueByKey(context, sharePrefName, key, "");
    }
}
