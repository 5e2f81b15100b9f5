/*
 * A bound service that tracks the device's position. onCreate picks the network provider when
 * enabled and GPS otherwise, seeds the last position from getLastKnownLocation, and registers
 * itself for updates. Each onLocationChanged swaps the stored last coordinates for the new ones,
 * then a new thread reverse-geocodes the fix and calls the listener with both pairs. Clients reach
 * the instance through LocationBinder to set the listener, and onDestroy unregisters the updates.
 */
package com.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.List;
import java.util.Locale;

/**
 * 定位服务：while bound, follows the device's position through the system location service and
 * reports each new fix with its country, city and street (looked up with Geocoder) to the
 * listener. The report comes from a worker thread.
 */
public class LocationService extends Service implements LocationListener {

    /**
     * Minimum time between updates: 60 * 1000 = 60000 ms; MIN_DISTANCE_M is the minimum move in
     * metres.
     */
    private static final long MIN_TIME_MS = 60 * 1000;
    private static final float MIN_DISTANCE_M = 50;

    private final IBinder mBinder = new LocationBinder();
    private LocationManager mLocationManager;
    private OnGetLocationListener mListener;
    /**
     * Both stay "" until a position is known, so the first report may carry "" as the previous
     * position.
     */
    private String mLastLatitude = "";
    private String mLastLongitude = "";

    public class LocationBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // GPS is chosen whenever the network provider is off, even if GPS is off too.
            String provider = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null) {
                mLastLatitude = String.valueOf(last.getLatitude());
                mLastLongitude = String.valueOf(last.getLongitude());
            }
            // Registered from onCreate on the main thread, so onLocationChanged arrives on the
            // main looper.
            mLocationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission or no such provider: nothing is reported.
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Unregisters this listener so no fix arrives after the service ends.
        mLocationManager.removeUpdates(this);
        super.onDestroy();
    }

    public void setOnGetLocationListener(OnGetLocationListener listener) {
        mListener = listener;
    }

    @Override
    public void onLocationChanged(final Location location) {
        final String latitude = String.valueOf(location.getLatitude());
        final String longitude = String.valueOf(location.getLongitude());
        // The old pair is copied before being overwritten, so the worker reports the position that
        // came just before this fix.
        final String lastLatitude = mLastLatitude;
        final String lastLongitude = mLastLongitude;
        mLastLatitude = latitude;
        mLastLongitude = longitude;
        new Thread(() -> {
            String country = "", locality = "", street = "";
            try {
                // Geocoder can block, so it runs on its own thread; Locale.CHINA sets the language
                // of the names, and at most one address is asked for.
                List<Address> found = new Geocoder(getApplicationContext(), Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    country = nonNull(address.getCountryName());
                    locality = nonNull(address.getLocality());
                    street = nonNull(address.getThoroughfare());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Read once into a local so a listener reset between the null check and the call
            // cannot cause a NullPointerException.
            OnGetLocationListener listener = mListener;
            if (listener != null) {
                listener.onGetLocation(lastLatitude, lastLongitude, latitude, longitude, country, locality, street);
            }
        }).start();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Turns a missing address part into "" so the listener never gets null names.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public interface OnGetLocationListener {
        /**
         * The previous and the new position, and the place names of the new one ("" if unknown).
         */
        void onGetLocation(String lastLatitude, String lastLongitude, String latitude, String longitude,
                           String country, String locality, String street);
    }
}
