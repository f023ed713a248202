/*
 * Immutable record of a selected province, city and region, each kept as an id and a name. All six
 * values are fixed by the single constructor and exposed only through getters.
 */
package com.allevex.health.model.area;

/**
 * 选中的省、市、区
 */
public class AreaBean {

    private final int provinceId;
    private final String provinceName;
    private final int cityId;
    private final String cityName;
    private final int regionId;
    private final String regionName;

    /**
     * Arguments run from province to city to region, with each id before its name; two int or two
     * String arguments swapped by mistake would still compile.
     */
    public AreaBean(int provinceId, String provinceName, int cityId, String cityName, int regionId, String regionName) {
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
        this.cityName = cityName;
        this.regionId = regionId;
        this.regionName = regionName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }
}
