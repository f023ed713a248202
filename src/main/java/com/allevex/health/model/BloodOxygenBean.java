/*
 * Holds one blood-oxygen reading for a multi-type list adapter from the com.chad adapter library.
 * getItemType picks the row type from whether orderNum is set. The two drawable methods turn the
 * oxygenNorm code into a colored or a gray status image. All fields are boxed or plain values that
 * are filled through setters, with no validation.
 */
package com.allevex.health.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.allevex.health.R;

public class BloodOxygenBean implements MultiItemEntity {

    private String createTime;
    private int id;
    /**
     * Boxed so that it can be null, which getItemType reads as the first row type.
     */
    private Integer orderNum;
    private String oxygenDesc;
    private Integer oxygenNorm;
    private Integer oxygenValue;
    private int userId;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns 1 when orderNum is null and 2 otherwise, so an item with orderNum 5 gets type 2. The
     * adapter uses this number to choose the row layout.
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

    public String getOxygenDesc() {
        return oxygenDesc;
    }

    public Integer getOxygenNorm() {
        return oxygenNorm;
    }

    /**
     * Returns null when oxygenNorm is null, before any resource lookup. Codes 1, 2 and 3 select
     * the low3, low2 and low1 color drawables; for example, norm 2 gives low2. Any other code,
     * such as 0 or 4, keeps the normal heart-rate drawable set at the start.
     */
    public Drawable getOxygenStatusDrawable(Context context){
        int ColorId = R.drawable.heart_rate_normal_color;
        if(oxygenNorm == null) return null;
        switch (oxygenNorm){
            case 1:
                ColorId = R.drawable.blood_oxygen_low3_color;
                break;
            case 2:
                ColorId = R.drawable.blood_oxygen_low2_color;
                break;
            case 3:
                ColorId = R.drawable.blood_oxygen_low1_color;
                break;
        }
        return context.getResources().getDrawable(ColorId);
    }

    /**
     * Uses the same code mapping as getOxygenStatusDrawable, but with gray resources; both
     * switches must stay in step so that the colored and gray images match.
     */
    public Drawable getOxygenStatusDrawableGray(Context context){
        int GrayId = R.drawable.heart_rate_normal_gray;
        if(oxygenNorm == null) return null;
        switch (oxygenNorm){
            case 1:
                GrayId = R.drawable.blood_oxygen_low3_gray;
                break;
            case 2:
                GrayId = R.drawable.blood_oxygen_low2_gray;
                break;
            case 3:
                GrayId = R.drawable.blood_oxygen_low1_gray;
                break;
        }
        return context.getResources().getDrawable(GrayId);
    }

    public Integer getOxygenValue() {
        return oxygenValue;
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

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public void setOxygenDesc(String oxygenDesc) {
        this.oxygenDesc = oxygenDesc;
    }

    public void setOxygenNorm(Integer oxygenNorm) {
        this.oxygenNorm = oxygenNorm;
    }

    public void setOxygenValue(Integer oxygenValue) {
        this.oxygenValue = oxygenValue;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
