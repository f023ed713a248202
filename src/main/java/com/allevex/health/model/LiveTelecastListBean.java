/*
 * Parcelable type with no fields, so parcelling writes nothing and reading back yields a new empty
 * instance.
 */
package com.allevex.health.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveTelecastListBean implements Parcelable {

    public LiveTelecastListBean() {
    }

    protected LiveTelecastListBean(Parcel in) {
    }

    /**
     * The Parcelable system finds this field by its exact name CREATOR to rebuild instances;
     * newArray supplies typed arrays when arrays are parcelled.
     */
    public static final Creator<LiveTelecastListBean> CREATOR = new Creator<LiveTelecastListBean>() {
        @Override
        public LiveTelecastListBean createFromParcel(Parcel in) {
            return new LiveTelecastListBean(in);
        }

        @Override
        public LiveTelecastListBean[] newArray(int size) {
            return new LiveTelecastListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
