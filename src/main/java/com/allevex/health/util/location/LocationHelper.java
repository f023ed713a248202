/*
 * Holds the app-wide last known location in public static fields and keeps them updated from the
 * AMap location SDK. startLocation must be called with a Context to begin repeated high-accuracy
 * fixes. Each successful callback replaces currentLocation and overwrites the province, city, city
 * code, district, street and street number. Until the first success the fields keep their preset
 * defaults, and a failed fix leaves them unchanged.
 */
package com.allevex.health.util.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {
	private static String TAG = LocationHelper.class.getName();
	public static Object LOCK = new Object();
	public static MapLocation currentLocation = new DefaultLocation();
	public static String province = "江苏省";
	public static String city = "苏州市";
	public static String cityCode = "0512";
	public static String district = "吴中区";
	public static String street = "示例路";
	public static String streetNum = "示例产业园";

	public static String getCityCode() {
		return cityCode;
	}

	public static void startLocation(Context ctx) {
		// A new client is created on each call and no reference to it is kept.
		AMapLocationClient client = new AMapLocationClient(ctx);
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setOnceLocation(false);
		// Continuous mode with 1000 * 60 = 60,000 ms between fixes, so about one update a minute.
		option.setInterval(1000 * 60);
		client.setLocationListener(new LocationUpdateListener());
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		client.setLocationOption(option);
		client.startLocation();
	}

	public static class LocationUpdateListener implements AMapLocationListener {
		@Override
		public void onLocationChanged(AMapLocation amapLocation) {
			if (amapLocation != null) {
				if (amapLocation.getErrorCode() == 0) {
					// A fresh object is assigned rather than the old one being changed, so a
					// DefaultLocation held elsewhere keeps its values.
					currentLocation = new MapLocation();
					currentLocation.setLatitude(amapLocation.getLatitude());// 获取纬度
					currentLocation.setLongitude(amapLocation.getLongitude());// 获取经度
					currentLocation.setAddress(amapLocation.getAddress());
					
					province = amapLocation.getProvince();
					city = amapLocation.getCity();
					cityCode = amapLocation.getCityCode();
					district = amapLocation.getDistrict();
					street = amapLocation.getStreet();
					streetNum = amapLocation.getStreetNum();
				} else {
					String resultContent = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
				}
			}
		}
	}
}
