package unnamed;

import android.util.Log;

/**
 * Wraps android.util.Log. A null message is dropped silently, and each level is gated by its
 * LogConfig flag, fixed once at class load.
 */
public class Logger {
	/** Send a VERBOSE log message. */
	public static void verbose(String tag, String msg) {
		if (msg == null)
			return;
		if (LogConfig.verboseEnabled)
			Log.v(tag, msg);
	}

	public static void warnWithException(String tag, String msg, Throwable e) {
		if (msg == null)
			return;
		if (LogConfig.warnEnabled)
			Log.w(tag, msg, e);
	}

	/** Send a DEBUG log message. */
	public static void debug(String tag, String msg) {
		if (msg == null)
			return;
		if (LogConfig.debugEnabled)
			Log.d(tag, msg);
	}

	public static void errorWithException(String tag, String msg, Throwable e) {
		if (msg == null)
			return;
		if (LogConfig.errorEnabled)
			Log.e(tag, msg, e);
	}

	/** Send an INFO log message. */
	public static void info(String tag, String msg) {
		if (msg == null)
			return;
		if (LogConfig.infoEnabled)
			Log.i(tag, msg);
	}

	/** Send a WARN log message. */
	public static void warn(String tag, String msg) {
		if (msg == null)
			return;
		if (LogConfig.warnEnabled)
			Log.w(tag, msg);
	}

	/** Send an ERROR log message. */
	public static void error(String tag, String msg) {
		if (msg == null)
			return;
		if (LogConfig.errorEnabled)
			Log.e(tag, msg);
	}
}
