/*
 * Shows a province, city and region picker in a dialog and hands the chosen area back through
 * dialogListener. onCreate reads the arguments and builds the province tree from R.raw.region.
 * When an initial province is given, it turns the initial names into picker indices. initViews
 * fills the province picker, which cascades into the city picker and from there into the region
 * picker. Each refill reads the shared fields cityIndex and regionIndex. On finish, the selected
 * names are mapped back to ids and wrapped in an AreaBean.
 */
package com.allevex.health.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.model.area.AreaBean;
import com.allevex.health.model.area.CityBean;
import com.allevex.health.model.area.ProvinceBean;
import com.allevex.health.model.ProvinceModel.CityListBean.RegionListBean;
import com.allevex.health.ui.base.BaseDialogFragment;
import com.allevex.health.util.GsonUtils;
import com.allevex.health.util.NumberPickerUtils;
import com.allevex.health.util.ToastUtil;

import java.util.List;

public class CityDialogFragment extends BaseDialogFragment {

    private String initCityName;
    private String initProvinceName;
    private String initRegionName;
    /**
     * Defaults to true, so the region column stays hidden unless the arguments say otherwise.
     * While it is hidden, moving the city picker no longer refreshes the region picker.
     */
    private boolean hideRegion = true;

    /**
     * Filled by resolveSelection just before the result is sent. A name with no match leaves its
     * id at its previous value, which starts at 0.
     */
    private int cityId;
    private int regionId;
    private int provinceId;

    /**
     * Zero-based start positions for each picker. They are set from the initial names, and reset
     * to 0 when a picker higher in the chain changes.
     */
    private int cityIndex = 0;
    private int regionIndex = 0;
    private int provinceIndex = 0;

    private String selectedCity;
    private String selectedRegion;
    private String selectedProvince;

    /**
     * Parsed once in onCreate. Every lookup below walks it by name, so names are the keys that
     * link pickers, indices and ids.
     */
    private List<ProvinceBean> provinces;

    @BindView(R.id.np_city)
    NumberPicker cityPicker;
    @BindView(R.id.np_region)
    NumberPicker regionPicker;
    @BindView(R.id.np_province)
    NumberPicker provincePicker;

    public static CityDialogFragment newInstance(boolean hideRegion) {
        return newInstanceWithArea(hideRegion, null, null, null);
    }

    /**
     * All four values travel in the fragment arguments so onCreate can read them back. A null or
     * empty province name means no initial selection.
     */
    public static CityDialogFragment newInstanceWithArea(boolean hideRegion, String provinceName, String cityName, String areaName) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("INTENT_HIDEN_REGION", hideRegion);
        bundle.putString("INTENT_PROVINCE_NAME", provinceName);
        bundle.putString("INTENT_CITY_NAME", cityName);
        bundle.putString("INTENT_REGION_NAME", areaName);
        CityDialogFragment fragment = new CityDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the city list of the first province whose name matches, or null when none does. The
     * caller treats null and an empty list alike.
     */
    private List<CityBean> getCitiesByProvince(String province) {
        List<CityBean> cities = null;
        for (ProvinceBean provinceBean : provinces) {
            if (provinceBean.getProvinceName().equals(province)) {
                cities = provinceBean.getCityList();
                break;
            }
        }
        return cities;
    }

