/*
 * Turns any object into JSON text through JsonUtil's shared Gson.
 */
package com.selmetix.sdk.common.serialize;

import com.selmetix.sdk.common.util.JsonUtil;

public class Serializer {

    public static String serialize(Object value) {
        return JsonUtil.toJson(value);
    }
}
