package cn.jiguang.util;

import android.content.Context;

public final class ContextUtils {
    private ContextUtils() {
    }

    /** The action a report belongs to: the reporting app's package. */
    public static String getAction(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
