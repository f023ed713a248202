/*
 * Mutable holder for one detail record: int ids and counters, text fields, and three kinds of
 * nested lists (SportItemBean items, IngredientBean ingredients and StepBean steps). It has no
 * logic of its own, so each getter returns its field and each setter overwrites it without checks.
 * Lists are kept and handed back by reference, so a caller that edits a returned list also edits
 * this object. Until they are set, int fields read 0 and object fields read null.
 */
package com.allevex.health.model.home.detail;

import java.util.List;

public class RecommendDetailBean {
    private int contentType;
    private String coverImgUrl;
    private int displayVisitNum;
    /**
     * Any int is accepted, and the class neither gives meaning to particular values nor checks a
     * range.
     */
    private int favouriteFlag;
    private int id;
    private String introduce;
    /**
     * Independent of steps and of both ingredient lists, and nothing here requires any of them to
     * be non-null or non-empty.
     */
    private List<SportItemBean> items;
    /**
     * 主料列表
     */
    private List<IngredientBean> majorIngredients;
    /**
     * 辅料列表
     */
    private List<IngredientBean> minorIngredients;
    private String name;
    /**
     * 营养价值
     */
    private String nutritionalValue;
    /**
     * 制作步骤
     */
    private List<StepBean> steps;
    /**
     * 适宜人群
     */
    private String suitableCrowds;
    /**
     * 小贴士
     */
    private String tips;
    /**
     * Stored apart from contentType, and neither one is derived from or checked against the other.
     */
    private int type;
    /**
     * 忌人群
     */
    private String unsuitableCrowds;

    public int getContentType() {
        return contentType;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public int getDisplayVisitNum() {
        return displayVisitNum;
    }

    public int getFavouriteFlag() {
        return favouriteFlag;
    }

    public int getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    /**
     * Returns the same list instance that setItems received, or null if it was never set.
     */
    public List<SportItemBean> getItems() {
        return items;
    }

    public List<IngredientBean> getMajorIngredients() {
        return majorIngredients;
    }

    public List<IngredientBean> getMinorIngredients() {
        return minorIngredients;
    }

    public String getName() {
        return name;
    }

    public String getNutritionalValue() {
        return nutritionalValue;
    }

    public List<StepBean> getSteps() {
        return steps;
    }

    public String getSuitableCrowds() {
        return suitableCrowds;
    }

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    public String getUnsuitableCrowds() {
        return unsuitableCrowds;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setDisplayVisitNum(int displayVisitNum) {
        this.displayVisitNum = displayVisitNum;
    }

    public void setFavouriteFlag(int favouriteFlag) {
        this.favouriteFlag = favouriteFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * No defensive copy is made, so later changes to the passed list show through getItems.
     */
    public void setItems(List<SportItemBean> items) {
        this.items = items;
    }

    public void setMajorIngredients(List<IngredientBean> majorIngredients) {
        this.majorIngredients = majorIngredients;
    }

    public void setMinorIngredients(List<IngredientBean> minorIngredients) {
        this.minorIngredients = minorIngredients;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNutritionalValue(String nutritionalValue) {
        this.nutritionalValue = nutritionalValue;
    }

    /**
     * Follows the same by-reference rule as the other list setters, and passing null clears the
     * steps.
     */
    public void setSteps(List<StepBean> steps) {
        this.steps = steps;
    }

    public void setSuitableCrowds(String suitableCrowds) {
        this.suitableCrowds = suitableCrowds;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnsuitableCrowds(String unsuitableCrowds) {
        this.unsuitableCrowds = unsuitableCrowds;
    }
}
