/*
 * Wraps any data object with a list item type and a grid span size, so one multi-type adapter list
 * can hold mixed content. getItemType satisfies the adapter library's MultiItemEntity, which the
 * adapter reads to choose a layout.
 */
package com.allevex.health.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem<T> implements MultiItemEntity {
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_REPORT = 1;
    public static final int TYPE_HEALTH_TRIP = 2;
    public static final int TYPE_LIVE = 3;
    public static final int TYPE_SHOP_CATEGORY = 4;
    public static final int TYPE_SHOPS_GOODS = 5;
    /**
     * Constant values repeat across groups; for example, 1 is TYPE_REPORT, RECOMMEND_ITEM,
     * HOME_HEALTH and DISCOVER_ADS. An item type alone therefore does not say which group set it.
     */
    public static final int RECOMMEND_ITEM = 1;
    public static final int RECOMMEND_ITEM_SPORT = 3;
    public static final int RECOMMEND_ITEM_FOOD = 2;

    public static final int SPAN_SIZE_SINGE = 1;
    public static final int SPAN_SIZE_GRID = 2;

    public static final int HOME_HEALTH = 1;
    public static final int HOME_TASK = 2;
    public static final int HOME_BANNER = 3;
    public static final int DISCOVER_ADS = 1;
    public static final int DISCOVER_NEWS = 2;
    public static final int HOME_RECOMMEND = 4;


    private int itemType;
    private int spanSize;
    private T data;

    /**
     * Leaves itemType at 0, equal to TYPE_BANNER, and spanSize at 0 until the setters run.
     */
    public MultipleItem() {
    }

    /**
     * Defaults the span to SPAN_SIZE_GRID; for example, new MultipleItem(TYPE_LIVE, bean) gives
     * itemType 3 and spanSize 2.
     */
    public MultipleItem(int itemType, T data) {
        this(itemType, SPAN_SIZE_GRID, data);
    }

    public MultipleItem(int itemType, int spanSize, T data) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = data;
    }

    public T getData() {

        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
