/*
 * Describes one scheme item held in a RecommendSchemeBean list: a long id, a name, icon and
 * recommendation image URLs, a display visit count, and two int codes, type and contentType.
 */
package com.allevex.health.model.home;

public class SchemeListBean {
    private int contentType;
    private int displayVisitNum;
    /**
     * Both URL fields are plain strings; nothing here checks their form.
     */
    private String iconUrl;
    /**
     * The id is a long, unlike the int id of RecommendSchemeBean, so values past Integer.MAX_VALUE
     * fit here.
     */
    private long id;
    private String name;
    private String recommendImgUrl;
    private int type;

    public int getContentType() {
        return this.contentType;
    }

    public int getDisplayVisitNum() {
        return this.displayVisitNum;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getRecommendImgUrl() {
        return this.recommendImgUrl;
    }

    public int getType() {
        return this.type;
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

    public void setId(long id) {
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
