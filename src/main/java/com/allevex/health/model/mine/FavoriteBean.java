/*
 * Read-only view of a saved favorite: its own int id, the long id of the saved resource, and that
 * resource's name, nutrition text and cover image URL.
 */
package com.allevex.health.model.mine;

/**
 * 收藏的方案
 */
public class FavoriteBean {

    private int id;
    private long resourceId;
    private String resourceName;
    private String nutritionalValue;
    private String coverImgUrl;

    public int getId() {
        return id;
    }

    public long getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getNutritionalValue() {
        return nutritionalValue;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }
}
