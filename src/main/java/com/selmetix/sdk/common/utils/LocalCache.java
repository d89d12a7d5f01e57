package com.selmetix.sdk.common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * What the SDK keeps for later in this process, such as the splash ad for the next start.
 */
public class LocalCache {
    /**
     * Held in memory only, so it is lost when the process ends. Every access is synchronized.
     */
    private static final Map<String, Object> cache = new HashMap<>();

    public static String getSplashKey() {
        return "splash";
    }

    /**
     * The value comes before the key, the opposite of Map.put.
     */
    public static synchronized void put(Object value, String key) {
        cache.put(key, value);
    }

    public static synchronized Object get(String key) {
        return cache.get(key);
    }

    public static synchronized void remove(String key) {
        cache.remove(key);
    }
}
