/*
 * Stand-in for an outside ad network's SDK: the activity its videos play in.
 */
package com.bykv.vk.openvk.activity.base;

import android.app.Activity;

public class TTBaseVideoActivity extends Activity {
}
