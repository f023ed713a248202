/*
 * Aggregates home page content: a LiveTelecastBean, a HealthTourismBean, a list of ReportBean and
 * a list of BannerBean. It carries all of it through a Parcel. The two single beans travel with
 * writeParcelable/readParcelable, and the two lists travel as typed lists rebuilt from each
 * element type's CREATOR, in the same order on write and read.
 */
package com.allevex.health.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.allevex.health.model.home.BannerBean;

import java.util.List;

public class HomePageBean implements Parcelable{

    private LiveTelecastBean liveTelecast;
    private HealthTourismBean tourism;
    private List<ReportBean> geneCases;
    private List<BannerBean> banners;

    public HomePageBean() {

    }

    /**
     * The read order must stay liveTelecast, tourism, geneCases, banners to match writeToParcel.
     * The typed lists come back null if null was written.
     */
    protected HomePageBean(Parcel in) {
        liveTelecast = in.readParcelable(LiveTelecastBean.class.getClassLoader());
        tourism = in.readParcelable(HealthTourismBean.class.getClassLoader());
        geneCases = in.createTypedArrayList(ReportBean.CREATOR);
        banners = in.createTypedArrayList(BannerBean.CREATOR);
    }

    public static final Creator<HomePageBean> CREATOR = new Creator<HomePageBean>() {
        @Override
        public HomePageBean createFromParcel(Parcel in) {
            return new HomePageBean(in);
        }

        @Override
        public HomePageBean[] newArray(int size) {
            return new HomePageBean[size];
        }
    };

    /**
     * Returns the held list directly, so changes a caller makes to it change this bean.
     */
    public List<BannerBean> getBanners() {
        return banners;
    }

    public List<ReportBean> getGeneCases() {
        return geneCases;
    }

    public LiveTelecastBean getLiveTelecast() {
        return liveTelecast;
    }

    public HealthTourismBean getTourism() {
        return tourism;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public void setGeneCases(List<ReportBean> geneCases) {
        this.geneCases = geneCases;
    }

    public void setLiveTelecast(LiveTelecastBean liveTelecast) {
        this.liveTelecast = liveTelecast;
    }

    public void setTourism(HealthTourismBean tourism) {
        this.tourism = tourism;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(liveTelecast, flags);
        dest.writeParcelable(tourism, flags);
        dest.writeTypedList(geneCases);
        dest.writeTypedList(banners);
    }

    /**
     * Relies on the toString of the nested beans and list elements; any that do not override it
     * print as class name and hash code.
     */
    @Override
    public String toString() {
        return "HomePageBean{" +
                "liveTelecast=" + liveTelecast +
                ", tourism=" + tourism +
                ", geneCases=" + geneCases +
                ", banners=" + banners +
                '}';
    }
}
