package com.allevex.health.util;

/**
 * 全局提示
 */
public enum ToastManager {
    Instance;

    public void show(String message) {
        ToastUtil.showToast(message);
    }
}
