/*
 * Lists supply offers from index/pray_for_list, always asking for state=1, one page at a time
 * under a refresh layout. The page counter is shared by the refresh listener, initData and the two
 * reply callbacks: pull-down resets it to 1, pull-up raises it, and a refused or failed request
 * lowers it again. responseSucceed clears mList only for page 1 and otherwise appends, then
 * redraws. A tapped row opens ActivityApplyDetail with that row's need_id.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivitySearchNew;
import com.activity.ActivityApplyDetail;
import com.adapter.ApplySearchAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseCommonAdapter;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.ApplyClassifyEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentSupplyBinding;

/**
 * 厂商招商 tab ("apply_list" in the footer): the supply offers of all shops (requests of state
 * "1"); a row opens the offer (ActivityApplyDetail).
 * Arguments (from ActivityApplyClassify): "id" = a category to filter by, "back" = show the back arrow.
 * Pull down reloads, pull up loads the next page; the search button opens the search screen for
 * this kind.
 */
public class FragmentSupply extends BaseFragment implements IHttpRequest {
    private FragmentSupplyBinding mBinding;
    /**
     * Final list handed to the adapter at construction; replies clear and extend it in place.
     */
    private final List<ApplyClassifyEntity.ListBean.NeedListBean> mList = new ArrayList<>();
    private ApplySearchAdapter mAdapter;
    /**
     * Category filter from the "id" argument, "" when absent, inserted into the query unchanged.
     */
    private String mId = "";
    /**
     * Page number of the request in flight or last sent, starting at 1. Example: two pull-ups
     * reach page 3; if the third page fails, page returns to 2.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_supply, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean back = false;
        if (getArguments() != null) {
            mId = getArguments().getString("id", "");
            back = getArguments().getBoolean("back", false);
        }
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mBinding.toolbar.setTitle(getString(R.string.fragment_supply_title));
        mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        if (back) {
            mBinding.toolbar.setNavigationIcon(R.mipmap.ic_back);
            // Finishes the host activity rather than popping this fragment.
            mBinding.toolbar.setNavigationOnClickListener(v -> context.finish());
        }
        mBinding.tvRight.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // "apply" tells the search screen which kind of item to look for.
            bundle.putString("type", "apply");
            StartActivity(ActivitySearchNew.class, bundle);
        });
        mAdapter = new ApplySearchAdapter(context, mList, R.layout.recyclerview_product_search_item);
        mAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mList.get(position).getNeed_id());
                StartActivity(ActivityApplyDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAdapter);
        // Turned off later by any reply page with no rows, and back on by the next one that has
        // rows.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Resetting to 1 makes responseSucceed replace the list.
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Raised before the request so initData puts the next page in the URL.
                page++;
                initData();
            }
        });
        // The first page is requested only after the adapter and refresh listener are set, so its
        // reply has a place to go.
        startLoad(1);
        initData();
    }

    private void initData() {
        // Only state=1 entries are asked for; title goes empty and area_code is re-read from
        // shared preferences on each call.
        String url = "index/pray_for_list?state=1&category_id=" + mId + "&page=" + page
                + "&token=" + UserUtil.getToken(context) + "&title=&area_code=" + LSharePreference.getInstance(context).getString("area_code")
                + "&project_id=" + Constant.getProjectId(context);
        httpGetRequset(this, url, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        // Spinners stop first, so they end whatever the body holds.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("code").equals("40000")) {
                ApplyClassifyEntity entity = JSON.parseObject(response, ApplyClassifyEntity.class);
                // A null list or need_list is treated as zero rows, so an empty first page clears
                // the list and shows tvEmpty.
                List<ApplyClassifyEntity.ListBean.NeedListBean> data = entity.getList() == null || entity.getList().getNeed_list() == null
                        ? new ArrayList<>() : entity.getList().getNeed_list();
                // Example: 10 rows shown and a page-2 reply of 10 gives 20; a page-1 reply of 5
                // gives exactly 5.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
                // An empty page ends the paging until the next pull-down.
                mBinding.refresh.setLoadMore(!data.isEmpty());
                mBinding.tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                // Undo the raise so the next pull-up asks for this page again; page 1 stays 1.
                if (page > 1) page--;
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            // Only logged; the list and page keep their values.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Same rollback as for a refused reply, with no message shown.
        if (page > 1) page--;
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }
}
