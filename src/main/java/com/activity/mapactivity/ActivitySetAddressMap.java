package com.activity.mapactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.geocoder.RegeocodeResult;

import org.obvaren.ihuihao.R;

/**
 * 选择位置：picks a place on the map. It is the nearby map (ActivityOverlayMap: own position,
 * moving the map, region wheel, the address of the map centre) whose confirm button hands back
 * the map centre: result 1 with "map_address" (the centre's address), "lat" and "lng" (as text),
 * as ActivityCompanyAdd reads them.
 */
public class ActivitySetAddressMap extends ActivityOverlayMap {

    /** The map centre and its address, as last reported by the map. */
    protected double centreLat, centreLng;
    protected boolean hasCentre = false;
    protected String centreAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar().setTitle(getString(titleRes()));
        findViewById(R.id.search).setVisibility(View.GONE);
        View ok = findViewById(R.id.btn_ok);
        ok.setVisibility(View.VISIBLE);
        ok.setOnClickListener(v -> {
            if (!hasCentre) {
                Toast(getString(R.string.location_waiting));
                return;
            }
            onPlacePicked(centreLat, centreLng, centreAddress);
        });
    }

    /** The screen's title. */
    protected int titleRes() {
        return R.string.title_set_address_map;
    }

    private Toolbar toolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        super.onCameraChangeFinish(cameraPosition);
        centreLat = cameraPosition.target.latitude;
        centreLng = cameraPosition.target.longitude;
        hasCentre = true;
        // The address of the new centre follows in onRegeocodeSearched.
        centreAddress = "";
        toolbar().setSubtitle("");
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        super.onRegeocodeSearched(result, rCode);
        if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            centreAddress = result.getRegeocodeAddress().getFormatAddress();
            toolbar().setSubtitle(centreAddress);
        }
    }

    /**
     * The user confirmed the map centre.
     */
    protected void onPlacePicked(double lat, double lng, String address) {
        Intent intent = new Intent();
        intent.putExtra("map_address", address);
        intent.putExtra("lat", String.valueOf(lat));
        intent.putExtra("lng", String.valueOf(lng));
        setResult(1, intent);
        finish();
    }
}
