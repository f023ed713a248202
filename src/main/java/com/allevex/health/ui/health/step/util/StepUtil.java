/*
 * Provides today's date string via ToastUtil.formatDate and checks whether a stored date differs
 * from it.
 */
package com.allevex.health.ui.health.step.util;

import com.allevex.health.util.ToastUtil;

/**
 * 计步日期工具，日期格式为 yyyy-MM-dd
 */
public class StepUtil {

    public static String getToday() {
        return ToastUtil.formatDate(System.currentTimeMillis());
    }

    public static boolean isNotToday(String date) {
        return !getToday().equals(date);
    }
}
