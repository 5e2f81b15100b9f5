// Stand-in for AMap search's GeocodeSearch: finds the point of a place name (geocoding) and the
// address of a point (reverse geocoding) in the stand-in's small place table (Places), and
// answers the listener on the main thread with result code 1000 (success).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    private static final int SUCCESS = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    /**
     * The context is ignored here because nothing is fetched; AMap's own GeocodeSearch uses it to
     * send its queries to AMap's web service.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        // The query's radius and coordinate type are ignored: every point is matched as AMap
        // coordinates against the nearest Places row up to Places.MAX_DISTANCE_M, whereas AMap
        // searches within the given radius and converts GPS points first.
        LatLonPoint p = query.getPoint();
        Places.Place place = p == null ? null : Places.nearest(p.getLatitude(), p.getLongitude());
        final RegeocodeAddress address = place == null ? new RegeocodeAddress(null, "")
                : new RegeocodeAddress(place.formatAddress(), place.district);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, address), SUCCESS);
            }
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        for (Places.Place place : Places.find(query.getLocationName(), query.getCity())) {
            found.add(new GeocodeAddress(place.formatAddress(), new LatLonPoint(place.latitude, place.longitude)));
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGeocodeSearched(new GeocodeResult(query, found), SUCCESS);
            }
        });
    }
}
