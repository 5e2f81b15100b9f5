package com.adapter;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.entity.NearEntity;

import java.util.List;

/**
 * Nearby shops under the map. It is MapNearAdapter (open shop, navigate, call) under the name the
 * map screen uses; the row layout it is given is the one MapNearAdapter draws
 * (recyclerview_overlay_map_item). refresh shows a new result list.
 */
public class NearCompanyAdapter extends MapNearAdapter {

    public NearCompanyAdapter(Context context, LatLng latLng, int layoutResId, List<NearEntity.ListBean> data) {
        super(context, latLng, data);
    }

    public void refresh(List<NearEntity.ListBean> data) {
        setNewData(data);
    }
}
