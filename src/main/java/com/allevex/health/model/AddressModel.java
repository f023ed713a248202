/*
 * Holds one address record: the user and record ids, province, city and region as id and name
 * pairs, the street text, a phone number, the consignee and a default flag. The record can be
 * passed between Android components as a Parcel. writeToParcel flattens the fields and the
 * protected Parcel constructor reads them back, and the two must handle the same fields in the
 * same order and types. CREATOR is the entry point the framework uses to rebuild instances.
 */
package com.allevex.health.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressModel implements Parcelable {

    private int id;
    private int userId;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int regionId;
    private String regionName;
    private String address;
    /**
     * Kept as a long, so a leading zero or a plus sign in the number is not preserved.
     */
    private long mobile;
    private String consignee;
    private int defaultFlag;


    /**
     * Leaves every field at its Java default, 0 for numbers and null for strings, until the
     * setters fill it.
     */
    public AddressModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data is positional, so
     * moving or adding a read on only one side shifts every later value into the wrong field.
     */
    protected AddressModel(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        provinceId = in.readInt();
        provinceName = in.readString();
        cityId = in.readInt();
        cityName = in.readString();
        regionId = in.readInt();
        regionName = in.readString();
        address = in.readString();
        mobile = in.readLong();
        consignee = in.readString();
        defaultFlag = in.readInt();
    }

    /**
     * Must stay public, static, final and named CREATOR, because Android finds it by that name
     * when unmarshalling a Parcelable.
     */
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new AddressModel[size];
        }
    };

    public String getAddress() {
        return address;
    }

    /**
     * Joins the three area names with no separator, so "P", "C" and "R" give "PCR". A part that is
     * null shows up as the text "null", because of Java string concatenation.
     */
    public String getAreaString(){
        return provinceName+cityName+regionName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getConsignee() {
        return consignee;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public int getId() {
        return id;
    }

    public long getMobile() {
        return mobile;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(long mobile) {
        this.mobile = mobile;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence identical to the reads in the Parcel constructor; any new field must
        // be added at the same position on both sides.
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeInt(provinceId);
        dest.writeString(provinceName);
        dest.writeInt(cityId);
        dest.writeString(cityName);
        dest.writeInt(regionId);
        dest.writeString(regionName);
        dest.writeString(address);
        // Pairs with readLong in the constructor; writing an int here would misalign every field
        // that follows.
        dest.writeLong(mobile);
        dest.writeString(consignee);
        dest.writeInt(defaultFlag);
    }
}
