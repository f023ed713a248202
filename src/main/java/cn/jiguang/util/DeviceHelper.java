/*
 * Reads device facts from Android APIs, each falling back to a caller's default or an empty string
 * when unavailable. The app version is cached as a side effect of formatSdkInfo, so getAppVersion
 * answers empty until that call has run. hash turns text into an uppercase MD5 hex string.
 */
package cn.jiguang.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;

/**
 * Device facts from Android's own APIs, and the hash of tokens.
 */
public final class DeviceHelper {
    public static String summaryPrefix = "android";
    private static String appVersion = "";

    private DeviceHelper() {
    }

    private static void remember(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null, so it is stored as empty; any lookup failure also leaves an
            // empty version.
            appVersion = version == null ? "" : version;
        } catch (Exception e) {
            appVersion = "";
        }
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getUdid(Context context, String defaultValue) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // isEmpty also treats a whitespace-only ANDROID_ID as missing, returning the default.
        return StringUtils.isEmpty(id) ? defaultValue : id;
    }

    public static String formatSdkInfo(Context context, String sdkInfo) {
        remember(context);
        return sdkInfo == null ? "" : sdkInfo.trim();
    }

    public static String getDisplay(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width then height in pixels, for example "1080*2340".
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getMacAddress(Context context, String defaultValue) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                // Only the interface named wlan0 counts, and only if it reports a hardware
                // address; all others are skipped.
                if ("wlan0".equals(networkInterface.getName()) && address != null) {
                    StringBuilder mac = new StringBuilder();
                    for (byte b : address) {
                        if (mac.length() > 0) mac.append(':');
                        // Each byte becomes two lowercase hex digits joined by colons, e.g. bytes
                        // 0x0a and 0xff give "0a:ff".
                        mac.append(String.format("%02x", b));
                    }
                    return mac.toString();
                }
            }
        } catch (Exception e) {
            // No readable interface: the default stands.
        }
        return defaultValue;
    }

    /** The MD5 of the text, as upper-case hex. */
    public static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // The text is encoded as UTF-8 before hashing, and the 16-byte digest yields 32 hex
            // characters; a null text throws inside the try and so returns empty.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
