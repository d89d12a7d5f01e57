/*
 * Keeps one TTVfNative for the toutiao network, shared by its adapters, plus rewarded and
 * full-screen ads stored by key. getInstance creates the single proxy lazily under the class lock.
 * initializeSdk creates TTVfNative on its first call only and sets isInit, which isInited reports.
 * Adapters then load through getTTVfNative and keep or fetch ads with the add and get methods.
 */
package com.selmetix.toutiao;

import android.content.Context;

import com.bykv.vk.openvk.TTFullVideoObject;
import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfNative;
import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.windad.base.WindVideoAdAdapter;
import com.selmetix.windad.base.WindVideoAdConnector;

import java.util.HashMap;

/**
 * The toutiao network's SDK, started once for all its adapters, and the ads it loaded, by slot.
 */
public class ToutiaoAdapterProxy {
    /**
     * Volatile so that isInited, which takes no lock, sees the value set inside the synchronized
     * initializeSdk.
     */
    private volatile boolean isInit = false;
    private static ToutiaoAdapterProxy mInstance;
    private TTVfNative ttVfNative;
    private final HashMap<String, TTRdVideoObject> rewardVideoAdMap = new HashMap<>();
    private final HashMap<String, TTFullVideoObject> fullScreenVideoAdMap = new HashMap<>();

    public static synchronized ToutiaoAdapterProxy getInstance() {
        if (mInstance == null) {
            mInstance = new ToutiaoAdapterProxy();
        }
        return mInstance;
    }

    protected synchronized void initializeSdk(Context context, ADStrategy strategy, WindVideoAdConnector connector,
                                              WindVideoAdAdapter adapter) {
        if (!isInit) {
            ttVfNative = new TTVfNative(context);
            isInit = true;
            SigmobLog.i(getClass().getName() + " initializeSdk:" + strategy.getAppId());
        }
        // Success is reported on every call that passes a connector, even when the SDK was already
        // started by an earlier call.
        if (connector != null) {
            connector.adapterDidInitSuccess(adapter, strategy);
        }
    }

    public boolean isInited() {
        return isInit;
    }

    public TTVfNative getTTVfNative() {
        return ttVfNative;
    }

    protected TTRdVideoObject getRewardedAd(String key) {
        return rewardVideoAdMap.get(key);
    }

    /**
     * A second ad under the same key replaces the first, and the getters return null for a key
     * that was never added.
     */
    protected void addRewardedAd(String key, TTRdVideoObject value) {
        rewardVideoAdMap.put(key, value);
    }

    protected TTFullVideoObject getFullScreenAd(String key) {
        return fullScreenVideoAdMap.get(key);
    }

    protected void addFullScreenAd(String key, TTFullVideoObject value) {
        fullScreenVideoAdMap.put(key, value);
    }
}
