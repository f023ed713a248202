/*
 * Holds one points record: an id, a points value, a dealFlag, a description and a creation time
 * string. It carries no logic and no Parcelable support, and its ints stay 0 and strings null
 * until set.
 */
package com.allevex.health.model;

public class HealthScoreBean {

    private String createTime;
    /**
     * A raw int whose codes are not interpreted here.
     */
    private int dealFlag;
    private String descContent;
    private int id;
    private int points;

    public String getCreateTime() {
        return createTime;
    }

    public int getDealFlag() {
        return dealFlag;
    }

    public String getDescContent() {
        return descContent;
    }

    public int getId() {
        return id;
    }

    public int getPoints() {
        return points;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDealFlag(int dealFlag) {
        this.dealFlag = dealFlag;
    }

    public void setDescContent(String descContent) {
        this.descContent = descContent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
