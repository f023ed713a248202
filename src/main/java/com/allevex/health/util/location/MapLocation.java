/*
 * Serializable point with a latitude, a longitude and an optional address, plus integer type
 * constants. The no-argument constructor starts at 0.0, 0.0 with a null address, for callers that
 * fill the fields through setters.
 */
package com.allevex.health.util.location;

import java.io.Serializable;

public class MapLocation implements Serializable {
	public static int TYPE_NONE = 0;
	public static int TYPE_PARKING = 1; //停车点
	public static int TYPE_CHARGING = 2; //充电点
	public static int TYPE_REPAIR = 3; //修车点
	public static int TYPE_SERVICE= 4; //驿站
	public static int TYPE_OTHER = 4; //其他
	public static int TYPE_SHARED= 5; //共享单车
	public double latitude,longitude;
	public String address;
	/**
	 * The address stays null here; LocationHelper sets all three fields through the setters.
	 */
	public MapLocation(){      
		this.latitude = 0.0;
		this.longitude = 0.0;
	}
	
	public MapLocation(double latitude, double longitude,String address){
		this.latitude = latitude;
		this.longitude = longitude;
		this.address = address;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}


	public void setAddress(String address) {
		this.address = address;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return "QBikeMap [latitude=" + latitude + ", longitude=" + longitude + ", addStr=" + address + "]";
	}
	
}
