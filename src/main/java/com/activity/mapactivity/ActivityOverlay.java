package com.activity.mapactivity;

import com.belretix.DemoContext;

import io.rong.imkit.RongIM;
import io.rong.message.LocationMessage;

/**
 * 发送位置：the chat's place picker (started by RongYun's location provider with "type" = "1").
 * The user moves the map to a place and confirms; the place goes back to the chat through the
 * location callback kept in DemoContext. Leaving without a place tells the chat it failed.
 */
public class ActivityOverlay extends ActivitySetAddressMap {

    private boolean answered = false;

    @Override
    protected int titleRes() {
        return org.obvaren.ihuihao.R.string.title_send_location;
    }

    @Override
    protected void onPlacePicked(double lat, double lng, String address) {
        RongIM.LocationProvider.LocationCallback callback = DemoContext.getInstance().getLastLocationCallback();
        if (callback != null) {
            callback.onSuccess(LocationMessage.obtain(lat, lng, address, null));
            DemoContext.getInstance().setLastLocationCallback(null);
        }
        answered = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        if (!answered) {
            RongIM.LocationProvider.LocationCallback callback = DemoContext.getInstance().getLastLocationCallback();
            if (callback != null) {
                callback.onFailure("cancel");
                DemoContext.getInstance().setLastLocationCallback(null);
            }
        }
        super.onDestroy();
    }
}
