/*
 * One shared Gson instance that turns objects into JSON text.
 */
package com.selmetix.sdk.common.util;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson gson = new Gson();

    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}
