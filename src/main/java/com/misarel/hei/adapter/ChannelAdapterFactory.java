package com.misarel.hei.adapter;

import android.content.Context;

import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.utils.HeLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the channel adapter of each channel library named in gsp_class_names_libs, once, and
 * finds it by its class-name suffix or by its channel name.
 */
public class ChannelAdapterFactory {
    private final static String TAG = "[ChannelAdapterFactory] ";
    //class包路径
    private final String PACKAGE_NAME = "com.misarel.hei.channel.ChannelAdapter";
    private final Map<String, ChannelAdapterBase> _channelAdapters = new HashMap<>();
    private static ChannelAdapterFactory instance;

    public static synchronized ChannelAdapterFactory getInstance() {
        if (instance == null) {
            instance = new ChannelAdapterFactory();
        }
        return instance;
    }

    /**
     * An adapter already created is kept, so a second call creates only what is still missing.
     */
    public synchronized void initChannelAdapters(Context ctx) {
        for (String lib : HeSDKBuilder.getSdkLibs(ctx)) {
            // This checks the lib name only. A lib equal to another adapter's class or channel
            // name key is skipped too.
            if (_channelAdapters.containsKey(lib)) {
                continue;
            }
            try {
                // The lib name is appended as is. Lib "X" loads class
                // com.misarel.hei.channel.ChannelAdapterX, and it must extend ChannelAdapterBase.
                ChannelAdapterBase adapter = Class.forName(PACKAGE_NAME + lib)
                        .asSubclass(ChannelAdapterBase.class).newInstance();
                // Three keys point to one adapter. A class or channel name that equals a key
                // already held replaces that entry.
                _channelAdapters.put(lib, adapter);
                _channelAdapters.put(adapter.getClassName(), adapter);
                _channelAdapters.put(adapter.getChannelName(), adapter);
                HeLog.d(TAG + " 实例化SDK " + PACKAGE_NAME + lib + ", channelName = " + adapter.getChannelName());
            } catch (Exception e) {
                // A failed lib is never stored, so the next call tries it again.
                HeLog.i(TAG + " 实例化SDK 失败 " + lib + " Exception ： " + e);
            }
        }
    }

    /**
     * Null for a name no adapter has.
     */
    public synchronized ChannelAdapterBase getChannelAdapter(String name) {
        return _channelAdapters.get(name);
    }
}
