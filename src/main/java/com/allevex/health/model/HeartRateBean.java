/*
 * Holds one heart-rate record (time, description, norm code, value, ids and an optional orderNum)
 * for a multi-type list and for Parcel transport. getItemType picks the row type by whether
 * orderNum is set. Two drawable methods turn the norm code into a colored or gray status icon.
 */
package com.allevex.health.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.allevex.health.R;

public class HeartRateBean implements Parcelable, MultiItemEntity {

    private String createTime;
    private String heartRateDesc;
    private Integer heartRateNorm;
    private Integer heartRateValue;
    private int id;
    private int userId;
    /**
     * Null means no order number. Once setOrderNum is called it cannot return to null, because the
     * setter takes an int.
     */
    private Integer orderNum;

    /**
     * Equals the value getItemType returns when orderNum is null.
     */
    public static final int TYPE = 1;

    /**
     * Returns 1 when orderNum is null and 2 otherwise. For example, a bean read from a Parcel
     * whose orderNum was written as null is type 1, while after setOrderNum(3) it is type 2.
     */
    @Override
    public int getItemType() {
        return orderNum == null ? 1 : 2;
    }

    public HeartRateBean() {

    }

    /**
     * Reads in writeToParcel's order: two strings, two nullable values, two ints, then orderNum.
     */
    protected HeartRateBean(Parcel in) {
        createTime = in.readString();
        heartRateDesc = in.readString();
        // nullable values are parceled with writeValue so null survives the round trip
        heartRateNorm = (Integer) in.readValue(Integer.class.getClassLoader());
        heartRateValue = (Integer) in.readValue(Integer.class.getClassLoader());
        id = in.readInt();
        userId = in.readInt();
        orderNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<HeartRateBean> CREATOR = new Creator<HeartRateBean>() {
        @Override
        public HeartRateBean createFromParcel(Parcel in) {
            return new HeartRateBean(in);
        }

        @Override
        public HeartRateBean[] newArray(int size) {
            return new HeartRateBean[size];
        }
    };

    public String getCreateTime() {
        return createTime;
    }

    public String getHeartRateDesc() {
        return heartRateDesc;
    }

    public Integer getHeartRateNorm() {
        return heartRateNorm;
    }

    /**
     * Returns null, not a default drawable, when heartRateNorm is null, so callers must handle a
     * missing icon. Otherwise 1, 2 and 3 map to low, normal and high, and any other code maps to
     * normal.
     */
    public Drawable getHeartRateStatusDrawable(Context context) {
        if (heartRateNorm == null) {
            return null;
        }
        int resId = R.drawable.heart_rate_normal_color;
        // Unboxes heartRateNorm; only the null check above keeps this from throwing.
        switch (heartRateNorm) {
            case 1:
                resId = R.drawable.heart_rate_low_color;
                break;
            case 2:
                resId = R.drawable.heart_rate_normal_color;
                break;
            case 3:
                resId = R.drawable.heart_rate_high_color;
                break;
        }
        return context.getResources().getDrawable(resId);
    }

    /**
     * Uses the same mapping and null handling as getHeartRateStatusDrawable, but picks the gray
     * set of drawables.
     */
    public Drawable getHeartRateStatusDrawableGray(Context context) {
        if (heartRateNorm == null) {
            return null;
        }
        int resId = R.drawable.heart_rate_normal_gray;
        switch (heartRateNorm) {
            case 1:
                resId = R.drawable.heart_rate_low_gray;
                break;
            case 2:
                resId = R.drawable.heart_rate_normal_gray;
                break;
            case 3:
                resId = R.drawable.heart_rate_high_gray;
                break;
        }
        return context.getResources().getDrawable(resId);
    }

    public Integer getHeartRateValue() {
        return heartRateValue;
    }

    public int getId() {
        return id;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeartRateDesc(String heartRateDesc) {
        this.heartRateDesc = heartRateDesc;
    }

    public void setHeartRateNorm(Integer heartRateNorm) {
        this.heartRateNorm = heartRateNorm;
    }

    public void setHeartRateValue(Integer heartRateValue) {
        this.heartRateValue = heartRateValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(heartRateDesc);
        dest.writeValue(heartRateNorm);
        dest.writeValue(heartRateValue);
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeValue(orderNum);
    }
}
