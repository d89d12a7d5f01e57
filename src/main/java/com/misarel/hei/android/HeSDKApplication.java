/*
 * Ties process start-up to the SDK. The base context and the application lifecycle events go to
 * HeSDKCoreHelper, and onCreate prepares the crash log directory and the uploader before the crash
 * handler starts.
 */
package com.misarel.hei.android;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.misarel.hei.android.crash.CrashConfig;
import com.misarel.hei.android.crash.CrashHelper;
import com.misarel.hei.android.crash.CrashUpload;
import com.misarel.hei.android.helper.HeSDKCoreHelper;

/**
 * The app's Application: starts the crash pipeline and hands the application callbacks to the
 * channel SDK.
 */
public class HeSDKApplication extends Application {
    /** The crash handler and its ANR watchdog start once a process. */
    private static boolean crashStarted;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super, so the core helper receives an application whose base context is
        // already attached.
        HeSDKCoreHelper.getInstance().attachBaseContextApplication(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The report directory must exist before the uploader and the handler start, because its
        // path stays empty until init.
        CrashConfig.init(this);
        CrashUpload.getInstance().init(this);
        if (!crashStarted) {
            crashStarted = true;
            CrashHelper.getInstance().init();
        }
        HeSDKCoreHelper.getInstance().onCreateApplication(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        HeSDKCoreHelper.getInstance().onTrimMemoryApplication(this, level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HeSDKCoreHelper.getInstance().onConfigurationChanged(this, newConfig);
    }
}
