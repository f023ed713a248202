/*
 * Forwards tag and message unchanged to android.util.Log at debug, info, warning or error level;
 * it holds no state and cannot be instantiated.
 */
package cn.jiguang.logging;

import android.util.Log;

/**
 * Log output of the task executor, on android.util.Log.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
