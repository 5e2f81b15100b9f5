package com.activity.mapactivity;

import com.amap.api.maps.LocationSource;

/**
 * The listener the map hands to a location source (LocationSource.activate) to be told the
 * device's position, under the name the map screens of this package use.
 */
public interface OnLocationChangedListener extends LocationSource.OnLocationChangedListener {
}
