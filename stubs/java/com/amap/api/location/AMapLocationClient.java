// Stand-in for AMap location's AMapLocationClient: reports the device position, which on this
// machine is a setting - the system property "amap.location" as "latitude,longitude" (AMap
// coordinates; default 39.9088,116.3975), or "off" for no position (error 12). The address fields
// come from the nearest row of the stand-in's place table. Positions go to the listener on the
// main thread: one, or one every interval until stopLocation().
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "amap.location";
    private static final String DEFAULT_LOCATION = "39.9088,116.3975";

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = currentLocation();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                main.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void startLocation() {
        main.removeCallbacks(deliver);
        started = true;
        main.post(deliver);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public boolean isStarted() {
        return started;
    }

    /** The position the setting gives, as a location fix. */
    static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        String setting = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).trim();
        if (setting.equalsIgnoreCase("off")) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("no position on this machine (" + LOCATION_PROPERTY + "=off)");
            return location;
        }
        String[] parts = setting.split(",");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_INVALID_PARAMETER);
            location.setErrorInfo("bad " + LOCATION_PROPERTY + " setting: " + setting);
            return location;
        }
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        Places.Place place = Places.nearest(lat, lng);
        if (place != null) {
            location.setProvince(place.province);
            location.setCity(place.city);
            location.setDistrict(place.district);
            location.setAdCode(place.adCode);
            location.setAddress(place.formatAddress());
        }
        return location;
    }
}
