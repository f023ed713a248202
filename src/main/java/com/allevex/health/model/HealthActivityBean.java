/*
 * Holds an id, a date string, an ordinal and a list of JourneysBean, and moves them through a
 * Parcel. writeToParcel and the Parcel constructor handle the four fields in the same order. The
 * list travels as a typed list, with each element rebuilt by JourneysBean.CREATOR.
 */
package com.allevex.health.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HealthActivityBean implements Parcelable{

    private int id;
    private String journeyLatestDate;
    private int ordinal;
    private List<JourneysBean> journeys;

    public HealthActivityBean() {

    }

    /**
     * createTypedArrayList returns null when writeTypedList was given null, so a bean with no
     * journeys set comes back with a null list, not an empty one.
     */
    protected HealthActivityBean(Parcel in) {
        id = in.readInt();
        journeyLatestDate = in.readString();
        ordinal = in.readInt();
        journeys = in.createTypedArrayList(JourneysBean.CREATOR);
    }

    public static final Creator<HealthActivityBean> CREATOR = new Creator<HealthActivityBean>() {
        @Override
        public HealthActivityBean createFromParcel(Parcel in) {
            return new HealthActivityBean(in);
        }

        @Override
        public HealthActivityBean[] newArray(int size) {
            return new HealthActivityBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getJourneyLatestDate() {
        return journeyLatestDate;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<JourneysBean> getJourneys() {
        return journeys;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJourneyLatestDate(String journeyLatestDate) {
        this.journeyLatestDate = journeyLatestDate;
    }

    public void setJourneys(List<JourneysBean> journeys) {
        this.journeys = journeys;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(journeyLatestDate);
        dest.writeInt(ordinal);
        dest.writeTypedList(journeys);
    }
}
