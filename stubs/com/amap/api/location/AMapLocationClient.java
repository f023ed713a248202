/*
 * Stand-in for the AMap location SDK, a device service that can't be had here: each interval (or
 * once) it reports the newest last known location of Android's own LocationManager, with the
 * place the system Geocoder gives for it, or an error code when there is none or no permission.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.onLocationChanged(locate());
            if (!option.isOnceLocation()) handler.postDelayed(this, option.getInterval());
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
        }
        if (newest == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location known");
        }
        AMapLocation result = new AMapLocation(newest);
        try {
            List<Address> places = new Geocoder(context).getFromLocation(newest.getLatitude(), newest.getLongitude(), 1);
            if (places != null && !places.isEmpty()) {
                Address place = places.get(0);
                result.setPlace(text(place.getAddressLine(0)), text(place.getAdminArea()), text(place.getLocality()),
                        text(place.getPostalCode()), text(place.getSubLocality()), text(place.getThoroughfare()),
                        text(place.getSubThoroughfare()));
            }
        } catch (Exception e) {
            // Without a place the fix still stands, with empty place names.
        }
        return result;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
