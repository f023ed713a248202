/*
 * Mutable holder for one row of a mission list: ids, counts, ordering and status ints plus name
 * and image strings. Getters return fields and setters overwrite them, and nothing here sorts,
 * filters or validates entries.
 */
package com.allevex.health.model.home.mission;

public class MissionListBean {
    private int giftIntegral;
    private String iconImg;
    /**
     * Plain int that is not kept in step with any other field.
     */
    private int joinPeopleNum;
    private String listImg;
    /**
     * Two separate ids are kept, missionId and userMissionId, and the class never links or
     * compares them, so callers must pick the right one.
     */
    private int missionId;
    private String missionName;
    private int missionType;
    /**
     * Stored as given, and this class does not order entries by it.
     */
    private int sort;
    /**
     * No allowed values are defined here, and any int is accepted.
     */
    private int status;
    private int userMissionId;

    public int getGiftIntegral() {
        return giftIntegral;
    }

    public String getIconImg() {
        return iconImg;
    }

    public int getJoinPeopleNum() {
        return joinPeopleNum;
    }

    public String getListImg() {
        return listImg;
    }

    public int getMissionId() {
        return missionId;
    }

    public String getMissionName() {
        return missionName;
    }

    public int getMissionType() {
        return missionType;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getUserMissionId() {
        return userMissionId;
    }

    public void setGiftIntegral(int giftIntegral) {
        this.giftIntegral = giftIntegral;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public void setJoinPeopleNum(int joinPeopleNum) {
        this.joinPeopleNum = joinPeopleNum;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public void setMissionId(int missionId) {
        this.missionId = missionId;
    }

    public void setMissionName(String missionName) {
        this.missionName = missionName;
    }

    public void setMissionType(int missionType) {
        this.missionType = missionType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserMissionId(int userMissionId) {
        this.userMissionId = userMissionId;
    }
}
