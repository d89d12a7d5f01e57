/*
 * Registers itself once with the Application and relays each activity callback except save state
 * to every added LifecycleListener. Listeners are kept by identity in a synchronized set, and each
 * dispatch walks a copy of that set.
 */
package com.selmetix.windad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Hands the app's activity lifecycle to the ads and adapters that listen, each once.
 */
public class WindAdLifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static WindAdLifecycleManager instance;
    /**
     * Identity-based: adding the same object twice keeps one entry even if equals is overridden,
     * while two equal but distinct objects are both kept.
     */
    private final Set<LifecycleListener> listeners = Collections.synchronizedSet(
            Collections.newSetFromMap(new IdentityHashMap<LifecycleListener, Boolean>()));

    public static WindAdLifecycleManager getInstance() {
        // Null until initalize has run.
        return instance;
    }

    public static synchronized void initalize(Application application) {
        // Later calls, even with another Application, return without registering again.
        if (instance == null) {
            instance = new WindAdLifecycleManager();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public void addLifecycleListener(LifecycleListener listener) {
        listeners.add(listener);
    }

    private LifecycleListener[] listeners() {
        // The copy is taken under the set's lock, so a listener added during a dispatch does not
        // disturb the loop; it gets events from the next callback on.
        return listeners.toArray(new LifecycleListener[0]);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (LifecycleListener l : listeners()) {
            l.onCreate(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (LifecycleListener l : listeners()) {
            l.onStart(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (LifecycleListener l : listeners()) {
            l.onResume(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (LifecycleListener l : listeners()) {
            l.onPause(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (LifecycleListener l : listeners()) {
            l.onStop(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (LifecycleListener l : listeners()) {
            l.onDestroy(activity);
        }
    }
}
