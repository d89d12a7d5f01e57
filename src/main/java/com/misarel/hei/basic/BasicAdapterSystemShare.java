/*
 * Gives every lifecycle hook of BasicAdapterBase an empty body, so this adapter can sit beside the
 * others, receive each application and activity callback, and do nothing with it.
 */
package com.misarel.hei.basic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.misarel.hei.adapter.function.BasicAdapterBase;

/**
 * The system share channel has no SDK to drive through the lifecycle.
 */
public class BasicAdapterSystemShare extends BasicAdapterBase {

    /**
     * The application hooks are empty as well, so nothing is set up at startup for this channel.
     */
    @Override
    public void onCreateApplication(Application application) {
    }

    @Override
    public void attachBaseContextApplication(Application application, Context baseContext) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    /**
     * Activity results and permission results are ignored, so nothing about a finished share is
     * read back through this adapter.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