    /**
     * Returns at the first matching city under the matching province, or null when either name is
     * not found.
     */
    private List<RegionListBean> getRegionsByCity(String province, String city) {
        for (ProvinceBean provinceBean : provinces) {
            if (provinceBean.getProvinceName().equals(province)) {
                for (CityBean cityBean : provinceBean.getCityList()) {
                    if (cityBean.getCityName().equals(city)) {
                        return cityBean.getRegionList();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Walks the whole tree without breaking out, so with repeated names the last match wins. A
     * null region name never matches, because equals is called on the stored name.
     */
    private void resolveSelection(String province,String city,String region) {
        for (ProvinceBean provinceBean : provinces) {
            if (provinceBean.getProvinceName().equals(province)) {
                provinceId = provinceBean.getProvinceId();
                for (CityBean cityBean : provinceBean.getCityList()) {
                    if (cityBean.getCityName().equals(city)) {
                        cityId = cityBean.getCityId();
                        for (RegionListBean regionBean : cityBean.getRegionList()) {
                            if (regionBean.getRegionName().equals(region)) {
                                regionId = regionBean.getRegionId();
                            }
                        }
                    }
                }
            }
        }
    }

    private String[] toCityNames(List<CityBean> cities) {
        String[] cityNames = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            cityNames[i] = cities.get(i).getCityName();
        }
        return cityNames;
    }

    /**
     * One call refreshes two columns: it rebuilds the city picker for the province, then the
     * region picker for the city at cityIndex. If the province has no cities, it returns early and
     * both pickers keep their old contents.
     */
    private void updateCityPicker(String province) {
        List<CityBean> cities = getCitiesByProvince(province);
        if (cities == null || cities.size() == 0) return;
        final String[] cityNames = toCityNames(cities);
        final int cityCount = cityNames.length;
        cityPicker.refreshDrawableState();
        // 根据需要展示的数量决定设置顺序，保证显示值数组始终覆盖取值范围
        if (cityCount > cityPicker.getMaxValue()) {
            cityPicker.setMinValue(0);
            cityPicker.setDisplayedValues(cityNames);
            cityPicker.setMaxValue(cityCount - 1);
        } else {
            cityPicker.setMinValue(0);
            cityPicker.setMaxValue(cityCount - 1);
            cityPicker.setDisplayedValues(cityNames);
        }
        cityPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//防止点击的时候弹出键盘
        cityPicker.setValue(cityIndex);
        selectedCity = cityNames[cityIndex];
        updateRegionPicker(province, cityNames[cityIndex]);
        // The listener is replaced on every refill, so it always indexes the current cityNames
        // array. Min is 0, so getValue() is a direct array index.
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedCity = cityNames[cityPicker.getValue()];
                // With the region column hidden, only the city name is tracked. The region picker
                // and selectedRegion keep whatever the last refill set.
                if (!hideRegion) {
                    regionIndex = 0;
                    final String city = cityNames[cityPicker.getValue()];
                    updateRegionPicker(province, city);
                }
            }
        });
    }

    /**
     * Same refill pattern as updateCityPicker, for the region column. It returns early and leaves
     * the picker unchanged when the city has no regions.
     */
    private void updateRegionPicker(String province, final String city) {
        List<RegionListBean> regions = getRegionsByCity(province, city);
        if (regions == null || regions.size() == 0) return;
        final String[] regionNames = toRegionNames(regions);
        final int regionCount = regionNames.length;
        regionPicker.refreshDrawableState();
        // 根据需要展示的数量决定设置顺序，保证显示值数组始终覆盖取值范围
        if (regionCount > regionPicker.getMaxValue()) {
            regionPicker.setMinValue(0);
            regionPicker.setDisplayedValues(regionNames);
            regionPicker.setMaxValue(regionCount - 1);
        } else {
            regionPicker.setMinValue(0);
            regionPicker.setMaxValue(regionCount - 1);
            regionPicker.setDisplayedValues(regionNames);
        }
        regionPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//防止点击的时候弹出键盘
        regionPicker.setValue(regionIndex);
        selectedRegion = regionNames[regionIndex];
        regionPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedRegion = regionNames[regionPicker.getValue()];
            }
        });
    }

    private String[] toRegionNames(List<RegionListBean> regions) {
        String[] regionNames = new String[regions.size()];
        for (int i = 0; i < regions.size(); i++) {
            regionNames[i] = regions.get(i).getRegionName();
        }
        return regionNames;
    }

    /**
     * 1.确定地区在列表中的位置。省、市、区域
     * 2.确定省、市、区域的索引值，从0开始
     */
    private void locateInitialSelection() {
        // Matching narrows level by level and stops where a name fails. For example, a known
        // province with an unknown city sets only provinceIndex, and the other indices stay at 0.
        // The loops don't break, so repeated names resolve to the last match. This is called only
        // when initProvinceName is non-empty.
        for (int m = 0; m < provinces.size(); m++) {
            ProvinceBean provinceBean = provinces.get(m);
            if (provinceBean.getProvinceName().equals(initProvinceName)) {
                provinceIndex = m;
                List<CityBean> cities = provinceBean.getCityList();
                for (int i = 0; i < cities.size(); i++) {
                    CityBean cityBean = cities.get(i);
                    if (cityBean.getCityName().equals(initCityName)) {
                        cityIndex = i;
                        List<RegionListBean> regions = cityBean.getRegionList();
                        for (int j = 0; j < regions.size(); j++) {
                            RegionListBean regionBean = regions.get(j);
                            if (regionBean.getRegionName().equals(initRegionName)) {
                                regionIndex = j;
                            }
                        }
                    }
                }
            }
        }
    }

    private String[] getProvinceNames() {
        String[] provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames[i] = provinces.get(i).getProvinceName();
        }
        return provinceNames;
    }

    private void applyPickerStyle() {
        NumberPickerUtils.setDividerColor(provincePicker, R.color.color_line_e4e4e4);
        NumberPickerUtils.setDividerColor(cityPicker, R.color.color_line_e4e4e4);
        NumberPickerUtils.setDividerColor(regionPicker, R.color.color_line_e4e4e4);

        NumberPickerUtils.setDividerHeight(provincePicker, 1);
        NumberPickerUtils.setDividerHeight(cityPicker, 1);
        NumberPickerUtils.setDividerHeight(regionPicker, 1);

        NumberPickerUtils.setSelectorTextColor(provincePicker, 0xFF28DF8A);
        NumberPickerUtils.setSelectorTextColor(cityPicker, 0xFF28DF8A);
        NumberPickerUtils.setSelectorTextColor(regionPicker, 0xFF28DF8A);
    }

    /**
     * Starts the cascade: picking a province sets selectedProvince and calls updateCityPicker,
     * which in turn fills the region column.
     */
    private void initProvincePicker() {
        final String[] provinceNames = getProvinceNames();
        final int provinceCount = provinceNames.length;
        // Displayed values can go in before the range here, because the picker still has its
        // default range of 0..0, which any non-empty array covers.
        provincePicker.setDisplayedValues(provinceNames);
        provincePicker.setMinValue(0);
        provincePicker.setMaxValue(provinceCount - 1);
        provincePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//防止点击的时候弹出键盘
        provincePicker.setWrapSelectorWheel(false);
        provincePicker.setValue(provinceIndex);
        selectedProvince = provinceNames[provinceIndex];
        updateCityPicker(provinceNames[provinceIndex]);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // cityIndex and regionIndex are reset before the refill, so the new lists open on
                // their first entries.
                cityIndex = 0;
                regionIndex = 0;
                final String province = provinceNames[provincePicker.getValue()];
                selectedProvince = provinceNames[provincePicker.getValue()];
                updateCityPicker(province);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_city;
    }


    /**
     * Visibility is applied first, but the region picker is still filled when hidden.
     * selectedRegion therefore gets a value either way, as long as the first city has regions.
     */
    @Override
    protected void initViews(View view) {
        regionPicker.setVisibility(hideRegion ? View.GONE : View.VISIBLE);
        initProvincePicker();
        applyPickerStyle();
    }

    @Override
    public void setDialogListener(DialogListener listener) {
        super.setDialogListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideRegion = getArguments().getBoolean("INTENT_HIDEN_REGION", hideRegion);
        initProvinceName = getArguments().getString("INTENT_PROVINCE_NAME");
        initCityName = getArguments().getString("INTENT_CITY_NAME");
        initRegionName = getArguments().getString("INTENT_REGION_NAME");
        provinces = GsonUtils.fromJsonList(ToastUtil.readRawText(getContext(), R.raw.region), ProvinceBean.class);
        // Without an initial province, every index stays 0, so each picker opens on its first
        // entry.
        if (!TextUtils.isEmpty(initProvinceName)) {
            locateInitialSelection();
        }
    }

    @OnClick({R.id.iv_close, R.id.btn_cancel, R.id.btn_finish})
    public void onViewClicked(View view) {
        // Finish resolves the ids and reports an AreaBean with TYPE_CITY, but only when a listener
        // is set. It has no break, so it falls through and dismisses like close and cancel.
        switch (view.getId()) {
            case R.id.btn_finish:
                if (dialogListener != null) {
                    resolveSelection(selectedProvince, selectedCity, selectedRegion);
                    AreaBean areaBean = new AreaBean(provinceId, selectedProvince, cityId, selectedCity, regionId, selectedRegion);
                    dialogListener.onResult(TYPE_CITY, areaBean);
                }
            case R.id.iv_close:
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
        }
    }
}
