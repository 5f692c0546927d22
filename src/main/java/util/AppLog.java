package util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log used by every class of the app.
 */
public class AppLog {
	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void info(String tag, String message) {
		Log.i(tag, message);
	}

	/**
	 * log writes at verbose level, the lowest, which many log filters hide.
	 */
	public static void log(String tag, String message) {
		Log.v(tag, message);
	}
}
