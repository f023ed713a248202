/*
 * Stand-in for the AMap location SDK, a device service that can't be had here: told each fix.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
