// Stand-in for AMap's CameraUpdate: a change of the map's centre and/or zoom level.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;   // null: keep the centre
    final Float zoom;      // null: keep the zoom level

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
