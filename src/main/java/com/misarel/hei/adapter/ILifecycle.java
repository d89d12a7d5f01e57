/*
 * Lists the Activity and Application lifecycle callbacks, plus new-intent, activity-result and
 * permission-result events, that an implementer receives; each Activity callback takes the
 * Activity it concerns, and the two Application hooks take the Application, with
 * attachBaseContextApplication also receiving the base Context.
 */
package com.misarel.hei.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

public interface ILifecycle {
	void onCreate(Activity activity);

	void onStart(Activity activity);

	void onRestart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onNewIntent(Activity activity, Intent intent);

	void onActivityResult(Activity activity, int requestCode, int resultCode,
						  Intent data);

	void onCreateApplication(Application application);

	void attachBaseContextApplication(Application application,Context context);

	/**
	 * 动态申请权限回调方法
	 *
	 * @param activity
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
