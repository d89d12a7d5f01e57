/*
 * Reads and writes the install key through GspLocalStorage under KEY.installKey, so both calls go
 * through the engine's own store rather than a separate preferences file.
 */
package com.misarel.webview;

import android.content.Context;

import com.misarel.gsp.android.GspLocalStorage;

/**
 * The install key, kept where the data-collection engine keeps it.
 */
public class GspLocalSetting {
    /**
     * Created when the class loads and shared by every caller; the class holds no state of its
     * own.
     */
    private static final GspLocalSetting instance = new GspLocalSetting();

    public static GspLocalSetting getInstance() {
        return instance;
    }

    public String getStringValueByKeyWithEngineSameCacheFile(Context context) {
        return GspLocalStorage.getStringValueByKey(context, GspLocalStorage.KEY.installKey);
    }

    public void setStringValueByKeyWithEngineSameCacheFile(Context context, String value) {
        GspLocalStorage.setStringValueByKey(context, GspLocalStorage.KEY.installKey, value);
    }
}
