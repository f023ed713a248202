/*
 * Pairs two int values, titleResId and iconResId, and carries them through a Parcel, writing and
 * reading the title first and the icon second.
 */
package com.allevex.health.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthToolBean implements Parcelable{

    private int titleResId;
    private int iconResId;

    /**
     * Leaves both values at 0 until the setters run. 0 is never a valid Android resource ID, so
     * loading either as a resource would fail.
     */
    public HealthToolBean() {

    }

    public HealthToolBean(int titleResId, int iconResId) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

    /**
     * Reads in the order writeToParcel writes, so the two ints cannot be swapped on one side only.
     */
    protected HealthToolBean(Parcel in) {
        titleResId = in.readInt();
        iconResId = in.readInt();
    }

    public static final Creator<HealthToolBean> CREATOR = new Creator<HealthToolBean>() {
        @Override
        public HealthToolBean createFromParcel(Parcel in) {
            return new HealthToolBean(in);
        }

        @Override
        public HealthToolBean[] newArray(int size) {
            return new HealthToolBean[size];
        }
    };

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(titleResId);
        dest.writeInt(iconResId);
    }
}
