// Stand-in for AMap's MyLocationStyle: how the map draws the device's position - its picture and
// the fill and edge colours of the accuracy circle around it.
package com.amap.api.maps.model;

import android.graphics.Color;

public final class MyLocationStyle {
    private BitmapDescriptor icon;
    private int radiusFillColor = Color.argb(40, 30, 144, 255);
    private int strokeColor = Color.argb(120, 30, 144, 255);

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return icon;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }
}
