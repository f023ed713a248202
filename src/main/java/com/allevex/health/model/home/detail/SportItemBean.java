/*
 * Mutable holder for one item's media, text and timing ints, whose getters return fields and whose
 * setters overwrite them unchecked.
 */
package com.allevex.health.model.home.detail;

import java.util.List;

public class SportItemBean {
    private String audioUrl;
    /**
     * 动作间隔时间 秒
     */
    private int countDown;
    /**
     * Image addresses kept as a list of strings, null until setImgs is called.
     */
    private List<String> imgs;
    /**
     * 下一组间隔时间 秒
     */
    private int intervalTime;
    private String introduce;
    private String pictureName;
    /**
     * 组数
     */
    private int playTime;

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getCountDown() {
        return countDown;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this item.
     */
    public List<String> getImgs() {
        return imgs;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPictureName() {
        return pictureName;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * Takes any int, including zero or negative, with no check on the seconds value.
     */
    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    /**
     * Stores the count as given, and zero or negative values are not rejected.
     */
    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }
}
