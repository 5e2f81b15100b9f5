// Stand-in for AMap's Marker: a picture on the map at a point, with a title shown in a bubble by
// showInfoWindow(), an object the app may attach, and a z-index (higher ones are drawn on top).
package com.amap.api.maps.model;

import android.view.View;

public final class Marker {
    private final View mapView;
    private LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private final float zIndex;
    private Object object;
    private boolean removed;
    private boolean infoWindowShown;

    /** Made by the map for AMap.addMarker; mapView is redrawn when the marker changes. */
    public Marker(MarkerOptions options, View mapView) {
        this.mapView = mapView;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.zIndex = options.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /** Takes the marker off the map. */
    public void remove() {
        removed = true;
        mapView.invalidate();
    }

    public boolean isRemoved() {
        return removed;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        mapView.invalidate();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        mapView.invalidate();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
