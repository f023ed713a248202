/*
 * Models a three-level area tree: a province holds cities, and each city holds regions. All three
 * classes implement IArea. At every level getId and getName return the same values as the
 * level-specific getters, so code written against IArea can treat provinces, cities and regions
 * alike. Lists are stored as given and may be null.
 */
package com.allevex.health.model;

import java.util.List;

public class ProvinceModel implements IArea {

    private int provinceId;
    private String provinceName;
    private List<CityListBean> cityList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    /**
     * Returns provinceId, the same field that getProvinceId reads, so the two getters always
     * agree.
     */
    public int getId() {
        return provinceId;
    }

    public String getName() {
        return provinceName;
    }


    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * Stores the list reference passed in without copying, so later changes to that list show
     * through getCityList.
     */
    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Static nested class, so a CityListBean can be created without a ProvinceModel instance; each
     * city keeps its own regionList.
     */
    public static class CityListBean implements IArea {
        private int cityId;
        private String cityName;
        private List<RegionListBean> regionList;

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getId() {
            return cityId;
        }

        public String getName() {
            return cityName;
        }

        public List<RegionListBean> getRegionList() {
            return regionList;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setRegionList(List<RegionListBean> regionList) {
            this.regionList = regionList;
        }

        /**
         * Leaf of the tree: a region has an id and a name but no child list.
         */
        public static class RegionListBean implements IArea {

            private int regionId;
            private String regionName;

            public int getId() {
                return regionId;
            }

            public String getName() {
                return regionName;
            }


            public int getRegionId() {
                return regionId;
            }

            public String getRegionName() {
                return regionName;
            }

            public void setRegionId(int regionId) {
                this.regionId = regionId;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }
        }
    }




}
