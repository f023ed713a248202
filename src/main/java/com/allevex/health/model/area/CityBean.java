/*
 * Holds one city with its id, its name and its list of regions; ProvinceBean keeps a list of
 * these.
 */
package com.allevex.health.model.area;

import com.allevex.health.model.ProvinceModel;

import java.util.List;

public class CityBean {
    private int cityId;
    private String cityName;
    /**
     * Typed with the nested region bean of ProvinceModel, so changes to that class reach here; the
     * getter hands out the stored list itself, not a copy.
     */
    private List<ProvinceModel.CityListBean.RegionListBean> regionList;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public List<ProvinceModel.CityListBean.RegionListBean> getRegionList() {
        return regionList;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setRegionList(List<ProvinceModel.CityListBean.RegionListBean> regionList) {
        this.regionList = regionList;
    }
}
