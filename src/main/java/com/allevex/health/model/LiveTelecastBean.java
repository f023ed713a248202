/*
 * Carries one page of an area list: the area's configuration, the page index and size, and the
 * list of entries. It is Parcelable so it can be passed between Android components, and the Parcel
 * constructor and writeToParcel must keep the same field order: config first, then index, size and
 * list.
 */
package com.allevex.health.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 无脑刷新/直播列表Bean
 */
public class LiveTelecastBean implements Parcelable {

    private LiveTelecastConfigBean areaConfig;
    private int pageIndex;
    private int pageSize;
    private List<LiveTelecastListBean> areaList;

    public LiveTelecastBean() {
    }

    protected LiveTelecastBean(Parcel in) {
        // readParcelable needs a class loader that can find LiveTelecastConfigBean, so the class's
        // own loader is passed to resolve the class name that writeParcelable stored.
        areaConfig = in.readParcelable(LiveTelecastConfigBean.class.getClassLoader());
        pageIndex = in.readInt();
        pageSize = in.readInt();
        areaList = in.createTypedArrayList(LiveTelecastListBean.CREATOR);
    }

    public static final Creator<LiveTelecastBean> CREATOR = new Creator<LiveTelecastBean>() {
        @Override
        public LiveTelecastBean createFromParcel(Parcel in) {
            return new LiveTelecastBean(in);
        }

        @Override
        public LiveTelecastBean[] newArray(int size) {
            return new LiveTelecastBean[size];
        }
    };

    public LiveTelecastConfigBean getAreaConfig() {
        return areaConfig;
    }

    public List<LiveTelecastListBean> getAreaList() {
        return areaList;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setAreaConfig(LiveTelecastConfigBean areaConfig) {
        this.areaConfig = areaConfig;
    }

    public void setAreaList(List<LiveTelecastListBean> areaList) {
        this.areaList = areaList;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.areaConfig, flags);
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.pageSize);
        // writeTypedList stores only each element's fields, not its class name, so the reading
        // side must supply LiveTelecastListBean.CREATOR, as the Parcel constructor does.
        dest.writeTypedList(this.areaList);
    }
}
