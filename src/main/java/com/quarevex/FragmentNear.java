/*
 * Shows shops around the stored coordinates in a list built from one index/near request, with no
 * paging. initData reads latitude and longitude from preferences on every call and stops with a
 * message when either is missing. It builds a new adapter whenever the pair differs from the one
 * the current adapter was created with, because the adapter takes the position as a LatLng when it
 * is constructed. responseSucceed replaces mList and passes it to the adapter through refresh.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.mapactivity.ActivityOverlayMap;
import com.adapter.NearCompanyAdapter;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.LSharePreference;
import com.entity.NearEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentFragmentNearBinding;

/**
 * 附近 tab ("near_list" in the footer): the shops near the position the home page last stored
 * ("locLat" / "loclng"), nearest first as index/near answers; a row opens the shop, navigates or
 * calls (MapNearAdapter). The map button opens the same shops on the map.
 */
public class FragmentNear extends BaseFragment implements IHttpRequest {
    private FragmentFragmentNearBinding mBinding;
    /**
     * Refilled in place on each response and handed to the adapter.
     */
    private final List<NearEntity.ListBean> mList = new ArrayList<>();
    private NearCompanyAdapter mAdapter;
    /**
     * Coordinates the current adapter was created with, compared with the stored ones to decide
     * when to rebuild it.
     */
    private String mLat;
    private String mLng;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_near, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mBinding.toolbar.setTitle(getString(R.string.fragment_fragment_near_title));
        mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        mBinding.tvRight.setOnClickListener(v -> StartActivity(ActivityOverlayMap.class));
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // All shops arrive in one response, so load-more is off.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }
        });
        // The first load shows the loading indicator; pull-down reloads use the refresh animation
        // instead.
        startLoad(1);
        initData();
    }

    private void initData() {
        String lat = LSharePreference.getInstance(context).getString("locLat");
        String lng = LSharePreference.getInstance(context).getString("loclng");
        // Without a stored position no request is sent: the indicators stop, the empty text
        // explains why, and the list keeps what it showed before.
        if (CommonUtil.isEmpty(lat) || CommonUtil.isEmpty(lng)) {
            stopLoad();
            mBinding.refresh.finishRefresh();
            mBinding.tvEmpty.setText(getString(R.string.fragment_fragment_near_no_location));
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // Example: stored 30.1/120.2 against mLat 30.1 and mLng 120.3 differs in longitude, so a
        // new adapter is built around the new centre; an unchanged pair reuses the adapter.
        if (mAdapter == null || !lat.equals(mLat) || !lng.equals(mLng)) {
            mLat = lat;
            mLng = lng;
            // The stored strings must parse as decimal numbers here.
            mAdapter = new NearCompanyAdapter(context, new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)),
                    R.layout.recyclerview_overlay_map_item, mList);
            mBinding.rvView.setAdapter(mAdapter);
        }
        // Longitude goes first in the query, then latitude.
        httpGetRequset(this, "index/near?longitude=" + lng + "&latitude=" + lat
                + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();
        mBinding.refresh.finishRefresh();
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("code").equals("40000")) {
                NearEntity entity = JSON.parseObject(response, NearEntity.class);
                // Each response replaces the list; a null list leaves it empty.
                mList.clear();
                if (entity.getList() != null) {
                    mList.addAll(entity.getList());
                }
                mAdapter.refresh(mList);
                // The empty text is reset because a missing location may have changed it earlier.
                mBinding.tvEmpty.setText(getString(R.string.no_data));
                mBinding.tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                // On a rejected request the previous rows stay shown.
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.refresh.finishRefresh();
    }
}
