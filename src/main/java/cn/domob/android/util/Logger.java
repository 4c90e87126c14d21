package cn.domob.android.util;

import android.util.Log;

/**
 * Tagged wrapper over android.util.Log.
 */
public class Logger {
	private final String tag;

	public Logger(String tag) {
		this.tag = tag;
	}

	public void debug(String msg) {
		Log.d(tag, msg);
	}

	public void info(String msg) {
		Log.i(tag, msg);
	}

	public void infoWithTag(String tag, String msg) {
		Log.i(tag, msg);
	}

	public void warn(String msg) {
		Log.w(tag, msg);
	}

	public void error(Object msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public void printStackTrace(Throwable e) {
		Log.e(tag, e.toString(), e);
	}
}
