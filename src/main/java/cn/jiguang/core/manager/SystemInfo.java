package cn.jiguang.core.manager;

import android.content.Context;

import cn.jiguang.util.DeviceHelper;

/**
 * Device identifiers that apps may read: the IMEI is not readable without a privileged
 * permission, so it is empty.
 */
public final class SystemInfo {
    private SystemInfo() {
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getMacAddress(Context context) {
        return DeviceHelper.getMacAddress(context, "02:00:00:00:00:00");
    }
}
