/*
 * Static debug logging helpers behind two separate switches: log, logToast, systemOut and e check
 * isOpen and use the fixed tag, while v, i and d check logFlag and take the caller's tag. Both
 * switches start false, so nothing is emitted until setOpen(true) is called or code in the package
 * sets logFlag.
 */
package com.misarel.webview.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtils {
	private static String logTag = "GSP";
	private static boolean isOpen = false;

	public static void log(String msg) {
		if (isOpen) {
			Log.d(logTag, msg);
		}
	}

	public static void logToast(Context ctx, String msg) {
		if (isOpen) {
			Toast.makeText(ctx, logTag+":"+msg, Toast.LENGTH_SHORT).show();
		}
	}

	public static void systemOut(String msg) {
		if (isOpen) {
			System.out.println(msg);
		}
	}

	public static void e(String msg, Throwable e) {
		if (isOpen) {
			Log.e(logTag, msg,e);
		}
	}

	public static boolean isOpen() {
		return isOpen;
	}

	public static void setOpen(boolean isOpen) {
		LogUtils.isOpen = isOpen;
	}

	static boolean logFlag;
	/**
	 * Log 详细信息
	 * @param tag  标签
	 * @param msg  消息
	 */
	public static void v(String tag, String msg){
		if (logFlag){
			Log.v(tag, msg);
		}
	}
	public static void i(String tag, String msg){
		if (logFlag){
			Log.i(tag, msg);
		}
	}
	public static void d(String tag, String msg){
		if (logFlag){
			Log.d(tag, msg);
		}
	}
}
