// Stand-in for AMap location's AMapLocationListener: told each position the client gets.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
