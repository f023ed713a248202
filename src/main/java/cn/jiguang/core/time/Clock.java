package cn.jiguang.core.time;

/**
 * The time the packet cipher derives its token from, in seconds.
 */
public final class Clock {
    private Clock() {
    }

    public static long getTime() {
        return System.currentTimeMillis() / 1000;
    }
}
