/*
 * Wraps the KsAdSDK splash ad SDK in the WindSplashAdAdapter framework. initializeSdk starts the
 * SDK once, load requests a splash ad for the strategy's placement, and show mounts the loaded
 * ad's fragment into the host container. The adapter is both the load listener and the interaction
 * listener, so every SDK callback arrives here and is forwarded to the connector stored by
 * initWithWAdConnector. The expected order is initWithWAdConnector, initializeSdk, load, then show
 * once onSplashScreenAdLoad has stored the ad. Close is forwarded at most once, whether it comes
 * from the end of display or from a skip.
 */
package com.selmetix.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;
import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.common.Constants;
import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.windad.Splash.WindSplashAdAdapter;
import com.selmetix.windad.Splash.WindSplashAdBridge;
import com.selmetix.windad.Splash.WindSplashAdConnector;
import com.selmetix.windad.WindAdAdapterError;
import com.selmetix.windad.WindAdRequest;
import com.selmetix.windad.WindAds;

public class KuaiShouSplashAdAdapter extends WindSplashAdAdapter
        implements KsLoadManager.SplashScreenAdListener, KsSplashScreenAd.SplashScreenAdInteractionListener {
    /**
     * Set by initWithWAdConnector; every callback forwards to it, and notifications are dropped
     * while it is null.
     */
    private WindSplashAdConnector mWindSplashAdConnector;
    /**
     * Stored by onSplashScreenAdLoad and read by show, which reports a presentation failure while
     * it is still null.
     */
    private KsSplashScreenAd mKsSplashScreenAd;
    /**
     * Becomes true only after KsAdSDK.init returns without throwing, so a failed attempt is
     * retried on the next initializeSdk call.
     */
    private Boolean isInit = false;
    private int adapterVersion = 2230;
    /**
     * Latch that limits close notifications to one per adapter; nothing in this class resets it.
     */
    private Boolean isCloseToOut = false;

    private WindAdAdapterError convertError(int code, String error) {
        return new WindAdAdapterError(code, error);
    }

    /**
     * Both onAdShowEnd and onSkippedAd route here, so a skip followed by the end of display still
     * yields a single adapterDidCloseSplashAd. The latch is set even when no connector is
     * attached.
     */
    private void handleAdClose() {
        if (!isCloseToOut) {
            if (mWindSplashAdConnector != null) {
                mWindSplashAdConnector.adapterDidCloseSplashAd(this);
            }
            isCloseToOut = true;
        }
    }

    @Override
    public int getAdapterVersion() {
        return adapterVersion;
    }

    @Override
    public void initWithWAdConnector(WindSplashAdBridge serviceProvider) {
        mWindSplashAdConnector = serviceProvider;
    }

    @Override
    public void initializeSdk(Context context, ADStrategy adStrategy) {
        try {
            if (isInit) {
                return;
            }
            String appId = adStrategy.getAppId();
            String appKey = adStrategy.getAppKey();
            // In mock mode the strategy's credentials are replaced by fixed placeholder values.
            if (Constants.IS_MOCK) {
                appId = "YOUR_KS_APP_ID";
                appKey = "YOUR_KS_APP_KEY";
            }
            // A non-empty "appName" option wins; otherwise the installed application label is
            // used. Any exception here leaves "unknown", for example null options or a label that
            // is not a String and fails the cast.
            String appName = "unknown";
            try {
                Object name = adStrategy.getOptions().get("appName");
                if (name == null || TextUtils.isEmpty((CharSequence) name)) {
                    PackageManager packageManager = context.getPackageManager();
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                    name = packageManager.getApplicationLabel(applicationInfo);
                }
                appName = (String) name;
            } catch (Throwable ignored) {
            }
            // Notifications and debug mode are always switched on in this config.
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(appId)
                    .appName(appName)
                    .appKey(appKey)
                    .showNotification(true)
                    .debug(true)
                    .build());
            isInit = true;
            SigmobLog.i(getClass().getName() + " initializeSdk:" + appId);
        } catch (Throwable e) {
            SigmobLog.e("init ks fail : " + e.getMessage());
        }
    }

    @Override
    public boolean isInit() {
        return isInit;
    }

    @Override
    public void load(Activity activity, ViewGroup viewGroup, WindAdRequest sigRequest, ADStrategy adStrategy) {
        try {
            // The shared WindAds activity must be set before a request; show later casts that same
            // activity to FragmentActivity.
            Activity currentActivity = WindAds.sharedAds().getActivity();
            if (currentActivity == null) {
                if (mWindSplashAdConnector != null) {
                    mWindSplashAdConnector.adapterDidFailLoadScreenSplashAd(this,
                            convertError(0, "WindAds.sharedAds().getActivity() is null"));
                }
                return;
            }

            String slotId = adStrategy.getPlacement_id();
            if (Constants.IS_MOCK) {
                slotId = "4000000042L";
            }
            // A trailing l or L is stripped so Long.valueOf can parse the id: "12345L" becomes
            // "12345", then 12345. A non-numeric or null id throws, and the catch below reports it
            // as a load failure with code 0.
            if (slotId.endsWith("l") || slotId.endsWith("L")) {
                slotId = slotId.substring(0, slotId.length() - 1);
            }

            SigmobLog.i(getClass().getName() + " loadAd:" + slotId);
            KsScene scene = new KsScene.Builder(Long.valueOf(slotId)).build();
            // The adapter itself is the load listener, so the result arrives in
            // onSplashScreenAdLoad or onError.
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, this);
        } catch (Exception e) {
            if (mWindSplashAdConnector != null) {
                mWindSplashAdConnector.adapterDidFailLoadScreenSplashAd(this,
                        convertError(0, e.getMessage()));
            }
        }
    }

    @Override
    public void onAdClicked() {
        SigmobLog.i(getClass().getName() + " onAdClicked");
        if (mWindSplashAdConnector != null) {
            mWindSplashAdConnector.adapterDidAdClickSplashAd(this);
        }
    }

    @Override
    public void onAdShowEnd() {
        SigmobLog.i(getClass().getName() + " onAdShowEnd");
        handleAdClose();
    }

    @Override
    public void onAdShowError(int code, String error) {
        SigmobLog.i(getClass().getName() + " onAdShowError: " + code + ":" + error);
        if (mWindSplashAdConnector != null) {
            mWindSplashAdConnector.adapterDidFailPresentScreenSplashAd(this, convertError(code, error));
        }
    }

    @Override
    public void onAdShowStart() {
        SigmobLog.i(getClass().getName() + " onAdShowStart");
        if (mWindSplashAdConnector != null) {
            mWindSplashAdConnector.adapterDidSuccessPresentScreenSplashAd(this);
        }
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    /**
     * Load-stage failure from the SDK, forwarded with the SDK's own code and message; display
     * errors go through onAdShowError instead.
     */
    @Override
    public void onError(int code, String msg) {
        SigmobLog.i(getClass().getName() + " onError: " + code + ":" + msg);
        if (mWindSplashAdConnector != null) {
            mWindSplashAdConnector.adapterDidFailLoadScreenSplashAd(this, convertError(code, msg));
        }
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onSkippedAd() {
        SigmobLog.i(getClass().getName() + " onSkippedAd");
        // The skip is reported before the close, so the connector sees skip, then close.
        if (mWindSplashAdConnector != null) {
            mWindSplashAdConnector.adapterDidSkipSplashAd(this);
        }
        handleAdClose();
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
        SigmobLog.i(getClass().getName() + " onSplashScreenAdLoad");
        // Kept until show; a later load replaces it.
        mKsSplashScreenAd = splashScreenAd;
        if (mWindSplashAdConnector != null) {
            mWindSplashAdConnector.adapterDidReceiveSplashAd(this);
        }
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void show(ViewGroup viewGroup) {
        try {
            if (mKsSplashScreenAd != null) {
                // Passing this registers the adapter as the interaction listener, so the display
                // callbacks such as onAdShowStart, onAdClicked and onSkippedAd come back here.
                Fragment splashView = mKsSplashScreenAd.getFragment(this);
                FragmentActivity activity = (FragmentActivity) WindAds.sharedAds().getActivity();
                // The container is cleared and the fragment is placed by the container's id, so
                // the ViewGroup must carry an id in the activity's layout. commitAllowingStateLoss
                // lets the commit proceed even after the activity has saved its state.
                viewGroup.removeAllViews();
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(viewGroup.getId(), splashView)
                        .commitAllowingStateLoss();
            } else {
                if (mWindSplashAdConnector != null) {
                    mWindSplashAdConnector.adapterDidFailPresentScreenSplashAd(this,
                            convertError(0, "mKsSplashScreenAd is null"));
                }
            }
        } catch (Exception e) {
            if (mWindSplashAdConnector != null) {
                mWindSplashAdConnector.adapterDidFailPresentScreenSplashAd(this,
                        convertError(0, e.getMessage()));
            }
        }
    }
}
