/*
 * Wraps android.util.Log in level methods gated by a constant that is true, so every level logs.
 * The one-argument d ignores the flag and logs at error level under a fixed tag.
 */
package vn.net.zalnenor.base.utility;

import android.util.Log;

public class Logger {

	private static final boolean DEBUG_MODE = true;

	public static void d(Object tag){
		Log.e("Hakaru", "test: " + tag);
	}
	
	public static void e(String tag, String msg) {
		if (DEBUG_MODE)
			Log.e(tag, msg);
	}

	public static void d(String tag, String msg) {
		if (DEBUG_MODE)
			Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		if (DEBUG_MODE)
			Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		if (DEBUG_MODE)
			Log.w(tag, msg);
	}
}
