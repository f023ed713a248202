/*
 * Groups one category's id, name and icon URL with its list of TagBean labels. It holds data only.
 * labelList stays null until setLabelList is called, and getLabelList returns that same list, not
 * a copy.
 */
package com.allevex.health.model;

import java.util.List;

public class LabelAllListBean {

    private int categoryId;
    private String categoryName;
    private String iconUrl;
    private List<TagBean> labelList;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<TagBean> getLabelList() {
        return labelList;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLabelList(List<TagBean> labelList) {
        this.labelList = labelList;
    }
}
