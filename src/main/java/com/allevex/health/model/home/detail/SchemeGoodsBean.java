/*
 * Mutable holder for one goods entry: identity, name and image, price and stock counts, and
 * promotion text. Each getter returns its field unchanged and each setter overwrites it without
 * validation. No relation between fields is enforced, such as sale price against original price or
 * limit against stock.
 */
package com.allevex.health.model.home.detail;

public class SchemeGoodsBean {
    private String brandName;
    private int id;
    private String imgUrl;
    private int limitNum;
    /**
     * Both price fields are plain ints stored as given, and nothing here scales, converts or
     * compares them.
     */
    private int minSalePrice;
    private int minSpecOrigPrice;
    private String name;
    /**
     * Promotion data is split into a type and a display name, both strings, and nothing keeps the
     * two consistent.
     */
    private String promotionType;
    private String promotionTypeName;
    /**
     * Amount-like values here and in thresholdAmount are strings, not numbers, so any reader that
     * needs arithmetic must parse them and handle null or non-numeric text itself.
     */
    private String rtnBqAmount;
    private String slogan;
    /**
     * This class never decrements it or checks it against limitNum.
     */
    private int stockNum;
    private String thresholdAmount;

    public String getBrandName() {
        return brandName;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public int getMinSalePrice() {
        return minSalePrice;
    }

    public int getMinSpecOrigPrice() {
        return minSpecOrigPrice;
    }

    public String getName() {
        return name;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String getPromotionTypeName() {
        return promotionTypeName;
    }

    public String getRtnBqAmount() {
        return rtnBqAmount;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getStockNum() {
        return stockNum;
    }

    public String getThresholdAmount() {
        return thresholdAmount;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public void setMinSalePrice(int minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public void setMinSpecOrigPrice(int minSpecOrigPrice) {
        this.minSpecOrigPrice = minSpecOrigPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public void setPromotionTypeName(String promotionTypeName) {
        this.promotionTypeName = promotionTypeName;
    }

    public void setRtnBqAmount(String rtnBqAmount) {
        this.rtnBqAmount = rtnBqAmount;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }
}
