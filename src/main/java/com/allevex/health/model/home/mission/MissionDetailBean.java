/*
 * Mutable holder for one mission detail: ids, status and type ints, a reward int, and text fields
 * that include a cover image and a link. Getters return fields and setters overwrite them with no
 * checks or logic.
 */
package com.allevex.health.model.home.mission;

public class MissionDetailBean {
    private String coverImg;
    private String doneRequire;
    /**
     * Any int is stored, including zero or negative.
     */
    private int giftIntegral;
    private int id;
    private String linkGoto;
    private String name;
    /**
     * status and type are plain ints, and this class defines no allowed values and accepts any
     * int.
     */
    private int status;
    private String summary;
    private int type;

    public String getCoverImg() {
        return coverImg;
    }

    public String getDoneRequire() {
        return doneRequire;
    }

    public int getGiftIntegral() {
        return giftIntegral;
    }

    public int getId() {
        return id;
    }

    /**
     * Returned exactly as stored, with no parsing or validation of the link text here.
     */
    public String getLinkGoto() {
        return linkGoto;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public int getType() {
        return type;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setDoneRequire(String doneRequire) {
        this.doneRequire = doneRequire;
    }

    public void setGiftIntegral(int giftIntegral) {
        this.giftIntegral = giftIntegral;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkGoto(String linkGoto) {
        this.linkGoto = linkGoto;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setType(int type) {
        this.type = type;
    }
}
