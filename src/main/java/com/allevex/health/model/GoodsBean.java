/*
 * Carries one product's listing data (brand, name, image address, prices, stock, limit and
 * promotion fields) between screens and into a multi-type list adapter. It is Parcelable:
 * writeToParcel writes the thirteen fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The two methods must therefore change
 * together. getItemType reports one constant view type, so the adapter treats every instance the
 * same way.
 */
package com.allevex.health.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodsBean implements Parcelable, MultiItemEntity {

    private String brandName;
    private int id;
    private String imgUrl;
    private int limitNum;
    private int minSalePrice;
    //划线价
    private int minSpecOrigPrice;
    private String name;
    private int promotionType;
    private String promotionTypeName;
    private int rtnBqAmount;
    private String slogan;
    private int stockNum;
    private int thresholdAmount;

    /**
     * Always returns 5, so a BaseRecyclerViewAdapterHelper multi-item adapter looks up whatever
     * layout is registered under key 5 for every GoodsBean.
     */
    @Override
    public int getItemType() {
        return 5;
    }

    /**
     * Leaves every int at 0 and every String at null until the setters fill them.
     */
    public GoodsBean() {
    }

    /**
     * A Parcel stores no field names, so each read must match the type and position of the
     * matching write in writeToParcel. One read out of place shifts every value after it. For
     * example, reading id before brandName would take brandName's string data as an int.
     */
    protected GoodsBean(Parcel in) {
        brandName = in.readString();
        id = in.readInt();
        imgUrl = in.readString();
        limitNum = in.readInt();
        minSalePrice = in.readInt();
        minSpecOrigPrice = in.readInt();
        name = in.readString();
        promotionType = in.readInt();
        promotionTypeName = in.readString();
        rtnBqAmount = in.readInt();
        slogan = in.readString();
        stockNum = in.readInt();
        thresholdAmount = in.readInt();
    }

    /**
     * Rebuilds instances by delegating to the protected Parcel constructor. newArray only
     * allocates an array whose slots are all null.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel in) {
            return new GoodsBean(in);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };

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

    public int getPromotionType() {
        return promotionType;
    }

    public String getPromotionTypeName() {
        return promotionTypeName;
    }

    public int getRtnBqAmount() {
        return rtnBqAmount;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getStockNum() {
        return stockNum;
    }

    public int getThresholdAmount() {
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

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setPromotionTypeName(String promotionTypeName) {
        this.promotionTypeName = promotionTypeName;
    }

    public void setRtnBqAmount(int rtnBqAmount) {
        this.rtnBqAmount = rtnBqAmount;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public void setThresholdAmount(int thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    /**
     * Prints every field in declaration order with string fields quoted, so an unset name appears
     * as name='null'.
     */
    @Override
    public String toString() {
        return "GoodsBean{" +
                "brandName='" + brandName + '\'' +
                ", id=" + id +
                ", imgUrl='" + imgUrl + '\'' +
                ", limitNum=" + limitNum +
                ", minSalePrice=" + minSalePrice +
                ", minSpecOrigPrice=" + minSpecOrigPrice +
                ", name='" + name + '\'' +
                ", promotionType=" + promotionType +
                ", promotionTypeName='" + promotionTypeName + '\'' +
                ", rtnBqAmount=" + rtnBqAmount +
                ", slogan='" + slogan + '\'' +
                ", stockNum=" + stockNum +
                ", thresholdAmount=" + thresholdAmount +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the read order in the Parcel constructor. writeString also encodes null,
     * so unset text fields come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandName);
        dest.writeInt(id);
        dest.writeString(imgUrl);
        dest.writeInt(limitNum);
        dest.writeInt(minSalePrice);
        dest.writeInt(minSpecOrigPrice);
        dest.writeString(name);
        dest.writeInt(promotionType);
        dest.writeString(promotionTypeName);
        dest.writeInt(rtnBqAmount);
        dest.writeString(slogan);
        dest.writeInt(stockNum);
        dest.writeInt(thresholdAmount);
    }
}
