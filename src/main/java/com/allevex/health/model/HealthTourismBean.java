/*
 * Wraps a HealthActivityBean with a title string and carries both through a Parcel, activity first
 * and title second.
 */
package com.allevex.health.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthTourismBean implements Parcelable{

    private HealthActivityBean activity;
    private String title;

    public HealthTourismBean() {

    }

    protected HealthTourismBean(Parcel in) {
        // readParcelable needs HealthActivityBean's class loader to resolve the class name that
        // writeParcelable stored before the nested data. A null activity written on the other side
        // comes back as null.
        activity = in.readParcelable(HealthActivityBean.class.getClassLoader());
        title = in.readString();
    }

    public static final Creator<HealthTourismBean> CREATOR = new Creator<HealthTourismBean>() {
        @Override
        public HealthTourismBean createFromParcel(Parcel in) {
            return new HealthTourismBean(in);
        }

        @Override
        public HealthTourismBean[] newArray(int size) {
            return new HealthTourismBean[size];
        }
    };

    public HealthActivityBean getActivity() {
        return activity;
    }

    public String getTitle() {
        return title;
    }

    public void setActivity(HealthActivityBean activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes flags on so the nested bean gets the same write flags.
        dest.writeParcelable(activity, flags);
        dest.writeString(title);
    }
}
