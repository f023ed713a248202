/*
 * Holds device facts and a report switch in static fields shared across the process, plus the wall
 * clock in milliseconds for stamps. Setters overwrite with no check, so passing null replaces the
 * empty-string default; uid starts at 0 and reportEnabled at true.
 */
package cn.jiguang.core.data;

/**
 * The device facts and time that reports are stamped with.
 */
public final class Clock {
    private static String udid = "";
    private static String model = "";
    private static String macAddress = "";
    private static String network = "";
    private static long uid;
    private static boolean reportEnabled = true;

    private Clock() {
    }

    public static void setUdid(String value) {
        udid = value;
    }

    public static void setModel(String value) {
        model = value;
    }

    public static void setMacAddress(String value) {
        macAddress = value;
    }

    public static String getNetwork() {
        return network;
    }

    public static long getUid() {
        return uid;
    }

    public static boolean isReportEnabled() {
        return reportEnabled;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
