/*
 * Banner entry made of an id, a name, an image URL and a target URL. It can travel inside an
 * Intent or Bundle as a Parcelable.
 */
package com.allevex.health.model.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 轮播图
 */
public class BannerBean implements Parcelable {

    private int id;
    private String name;
    private String imgUrl;
    private String url;

    public BannerBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: int id, then name, imgUrl and
     * url. Changing one order without the other shifts every value.
     */
    protected BannerBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        imgUrl = in.readString();
        url = in.readString();
    }

    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id has no getter, but it is still written and read here, so it survives a parcel round
        // trip.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(imgUrl);
        dest.writeString(url);
    }
}
