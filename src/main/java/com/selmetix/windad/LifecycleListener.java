package com.selmetix.windad;

import android.app.Activity;

/** An activity's lifecycle, as ad adapters hear it; each step does nothing unless overridden. */
public interface LifecycleListener {
    default void onCreate(Activity activity) {
    }

    default void onStart(Activity activity) {
    }

    default void onResume(Activity activity) {
    }

    /**
     * Adapters override only the steps they use; SigmobSplashAdAdapter uses pause and resume.
     */
    default void onPause(Activity activity) {
    }

    default void onStop(Activity activity) {
    }

    default void onDestroy(Activity activity) {
    }
}
