/*
 * Parcelable type with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance passes through a Bundle and comes back as a new empty object.
 */
package com.allevex.health.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JourneysBean implements Parcelable {

    public JourneysBean() {
    }

    protected JourneysBean(Parcel in) {
    }

    public static final Creator<JourneysBean> CREATOR = new Creator<JourneysBean>() {
        @Override
        public JourneysBean createFromParcel(Parcel in) {
            return new JourneysBean(in);
        }

        @Override
        public JourneysBean[] newArray(int size) {
            return new JourneysBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
