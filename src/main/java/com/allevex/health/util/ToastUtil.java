/*
 * Static helpers that use the HealthApplication instance as their context. They cover short toasts
 * and string resources, device and package details, network state, exiting, installing an APK,
 * version comparison, raw text reading, date and price formatting, month length and weighted
 * random choice. No state is kept between calls.
 */
package com.allevex.health.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.allevex.health.HealthApplication;
import com.allevex.health.model.event.ExitEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import de.greenrobot.event.EventBus;

/**
 * 提示、设备信息、格式化等工具
 */
public class ToastUtil {

    private static Context context() {
        return HealthApplication.getInstance();
    }

    // ===========================提示===========================

    public static void showToast(String message) {
        // Null or empty messages are dropped, so showToast(resId) on an empty string resource
        // shows nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(int resId) {
        showToast(getString(resId));
    }

    public static void show(String message) {
        showToast(message);
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static String formatString(int resId, Object... args) {
        // args fill the format placeholders of the string resource.
        return context().getString(resId, args);
    }

    // ===========================设备信息===========================

    public static String getAndroidId() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is returned as "", so callers get no null.
        return id == null ? "" : id;
    }

    public static String getDeviceId() {
        // Returns the Android ID, the same value as getAndroidId.
        return getAndroidId();
    }

    public static String getPhoneType() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        return Build.SERIAL == null ? "" : Build.SERIAL;
    }

    public static String getMacAddress() {
        try {
            // Only the interface named wlan0 that reports a hardware address is used. If none
            // matches, or the enumeration throws, the fixed value at the end is returned.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                if ("wlan0".equals(networkInterface.getName()) && address != null) {
                    StringBuilder mac = new StringBuilder();
                    for (byte b : address) {
                        if (mac.length() > 0) mac.append(':');
                        // For a Byte argument, %02x prints the unsigned value, so byte -85 prints
                        // as "ab"; bytes are joined by colons.
                        mac.append(String.format("%02x", b));
                    }
                    return mac.toString();
                }
            }
        } catch (Exception e) {
            // 无法读取时返回系统的默认值
        }
        return "02:00:00:00:00:00";
    }

    private static PackageInfo packageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing own package is rethrown unchecked, so getVersionName and getVersionCode
            // throw instead of returning a default.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName() {
        String name = packageInfo().versionName;
        return name == null ? "" : name;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getAppName() {
        return context().getApplicationInfo().loadLabel(context().getPackageManager()).toString();
    }

    // ===========================应用===========================

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // False when there is no connectivity service, no active network, or a network that is not
        // yet connected.
        return info != null && info.isConnected();
    }

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    // 关闭所有页面
    public static void exitApp() {
        // Posts an ExitEvent on the default EventBus; only subscribers registered at that moment
        // receive it.
        EventBus.getDefault().post(new ExitEvent());
    }

    // 安装下载好的 apk
    public static void installApk(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context().startActivity(intent);
    }

    // 比较版本号，如 1.2.10 比 1.2.9 新
    public static boolean isNewVersion(String currentVersion, String latestVersion) {
        // An empty latest version is never newer.
        if (TextUtils.isEmpty(latestVersion)) {
            return false;
        }
        // An empty current version compares as all zeros, so any latest version with a nonzero
        // part counts as newer.
        String[] current = TextUtils.isEmpty(currentVersion) ? new String[0] : currentVersion.split("\\.");
        String[] latest = latestVersion.split("\\.");
        // Parts are compared as numbers from left to right, and a missing part counts as 0.
        // "1.2.10" against "1.2.9" is decided at 10 > 9; "1.2" against "1.2.0" never differs, so
        // the result is false.
        for (int i = 0; i < Math.max(current.length, latest.length); i++) {
            int c = i < current.length ? parseVersionPart(current[i]) : 0;
            int l = i < latest.length ? parseVersionPart(latest[i]) : 0;
            if (l != c) {
                return l > c;
            }
        }
        return false;
    }

    private static int parseVersionPart(String part) {
        try {
            // Non-digits are stripped first, so "3-beta" reads as 3. A part with no digits, or too
            // large for an int, gives 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String readRawText(Context context, int rawResId) {
        try (InputStream in = context.getResources().openRawResource(rawResId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The loop stops when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, including a missing resource or a read error, gives an empty string
            // instead of an exception.
            return "";
        }
    }

    // ===========================格式化===========================

    public static String formatDate(long time) {
        // A new SimpleDateFormat is made on each call because that class is not thread-safe; the
        // device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    // 今天的显示时分，其余显示日期
    public static String formatLatestDate(long time) {
        // Compares the yyyy-MM-dd strings, so a time on the current calendar day shows only as
        // HH:mm, e.g. "09:30". Any other day shows the full date.
        if (formatDate(time).equals(formatDate(System.currentTimeMillis()))) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        }
        return formatDate(time);
    }

    /**
     * 格式化价格
     *
     * @param price      价格
     * @param withSymbol 是否加 ¥
     * @param inFen      价格是否以分为单位
     * @param trimZeros  是否去掉末尾的 0
     */
    public static String formatPrice(String price, boolean withSymbol, boolean inFen, boolean trimZeros) {
        BigDecimal value;
        try {
            // A null, empty or unparsable price is treated as 0.
            value = new BigDecimal(TextUtils.isEmpty(price) ? "0" : price.trim());
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        if (inFen) {
            // movePointLeft(2) converts fen to yuan exactly, so "1999" becomes 19.99.
            value = value.movePointLeft(2);
        }
        // "0.##" drops trailing zeros, so 19.90 gives "19.9" and 20.00 gives "20". "0.00" always
        // keeps two decimals.
        String text = new DecimalFormat(trimZeros ? "0.##" : "0.00").format(value);
        return withSymbol ? "¥" + text : text;
    }

    // 某年某月（1-12）的天数
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() discards the current time, so only the date set below counts. The month is
        // shifted to Calendar's 0-based value; month 2 of a leap year gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // 按权重随机取一个 key
    public static int pickWeightedKey(Map<Integer, Integer> weights) {
        int total = 0;
        for (int weight : weights.values()) {
            total += weight;
        }
        // With weights {1:3, 2:1} the total is 4: picks 0–2 return key 1 and pick 3 returns key 2,
        // following the map's iteration order. Math.max keeps nextInt's bound positive when all
        // weights are 0.
        int pick = new Random().nextInt(Math.max(total, 1));
        for (Map.Entry<Integer, Integer> entry : weights.entrySet()) {
            pick -= entry.getValue();
            if (pick < 0) {
                return entry.getKey();
            }
        }
        // Reached when the weights sum to 0; the map's first key is returned. An empty map throws
        // NoSuchElementException here.
        return weights.keySet().iterator().next();
    }
}
