/*
 * Sends each tag and message straight to the android.util.Log level its method names, adding no
 * filtering or formatting; the private constructor keeps it static-only.
 */
package cn.jiguang.log;

import android.util.Log;

/**
 * Log output of the device-info part, on android.util.Log.
 */
public final class Logger {
    private Logger() {
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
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

    /**
     * Same output as warn: both call Log.w unchanged.
     */
    public static void warnAlways(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
