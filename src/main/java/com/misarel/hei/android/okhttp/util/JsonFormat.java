/*
 * Pretty-prints a JSON object or array with four-space indentation and logs it one line at a time
 * through HeLog, only while BaseOkHttp.DEBUGMODE is set. It returns true only when the text was
 * parsed and every line was logged.
 */
package com.misarel.hei.android.okhttp.util;

import com.misarel.hei.android.utils.HeLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFormat {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static boolean formatJson(String json) {
        return formatJson(json, 0);
    }

    public static boolean formatJson(String json, int style) {
        // Outside debug mode nothing is parsed, so the call stays cheap and returns false.
        if (!BaseOkHttp.DEBUGMODE) {
            return false;
        }
        boolean result = false;
        String message;
        try {
            //格式化Json
            if (json.startsWith("{")) {
                message = new JSONObject(json).toString(4);
            } else if (json.startsWith("[")) {
                message = new JSONArray(json).toString(4);
            } else {
                return result;
            }
            //每一行输出
            String[] lines = message.split(LINE_SEPARATOR);
            for (String line : lines) {
                // Every style value currently logs the same way through HeLog.d.
                switch (style) {
                    case 0:
                        HeLog.d(line);
                        break;
                    default:
                        HeLog.d(line);
                        break;
                }
            }
            result = true;
        } catch (JSONException e) {
        }
        return result;
    }

}
