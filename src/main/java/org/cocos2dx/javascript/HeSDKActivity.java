/*
 * Base activity for the Cocos2d-x game. Each lifecycle, intent, result, permission, configuration
 * and saved-state callback it overrides is forwarded to the HeSDKCoreHelper instance, together
 * with the activity itself and the callback's arguments. The superclass handles each event first
 * and the helper second. Back presses are the only exception.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.misarel.hei.android.helper.HeSDKCoreHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity's base: hands every lifecycle callback to the channel SDK.
 */
public class HeSDKActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is told of creation only after the engine activity has finished its own
        // onCreate.
        HeSDKCoreHelper.getInstance().onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        HeSDKCoreHelper.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        HeSDKCoreHelper.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HeSDKCoreHelper.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        HeSDKCoreHelper.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        HeSDKCoreHelper.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy has already run, so the helper sees an activity that is being torn down.
        HeSDKCoreHelper.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HeSDKCoreHelper.getInstance().onNewIntent(this, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code, so the helper must ignore codes it
        // did not start.
        HeSDKCoreHelper.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HeSDKCoreHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HeSDKCoreHelper.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onBackPressed() {
        // Back presses run in the reverse order: the helper hears of the press before the
        // superclass handles it, and the superclass may finish the activity.
        HeSDKCoreHelper.getInstance().onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        HeSDKCoreHelper.getInstance().onRestoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The superclass has already written its state into outState, so the helper adds to the
        // same bundle.
        HeSDKCoreHelper.getInstance().onSaveInstanceState(this, outState);
    }
}
