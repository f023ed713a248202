/*
 * Bundles one detection snapshot: heart rate, oxygen, pressure, relaxation and shrink readings,
 * plus nested drinking and run data. It also turns each of three norm codes into a status
 * drawable. Each *StatusDrawable method takes a Context, maps its int norm through a switch to a
 * drawable resource, and loads that resource through the context's Resources. Readings that may be
 * absent are Integer and stay null until set, while the norm codes are int and default to 0.
 */
package com.allevex.health.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.allevex.health.R;
import com.allevex.health.model.home.DrinkingBean;
import com.allevex.health.model.home.RunBean;

public class HealthDetectionModel {

    private String createTime;
    private DrinkingBean drinking;
    private String heartRateDesc;
    private int heartRateNorm;
    /**
     * getHeartRateValue returns null until setHeartRateValue is called, and a caller that unboxes
     * it to int will then throw NullPointerException.
     */
    private Integer heartRateValue;
    private String oxygenDesc;
    private int oxygenNorm;
    private Integer oxygenValue;
    private String pressureDesc;
    private int pressureNorm;
    /**
     * Unlike the other readings this value is a String, so no numeric handling happens on it here.
     */
    private String pressureValue;
    private Integer relaxationValue;
    private RunBean run;
    private Integer shrinkValue;
    private int userId;

    public String getCreateTime() {
        return createTime;
    }

    public DrinkingBean getDrinking() {
        return drinking;
    }

    public String getHeartRateDesc() {
        return heartRateDesc;
    }

    public int getHeartRateNorm() {
        return heartRateNorm;
    }

    /**
     * Code 1 picks the low drawable, 2 the normal one and 3 the high one. Any other value,
     * including the default 0, keeps the normal drawable set before the switch.
     */
    public Drawable getHeartRateStatusDrawable(Context context) {
        int resId = R.drawable.heart_rate_normal_color;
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

    public Integer getHeartRateValue() {
        return heartRateValue;
    }

    public String getOxygenDesc() {
        return oxygenDesc;
    }

    public int getOxygenNorm() {
        return oxygenNorm;
    }

    /**
     * Maps oxygenNorm 1, 2 and 3 to blood_oxygen_low3, low2 and low1, so a smaller code selects a
     * higher-numbered low drawable. Code 4 and every unlisted value, such as 0, use
     * heart_rate_normal_color. Example: oxygenNorm 2 loads blood_oxygen_low2_color.
     */
    public Drawable getOxygenStatusDrawable(Context context) {
        int resId = R.drawable.heart_rate_normal_color;
        switch (oxygenNorm) {
            case 1:
                resId = R.drawable.blood_oxygen_low3_color;
                break;
            case 2:
                resId = R.drawable.blood_oxygen_low2_color;
                break;
            case 3:
                resId = R.drawable.blood_oxygen_low1_color;
                break;
            case 4:
                resId = R.drawable.heart_rate_normal_color;
                break;
        }
        return context.getResources().getDrawable(resId);
    }

    public Integer getOxygenValue() {
        return oxygenValue;
    }

    public String getPressureDesc() {
        return pressureDesc;
    }

    public int getPressureNorm() {
        return pressureNorm;
    }

    /**
     * Uses the same three heart-rate drawables and the same 1/2/3 mapping as
     * getHeartRateStatusDrawable, with the normal drawable for any other code.
     */
    public Drawable getPressureStatusDrawable(Context context) {
        int resId = R.drawable.heart_rate_normal_color;
        switch (pressureNorm) {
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

    public String getPressureValue() {
        return pressureValue;
    }

    public Integer getRelaxationValue() {
        return relaxationValue;
    }

    public RunBean getRun() {
        return run;
    }

    public Integer getShrinkValue() {
        return shrinkValue;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrinking(DrinkingBean drinking) {
        this.drinking = drinking;
    }

    public void setHeartRateDesc(String heartRateDesc) {
        this.heartRateDesc = heartRateDesc;
    }

    public void setHeartRateNorm(int heartRateNorm) {
        this.heartRateNorm = heartRateNorm;
    }

    /**
     * Takes a primitive int and autoboxes it, so this setter and the other int-taking setters for
     * Integer fields can never put a field back to null.
     */
    public void setHeartRateValue(int heartRateValue) {
        this.heartRateValue = heartRateValue;
    }

    public void setOxygenDesc(String oxygenDesc) {
        this.oxygenDesc = oxygenDesc;
    }

    public void setOxygenNorm(int oxygenNorm) {
        this.oxygenNorm = oxygenNorm;
    }

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }

    public void setPressureDesc(String pressureDesc) {
        this.pressureDesc = pressureDesc;
    }

    public void setPressureNorm(int pressureNorm) {
        this.pressureNorm = pressureNorm;
    }

    public void setPressureValue(String pressureValue) {
        this.pressureValue = pressureValue;
    }

    public void setRelaxationValue(int relaxationValue) {
        this.relaxationValue = relaxationValue;
    }

    public void setRun(RunBean run) {
        this.run = run;
    }

    public void setShrinkValue(int shrinkValue) {
        this.shrinkValue = shrinkValue;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
