/*
 * Describes one recommendation section: a name, a section type and a list of scheme entries. The
 * two nested classes implement MultiItemEntity with fixed item types, 2 for a scheme entry and 3
 * for a title row, so a single multi-type list can mix headings and entries.
 */
package com.allevex.health.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RecommendBean {
    private String name;
    /**
     * 1 轮播
     * 2 食谱
     * 3 运动
     */
    private int type;
    private List<SchemeListBean> schemeList;

    public String getName() {
        return name;
    }

    public List<SchemeListBean> getSchemeList() {
        return schemeList;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchemeList(List<SchemeListBean> schemeList) {
        this.schemeList = schemeList;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested so entries can be built on their own. getItemType always returns the constant
     * 2, whatever the contentType or type fields hold, so entries with different type values share
     * one item type.
     */
    public static class SchemeListBean implements MultiItemEntity {
        public static final int TYPE = 2;
        /**
         * Public and mutable, starting at -1. Nothing in this class reads or changes it after
         * initialization, so its value comes entirely from the code that sets it.
         */
        public int position = -1;
        /**
         * 0.原来文章内容,1分类,2.新版文章内容3原来食谱4新版食谱5原来运动方案6新版运动方案
         */
        private int contentType;
        private int displayVisitNum;
        private String iconUrl;
        private int id;
        private String name;
        private String recommendImgUrl;
        /**
         * 1 食谱
         * 2 运动
         */
        private int type;

        public int getContentType() {
            return contentType;
        }

        public int getDisplayVisitNum() {
            return displayVisitNum;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getId() {
            return id;
        }

        @Override
        public int getItemType() {
            return TYPE;
        }

        public String getName() {
            return name;
        }

        public String getRecommendImgUrl() {
            return recommendImgUrl;
        }

        public int getType() {
            return type;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setDisplayVisitNum(int displayVisitNum) {
            this.displayVisitNum = displayVisitNum;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecommendImgUrl(String recommendImgUrl) {
            this.recommendImgUrl = recommendImgUrl;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Title row for a section. It is built with a name and a type through its only constructor and
     * is reported as item type 3.
     */
    public static class SchemeTitleBean implements MultiItemEntity {

        public static final int TYPE = 3;

        public String name;

        public int type;

        public SchemeTitleBean(String name, int type) {
            this.name = name;
            this.type = type;
        }

        /**
         * Always returns 3; the public type field does not affect the item type.
         */
        @Override
        public int getItemType() {
            return TYPE;
        }
    }

}
