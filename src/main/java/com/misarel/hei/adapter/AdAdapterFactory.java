/*
 * Loads at most one advert adapter by reflection into a process-wide singleton, keyed by the
 * channel name read from the assets config; getAdAdapter looks it up by that name.
 */
package com.misarel.hei.adapter;

import android.content.Context;

import com.misarel.hei.adapter.function.AdvertAdapterBase;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.PropertiesUtils;

import java.util.HashMap;
import java.util.Map;

public class AdAdapterFactory {
    private final static String TAG = "[AdAdapterFactory] ";
    private Map<String, AdvertAdapterBase> _adAdapters;
    //class包路径
    private final String PACKAGE_NAME = "com.misarel.hei.advert.AdAdapter";
    private boolean channelInit = false;
    private static AdAdapterFactory instance;


    private AdAdapterFactory() {
        _adAdapters = new HashMap<>();
    }

    public static AdAdapterFactory getInstance() {
        // Created lazily on the first call.
        if (instance == null) {
            instance = new AdAdapterFactory();
        }
        return instance;
    }

    public AdvertAdapterBase getAdAdapter(String channelGuid) {
        // Returns null for any name other than the one stored by initAdsAdapters, or before that
        // method has succeeded.
        return _adAdapters.get(channelGuid);
    }


    /**
     * 根据渠道配置初始化广告接口
     *
     */
    public void initAdsAdapters(Context ctx) {
        if (channelInit == false) {
            try {

                String channelName = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(ctx, "gsp_class_names_ads");
                // The config value is appended to the package prefix, so a value of "Foo" loads
                // com.misarel.hei.advert.AdAdapterFoo.
                final String adClassName = PACKAGE_NAME + channelName;
                HeLog.i(TAG + " 准备实例化 : " + adClassName);
                Class<?> classIns = Class.forName(adClassName);
                if (classIns != null) {
                    // asSubclass throws ClassCastException when the class does not extend
                    // AdvertAdapterBase, and the catch below logs it.
                    classIns.asSubclass(AdvertAdapterBase.class);
                    AdvertAdapterBase adAdapter = (AdvertAdapterBase) classIns.newInstance();
                    _adAdapters.put(channelName, adAdapter);
                    HeLog.d(TAG + " 实例化SDK" + adClassName + ", 地址 = " + adAdapter);
                    channelInit = true;
                } else {
                    HeLog.d(TAG + " 实例化SDK" + adClassName + ", 失败  class not find ");
                }
            } catch (Exception e) {
                // channelInit stays false on any failure, so a later call tries the lookup again.
                HeLog.i(TAG + " 实例化SDK 失败 Exception ： " + e.getMessage());
            }
        }
    }
}
