// Stand-in for AMap's BitmapDescriptor: a marker picture, either a ready bitmap or an image
// resource that the map view loads when it draws it.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The picture, or null when it is a resource not loaded yet (see getResourceId). */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The image resource the picture comes from, or 0. */
    public int getResourceId() {
        return resourceId;
    }
}
