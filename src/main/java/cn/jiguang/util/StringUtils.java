/*
 * Treats null, empty and whitespace-only text alike as empty.
 */
package cn.jiguang.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }
}
