/*
 * Keeps one process-wide wrapper around the video ad SDK. initializeSdk configures and starts the
 * SDK once, then creates the two maps that cache loaded rewarded and full-screen ads by key for
 * later retrieval. Adds made before initialization are ignored and gets return null, because the
 * maps exist only after the first successful init. The isInit flag is volatile so other threads
 * can read it without the lock that initializeSdk holds.
 */
package com.selmetix.kuaishou;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.SdkConfig;
import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.common.Constants;
import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.windad.base.WindVideoAdAdapter;
import com.selmetix.windad.base.WindVideoAdConnector;

import java.util.HashMap;

public class KuaiShouAdapterProxy {
    private volatile boolean isInit = false;

    /**
     * Shared instance, created by the first getInstance call under the class lock.
     */
    private static KuaiShouAdapterProxy mInstance;
    private HashMap<String, KsRewardVideoAd> rewardVideoAdMap;
    private HashMap<String, KsFullScreenVideoAd> fullScreenVideoAdMap;

    public static KuaiShouAdapterProxy getInstance() {
        synchronized (KuaiShouAdapterProxy.class) {
            if (mInstance == null) {
                synchronized (KuaiShouAdapterProxy.class) {
                    mInstance = new KuaiShouAdapterProxy();
                }
            }
            return mInstance;
        }
    }


    /**
     * A later put with the same key replaces the earlier ad.
     */
    protected void addFullScreenAd(String key, KsFullScreenVideoAd value) {
        if (fullScreenVideoAdMap != null) {
            fullScreenVideoAdMap.put(key, value);
        }
    }

    protected void addRewardedAd(String key, KsRewardVideoAd value) {
        if (rewardVideoAdMap != null) {
            rewardVideoAdMap.put(key, value);
        }
    }

    protected KsFullScreenVideoAd getFullScreenAd(String key) {
        if (null != fullScreenVideoAdMap) {
            return fullScreenVideoAdMap.get(key);
        }
        return null;
    }

    protected KsRewardVideoAd getRewardedAd(String key) {
        if (null != rewardVideoAdMap) {
            return rewardVideoAdMap.get(key);
        }
        return null;
    }


    /**
     * Runs its body once per instance under the instance lock; later calls do nothing, and the
     * connector is notified only on the first successful pass.
     */
    protected void initializeSdk(Context ctx, ADStrategy adSource, WindVideoAdConnector adConnector,
                                 WindVideoAdAdapter adapter) {
        synchronized (this) {
            if (!isInit) {
                String appId = adSource.getAppId();
                String appkey = adSource.getAppKey();
                // In mock mode the strategy's id and key are replaced by fixed values.
                if (Constants.IS_MOCK) {
                    appId = "YOUR_APP_ID";
                    appkey = "YOUR_APP_KEY";
                }
                //初始化参数
                String appName;
                try {
                    // Takes the app name from the strategy options; a missing or empty value falls
                    // back to the app label from the package manager, and any failure, such as a
                    // non-string option, gives "unknown".
                    Object appNameObj = adSource.getOptions().get("appName");
                    if (appNameObj == null || TextUtils.isEmpty((CharSequence) appNameObj)) {
                        PackageManager pm = ctx.getPackageManager();
                        appNameObj = pm.getApplicationLabel(pm.getApplicationInfo(ctx.getPackageName(), 0));
                    }
                    // The label is a CharSequence, so this cast throws for a label that is not a
                    // String, and the name then also becomes "unknown".
                    appName = (String) appNameObj;
                } catch (Throwable e) {
                    appName = "unknown";
                }
                SdkConfig sdkInitConfig = new SdkConfig.Builder()

                        .appId(appId)
                        .appName(appName)
                        .appKey(appkey)
                        .showNotification(true) // 是否显示下载通知
                        .debug(true) // 是否显示日志信息，便于调试
                        .build();
                // If init throws, isInit stays false and the maps stay null, so a later call tries
                // again.
                KsAdSDK.init(ctx, sdkInitConfig);
                SigmobLog.i(this.getClass().getName() + " initializeSdk:" + appId);
                rewardVideoAdMap = new HashMap<String, KsRewardVideoAd>();
                fullScreenVideoAdMap = new HashMap<String, KsFullScreenVideoAd>();
                // Set only after both maps exist, so a thread that reads true through the volatile
                // flag also sees the maps created.
                isInit = true;
                if (adConnector != null) {
                    adConnector.adapterDidInitSuccess(adapter, adSource);
                }
            }
        }


    }


    public boolean isInit() {
        return isInit;
    }
}
