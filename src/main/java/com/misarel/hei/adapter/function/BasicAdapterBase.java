/*
 * Supplies empty defaults for the channel's lifecycle hooks: splash activity callbacks, state save
 * and restore, back press, configuration changes, and application memory events, plus a hook run
 * after user consent. A subclass overrides only what its channel needs, and each hook receives the
 * Activity or Application it can act on.
 */
package com.misarel.hei.adapter.function;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.misarel.hei.adapter.ILifecycle;

/**
 * Declared abstract even though every method has a body, so only a channel subclass can be
 * created.
 */
public abstract class BasicAdapterBase implements ILifecycle {

    /**
     * 备用
     */
    public static String getChannelCode() {
        // Returns null, so callers must handle null; because the method is static, a subclass can
        // only hide it, not override it.
        return null;
    }

    /**
     * 是否可以播放音乐
     * <p>
     * <b>可用于判断是否在前后台的场景</b>
     */
    public boolean isMusicEnabled(Activity activity) {
        // Returns true by default, so music plays unless a channel reports otherwise.
        return true;
    }

    /**
     * 用户同意后的初始化接口，可以在这里初始化其他的三方依赖
     */
    public void onUserAgreed(Activity activity) {

    }

    // ---------------Activity生命周期---------------

    public void splashOnCreate(Activity activity) {
    }

    public void splashOnPause(Activity activity) {
    }

    public void splashOnResume(Activity activity) {
    }

    public void splashOnNewIntent(Activity activity, Intent intent) {

    }

    public void splashOnDestroy(Activity activity) {
    }

    public void splashOnRestart(Activity activity) {
    }

    public void splashOnStop(Activity activity) {
    }

    public void splashOnStart(Activity activity) {
    }

    public void splashOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    public void onBackPressed(Activity activity) {
    }

    /**
     * Overloaded with the Application form below; the argument type decides which one runs.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    // ---------------Application生命周期---------------
    public void onConfigurationChanged(Application application, Configuration newConfig) {
    }

    public void onTrimMemoryApplication(Application application, int level) {

    }

    public void onLowMemoryApplication(Application application) {
    }
}
