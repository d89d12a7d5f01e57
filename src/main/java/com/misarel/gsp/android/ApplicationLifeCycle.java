/*
 * Relays Android activity lifecycle callbacks and memory-trim signals to registered listeners, and
 * tracks whether the app as a whole is in the background. The constructor registers the instance
 * with the Application taken from the environment, so one instance receives every activity's
 * callbacks. Certain trim-memory levels set the background flag and notify application listeners
 * once. The next activity resume clears the flag and fires onResume before that activity's Resume
 * state event. Listeners are kept in concurrent queues, whose weakly consistent iterators let
 * listeners be added while a dispatch loop is running.
 */
package com.misarel.gsp.android;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ApplicationLifeCycle implements ComponentCallbacks2, Application.ActivityLifecycleCallbacks {
    private final static String TAG = "ApplicationLifeCycle";

    private Queue<ApplicationEventListener> appEventListeners;
    private Queue<ActivityEventListener> activityEventListeners;

    /**
     * Starts false, so the first resume after launch fires no onResume; only a resume that follows
     * a trim-signalled background does.
     */
    private boolean isBackground = false;

    /**
     * 1 * 60 * 5 * 1000 gives 300,000 milliseconds.
     */
    private final static long DC_TIMER_PERIOD = 1 * 60 * 5 * 1000L;

    public static interface ApplicationEventListener {
        public void onResume();
        public void onBackground();
    }

    public static enum ActivityState {
        Create,
        Resume,
        Pause,
        Destory,
        Start,
        Stop
    }

    public static interface ActivityEventListener {
        public void onStateChanged(Activity activity, ActivityState state, Bundle savedBundle);
    }

    /**
     * env.getApplication() must already be set; BasicEnvironment.init assigns it before building
     * this object, and builds it only on API 14 or later, where these register methods exist.
     */
    public ApplicationLifeCycle(BasicEnvironment env) {
        Application app = env.getApplication();

        appEventListeners = new ConcurrentLinkedQueue<ApplicationEventListener>();
        activityEventListeners = new ConcurrentLinkedQueue<ActivityEventListener>();
        app.registerActivityLifecycleCallbacks(this);
        app.registerComponentCallbacks(this);
    }

    /**
     * Goes through BasicEnvironment, so it throws until the environment is created, and it returns
     * null below API 14, where no lifecycle object is built.
     */
    public static ApplicationLifeCycle getInstance() {
        return BasicEnvironment.getInstance().getApplicationLifeCycle();
    }

    public void addApplicationEventListener(ApplicationEventListener listener) {
        appEventListeners.add(listener);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityEventListener l : activityEventListeners) {
            l.onStateChanged(activity, ActivityState.Create, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityEventListener l : activityEventListeners) {
            l.onStateChanged(activity, ActivityState.Start, null);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Application-level onResume is dispatched before the per-activity Resume event, so app
        // listeners have resumed by the time activity listeners run.
        if (isBackground) {
            Log.d(TAG, "resumed from background");
            isBackground = false;
            for (ApplicationEventListener l : appEventListeners) {
                l.onResume();
            }
        }

        for (ActivityEventListener l : activityEventListeners) {
            l.onStateChanged(activity, ActivityState.Resume, null);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityEventListener l : activityEventListeners) {
            l.onStateChanged(activity, ActivityState.Pause, null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityEventListener l : activityEventListeners) {
            l.onStateChanged(activity, ActivityState.Stop, null);
        }
    }

    /**
     * No event is dispatched here, since ActivityState has no member for saving state.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityEventListener l : activityEventListeners) {
            l.onStateChanged(activity, ActivityState.Destory, null);
        }
    }

    @Override
    public void onTrimMemory(int arg0) {
        Log.d(TAG, String.format("%s%d","onTrimMemory,level:",arg0));
        // Only these levels count as leaving the foreground; the TRIM_MEMORY_RUNNING_* levels,
        // sent while the app is still visible, are logged and ignored.
        if(arg0 == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || arg0 == ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
                || arg0 == ComponentCallbacks2.TRIM_MEMORY_MODERATE
                || arg0 == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            // Several qualifying trims can arrive in a row, for example UI_HIDDEN and then
            // BACKGROUND; the flag makes only the first one notify listeners.
            if (!isBackground) {
                isBackground = true;
                for (ApplicationEventListener l : appEventListeners) {
                    l.onBackground();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration arg0) {
    }

    @Override
    public void onLowMemory() {
    }

    /**
     * True only when the activity's intent action is ACTION_MAIN, as for a launcher start; a null
     * action gives false, because equals is called on the constant.
     */
    public static boolean isLaunchActivity(Activity activity) {
        String action = activity.getIntent().getAction();
        Log.i("ApplicationLifeCycle", "getIntent:" + action);
        return Intent.ACTION_MAIN.equals(action);
    }
}
