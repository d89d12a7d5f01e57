package com.selmetix.windad;

import android.app.Activity;
import android.content.Context;

import com.selmetix.sdk.SdkCore;
import com.selmetix.windad.fullscreenvideo.WindFullScreenVideoAd;
import com.selmetix.windad.rewardedVideo.WindRewardedVideoAd;

import java.lang.ref.WeakReference;

/**
 * The ad SDK's process-wide state: started once with the app's ids, then used by every ad.
 */
public class WindAds {
    /**
     * A public mutable static, set only by startWithOptions.
     */
    public static boolean isInited = false;
    private static final WindAds instance = new WindAds();

    private Context context;
    /**
     * Held weakly, so getActivity returns null once the activity has been collected.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private WindAdOptions options;

    public static WindAds sharedAds() {
        return instance;
    }

    /**
     * Takes the app's ids and starts the SDK: lifecycle watching, its core, and the reload of
     * ads already fetched.
     */
    public boolean startWithOptions(Activity activity, WindAdOptions options) {
        this.options = options;
        // Keeps the application context, not the activity itself.
        this.context = activity.getApplicationContext();
        setActivity(activity);
        WindAdLifecycleManager.initalize(activity.getApplication());
        SdkCore.getInstance(context);
        // Set before the auto loads below run.
        isInited = true;
        WindRewardedVideoAd.sharedInstance().autoLoadAd();
        WindFullScreenVideoAd.sharedInstance().autoLoadAd();
        // Always true. A later call replaces the options, context and activity, but the lifecycle
        // callbacks are registered only once.
        return true;
    }

    public WindAdOptions getOptions() {
        return options;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity.get();
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
