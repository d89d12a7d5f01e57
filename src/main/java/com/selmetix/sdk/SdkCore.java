/*
 * Lazily creates one process-wide core object. Constructing it sets up the SDK environment,
 * records the startup tracking events and starts a main-thread timer that retries failed tracking.
 * The constructor is private, so getInstance creates the object; the first non-null context it
 * receives is kept, and later calls return the same object. isInitialized only reports whether
 * that construction has happened.
 */
package com.selmetix.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.base.common.PointTracker;
import com.selmetix.sdk.common.SdkEnvironment;
import com.selmetix.sdk.base.network.AdTracker;
import com.selmetix.sdk.common.Constants;
import com.selmetix.sdk.common.DeviceInfo;
import com.selmetix.sdk.common.SDKConfig;
import com.selmetix.sdk.common.mta.PointEntitySigmob;
import com.selmetix.sdk.common.task.RepeatingTask;
import com.selmetix.volley.u;

public class SdkCore {
    /**
     * Assigned once under the class lock; getInstance and isInitialized read it without locking.
     */
    public static SdkCore instance;
    private Context appContext;

    RepeatingTask trackerRetry = null;

    /**
     * Runs the environment steps in a fixed order: prepare, configure, optional test mode, then
     * init with the context. All of them finish before any event is tracked.
     */
    private SdkCore(Context context) {
        appContext = context;
        u.b = Constants.IS_TEST;
        SdkEnvironment.prepare();
        SdkEnvironment.configure();
        if (Constants.IS_TEST) {
            SdkEnvironment.enableTestMode();
        }
        SdkEnvironment.init(context);

        PointTracker.trackEvent("init");
        // periodically resend tracking requests that failed earlier
        trackerRetry = new RepeatingTask(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onTick() {
                try {
                    AdTracker.retryFailedTracking();
                } catch (Throwable e) {
                    SigmobLog.e("retryFaildTracking error " + e.getMessage());
                }
            }
        };
        // The interval is read from SDKConfig once, at construction; the main-looper handler runs
        // each tick on the main thread.
        trackerRetry.start(SDKConfig.sharedInstance().getAdTrackerRetryInterval());


        // The permission event is sent only when SDKConfig enables it; the customizer fills in the
        // permission list from the constructor's context.
        if (SDKConfig.sharedInstance().isEnable_permission()) {
            PointTracker.trackCustomEvent("permission", "init", null, new PointTracker.Customizer() {
                @Override
                public void customize(Object serverPointEntityBase) {
                    if (serverPointEntityBase instanceof PointEntitySigmob) {
                        ((PointEntitySigmob) serverPointEntityBase).setPermission(DeviceInfo.getInstance().getPermissions(context));
                    }
                }
            });
        }


        PointTracker.trackAppEvent("app");
    }

    /**
     * A null context logs an error and returns null without creating anything. Otherwise
     * double-checked locking builds the single instance, and contexts passed after that are
     * ignored.
     */
    public static SdkCore getInstance(Context context) {
        if (context == null) {
            SigmobLog.e( "initialize: failed ", new IllegalArgumentException("context is null"));
            return null;
        }
        if (instance == null) {
            synchronized (SdkCore.class) {
                if (instance == null) {
                    instance = new SdkCore(context);
                }
            }
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public Context getContext() {
        return appContext;
    }

}
