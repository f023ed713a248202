package com.allevex.health.model.area;

import java.util.List;

public class CityBean {
    private int cityId;
    private String cityName;
    private List<RegionBean> regionList;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public List<RegionBean> getRegionList() {
        return regionList;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setRegionList(List<RegionBean> regionList) {
        this.regionList = regionList;
    }
}
