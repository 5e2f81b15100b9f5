package com.belretix;

import io.rong.imkit.RongIM;

/**
 * 融云上下文：holds the chat kit's location callback while the map screen picks a place to send;
 * the map screen answers through it.
 */
public class DemoContext {

    private static final DemoContext INSTANCE = new DemoContext();

    private RongIM.LocationProvider.LocationCallback mLastLocationCallback;

    public static DemoContext getInstance() {
        return INSTANCE;
    }

    public void setLastLocationCallback(RongIM.LocationProvider.LocationCallback lastLocationCallback) {
        mLastLocationCallback = lastLocationCallback;
    }

    public RongIM.LocationProvider.LocationCallback getLastLocationCallback() {
        return mLastLocationCallback;
    }
}
