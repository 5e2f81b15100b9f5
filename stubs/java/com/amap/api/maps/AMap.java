// Stand-in for AMap's AMap: the map of a MapView - its camera, markers, location layer and
// listeners. Camera changes are reported to the OnCameraChangeListener once the map has settled
// (several moves in a row give one onCameraChangeFinish).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public final class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        /** true: the click is handled; false: the map shows the marker's info window. */
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        return view.addMarker(options);
    }

    public void moveCamera(CameraUpdate update) {
        view.moveCamera(update, false);
    }

    public void animateCamera(CameraUpdate update) {
        view.moveCamera(update, true);
    }

    public CameraPosition getCameraPosition() {
        return view.cameraPosition();
    }

    /** Metres on the ground per screen pixel at the map's centre. */
    public float getScalePerPixel() {
        return view.metresPerPixel();
    }

    public UiSettings getUiSettings() {
        return view.uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        view.setLocationSource(source);
    }

    /** Switching the location layer on asks the location source for positions (activate). */
    public void setMyLocationEnabled(boolean enabled) {
        view.setMyLocationEnabled(enabled);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        view.setMyLocationStyle(style);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        view.cameraListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        view.markerClickListener = listener;
    }
}
