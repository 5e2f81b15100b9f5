// Stand-in for AMap's LocationSource: what gives the map the device's position. The map calls
// activate() with a listener when its location layer is switched on, deactivate() when it is
// switched off.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
