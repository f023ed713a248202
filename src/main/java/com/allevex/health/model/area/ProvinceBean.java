/*
 * Top of a province, city and region tree: a province id and name plus its CityBean list, each of
 * which holds its own regions.
 */
package com.allevex.health.model.area;

import java.util.List;

public class ProvinceBean {
    /**
     * Setter and getter share this list reference directly, so edits made through either are seen
     * by both; it stays null until set.
     */
    private List<CityBean> cityList;
    private int provinceId;
    private String provinceName;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
