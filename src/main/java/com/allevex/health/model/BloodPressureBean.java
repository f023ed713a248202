/*
 * Holds one blood pressure reading for a multi-type list adapter. The reading is stored as two int
 * values, shrinkValue and relaxationValue, plus a string pressureValue. getItemType chooses the
 * row type from orderNum. The two drawable methods map the pressureNorm code to a status image,
 * reusing the heart-rate drawables in a colored or a gray set.
 */
package com.allevex.health.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.allevex.health.R;

public class BloodPressureBean implements MultiItemEntity {

    private String createTime;
    private int id;
    /**
     * Boxed, and null until setOrderNum is called; null means row type 1.
     */
    private Integer orderNum;
    private String pressureDesc;
    private Integer pressureNorm;
    private String pressureValue;
    private int relaxationValue;
    private int shrinkValue;
    private int userId;

    /**
     * Returns null for a null pressureNorm. Code 1 gives the low color and code 3 the high color;
     * for example, norm 3 gives heart_rate_high_color. Code 2, like any unlisted code, falls
     * through to the normal drawable.
     */
    public Drawable getBloodPressureStatusDrableColor(Context context){
        int colorId = R.drawable.heart_rate_normal_color;
        if(pressureNorm == null) return null;
        switch (pressureNorm){
            case 1:
                colorId = R.drawable.heart_rate_low_color;
                break;
            case 3:
                colorId = R.drawable.heart_rate_high_color;
                break;
        }
        return context.getResources().getDrawable(colorId);
    }

    /**
     * Follows the same mapping as the colored method, but with gray resources; keep the cases of
     * both methods aligned.
     */
    public Drawable getBloodPressureStatusDrableGray(Context context){
        int grayId = R.drawable.heart_rate_normal_gray;
        if(pressureNorm == null) return null;
        switch (pressureNorm){
            case 1:
                grayId = R.drawable.heart_rate_low_gray;
                break;
            case 3:
                grayId = R.drawable.heart_rate_high_gray;
                break;
        }
        return context.getResources().getDrawable(grayId);
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns 1 when orderNum is null and 2 otherwise, so that the adapter can use a different
     * layout for the two kinds of item.
     */
    @Override
    public int getItemType() {
        if (orderNum == null) {
            return 1;
        } else {
            return 2;
        }

    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public String getPressureDesc() {
        return pressureDesc;
    }

    public Integer getPressureNorm() {
        return pressureNorm;
    }

    public String getPressureValue() {
        return pressureValue;
    }

    public int getRelaxationValue() {
        return relaxationValue;
    }

    public int getShrinkValue() {
        return shrinkValue;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Takes a primitive int that is boxed on assignment, so this setter can never restore null.
     * After any call, getItemType returns 2.
     */
    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setPressureDesc(String pressureDesc) {
        this.pressureDesc = pressureDesc;
    }

    public void setPressureNorm(Integer pressureNorm) {
        this.pressureNorm = pressureNorm;
    }

    public void setPressureValue(String pressureValue) {
        this.pressureValue = pressureValue;
    }

    public void setRelaxationValue(int relaxationValue) {
        this.relaxationValue = relaxationValue;
    }

    public void setShrinkValue(int shrinkValue) {
        this.shrinkValue = shrinkValue;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
