/*
 * Immutable pair of int values, an icon and a title, fixed at construction and only read
 * afterward.
 */
package com.allevex.health.model;

/**
 * 我的页面功能入口：图标和标题
 */
public class MineInfo {

    private final int icon;
    private final int title;

    public MineInfo(int icon, int title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }
}
