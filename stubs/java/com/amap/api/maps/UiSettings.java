// Stand-in for AMap's UiSettings: which controls the map shows. Of these the stand-in map draws
// the scale bar; it has no zoom buttons or my-location button to show.
package com.amap.api.maps;

public final class UiSettings {
    private final MapView mapView;
    boolean scaleControlsEnabled;
    boolean zoomControlsEnabled = true;
    boolean myLocationButtonEnabled;

    UiSettings(MapView mapView) {
        this.mapView = mapView;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
        mapView.invalidate();
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
