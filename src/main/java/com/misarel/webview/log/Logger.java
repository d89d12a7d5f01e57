/*
 * Wraps android.util.Log with one fixed tag per instance. Each d, i, e, v and w overload writes
 * only when enableLog is true. No method here ever sets it to true.
 */
package com.misarel.webview.log;

import android.util.Log;

public class Logger {

	/**
	 * Set false both here and again in the constructor; no setter exists.
	 */
	private boolean enableLog = false;
	private String tag = null;

	protected Logger(String tag) {
		this.enableLog = false;
		this.tag = tag;
	}

	/**
	 * Builds a new instance on every call, so two loggers with the same tag are separate objects.
	 */
	public static Logger getLogger(String tag) {
		return new Logger(tag);
	}

	public void d(String msg) {
		if (this.enableLog) {
			Log.d(this.tag, msg);
		}
	}

	public void d(String msg, Throwable throwable) {
		if (this.enableLog) {
			Log.d(this.tag, msg, throwable);
		}
	}

	public void i(String msg) {
		if (this.enableLog) {
			Log.i(this.tag, msg);
		}
	}

	public void i(String msg, Throwable throwable) {
		if (this.enableLog) {
			Log.i(this.tag, msg, throwable);
		}
	}

	public void e(String msg) {
		if (this.enableLog) {
			Log.e(this.tag, msg);
		}
	}

	public void e(String msg, Throwable throwable) {
		if (this.enableLog) {
			Log.e(this.tag, msg, throwable);
		}
	}

	public void v(String msg) {
		if (this.enableLog) {
			Log.v(this.tag, msg);
		}
	}

	public void v(String msg, Throwable throwable) {
		if (this.enableLog) {
			Log.v(this.tag, msg, throwable);
		}
	}

	public void w(String msg) {
		if (this.enableLog) {
			Log.w(this.tag, msg);
		}
	}

	public void w(String msg, Throwable throwable) {
		if (this.enableLog) {
			Log.w(this.tag, msg, throwable);
		}
	}

	/**
	 * Ignores enableLog and always formats the stack trace through Log.
	 */
	public String getStackTraceString(Exception ex) {
		return Log.getStackTraceString(ex);
	}

}
