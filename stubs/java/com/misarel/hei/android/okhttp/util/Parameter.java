/*
 * Stand-in for the missing part of a relocated HTTP helper library that no registry serves:
 * the ordered key-value set of a request's headers or form fields.
 */
package com.misarel.hei.android.okhttp.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

public class Parameter extends TreeMap<String, String> {

    public Parameter add(String key, String value) {
        put(key, value);
        return this;
    }

    public JSONObject toParameterJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
