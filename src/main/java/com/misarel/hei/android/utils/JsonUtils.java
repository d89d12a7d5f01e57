/*
 * Turns a JSONObject's top-level entries into key=value pairs sorted by key and joined with "&",
 * so the result does not depend on insertion order. For example, {"b":2,"a":"x"} gives "a=x&b=2".
 * Values go through optString without URL-encoding, and an empty object gives "".
 */
package com.misarel.hei.android.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class JsonUtils {
    public static String stringJson(JSONObject params) {
        //排序后的字符串
        String sortString = "";
        try {
            List<String> keys = new ArrayList<>();
            Iterator<String> iterator = params.keys();
            while (iterator.hasNext()) {
                keys.add(iterator.next().toString());
            }
            Collections.sort(keys);
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                sortString += (key + "=" + params.optString(key) + "&");
            }

            // Drops the trailing separator added after the last pair; an empty string is left
            // unchanged.
            if (sortString.endsWith("&")) {
                sortString = sortString.substring(0, sortString.length() - 1);
            }
        return sortString;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sortString;
    }
}
