// Stand-in for RongCloud's LocationInputProvider: the "place" button - asks the app's
// RongIM.LocationProvider for a place and sends it as a place message.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.message.LocationMessage;

public class LocationInputProvider extends InputProvider.ExtendProvider {

    public LocationInputProvider(RongContext context) {
        super(context);
    }

    @Override
    public String getTitle(Context context) {
        return "位置";
    }

    @Override
    public void onPluginClick(View view) {
        RongIM.LocationProvider provider = RongIM.getLocationProvider();
        if (provider == null) {
            Toast.makeText(getContext(), "无法获取位置", Toast.LENGTH_SHORT).show();
            return;
        }
        provider.onStartLocation(getContext(), new RongIM.LocationProvider.LocationCallback() {
            @Override
            public void onSuccess(LocationMessage message) {
                sendMessage(message);
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
