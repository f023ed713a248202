/*
 * Groups the two lists of one discover response, advertisements and news items, each modeled by a
 * nested static class with plain getters and setters. Only NewsBean implements Serializable. A
 * single news item can therefore go through Java serialization, for example as an Intent extra.
 * The outer class and AdvertisesBean cannot, and serializing them throws NotSerializableException.
 */
package com.allevex.health.model;

import java.io.Serializable;
import java.util.List;

public class DiscoverListBean {

    /**
     * The getters return these list objects themselves rather than copies, so a caller that
     * changes a returned list changes this bean.
     */
    private List<AdvertisesBean> advertises;
    private List<NewsBean> news;

    public List<AdvertisesBean> getAdvertises() {
        return advertises;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public void setAdvertises(List<AdvertisesBean> advertises) {
        this.advertises = advertises;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    /**
     * Holds the id, image address, name and url of one advertisement; it is not Serializable,
     * unlike NewsBean.
     */
    public static class AdvertisesBean {

        private int id;
        private String imageUrl;
        private String name;
        private String url;

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Serialization walks every field, so it succeeds only if the concrete list passed to
     * setImgUrls is itself serializable, as ArrayList is.
     */
    public static class NewsBean implements Serializable {

        private int channelType;
        private int clickCount;
        private String contentInfo;
        private int id;
        private String imgUrl;
        /**
         * Kept alongside the single imgUrl, and nothing in this class keeps the two consistent.
         */
        private List<String> imgUrls;
        private String name;
        /**
         * Stored as received, as a string; no date parsing happens here.
         */
        private String publicTime;
        private String shareInfo;
        private String url;

        public int getChannelType() {
            return channelType;
        }

        public int getClickCount() {
            return clickCount;
        }

        public String getContentInfo() {
            return contentInfo;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Returns null if setImgUrls was never called, so callers should check before iterating.
         */
        public List<String> getImgUrls() {
            return imgUrls;
        }

        public String getName() {
            return name;
        }

        public String getPublicTime() {
            return publicTime;
        }

        public String getShareInfo() {
            return shareInfo;
        }

        public String getUrl() {
            return url;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setContentInfo(String contentInfo) {
            this.contentInfo = contentInfo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPublicTime(String publicTime) {
            this.publicTime = publicTime;
        }

        public void setShareInfo(String shareInfo) {
            this.shareInfo = shareInfo;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
