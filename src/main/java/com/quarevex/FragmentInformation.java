/*
 * Fetches news pages from news/index for one category and shows them in a pull-to-refresh list. A
 * shared page counter is moved by the refresh gestures: pull-down resets it to 1, pull-up raises
 * it, and it steps back when a request fails or is rejected. responseSucceed replaces mList on
 * page 1 and appends to it otherwise. No loading dialog is started; the refresh layout's
 * animations are the only indicators.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityInformationsDetails;
import com.adapter.NewsSearchAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseCommonAdapter;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.NewsListEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentFragmentInformationBinding;

/**
 * The news of one category ("id"; Fragment2 also passes "type", "flags" and "name"), newest
 * first with paging; a row opens the article.
 */
public class FragmentInformation extends BaseFragment implements IHttpRequest {
    private FragmentFragmentInformationBinding mBinding;
    /**
     * Backing list of the adapter, changed in place.
     */
    private final List<NewsListEntity.ListBean.NewslistBean> mList = new ArrayList<>();
    private NewsSearchAdapter mAdapter;
    /**
     * Category id; the empty default leaves category_id blank in the query.
     */
    private String mId = "";
    /**
     * 1-based page of the last request.
     */
    private int page = 1;

    /**
     * A page for the category in bundle.
     */
    public static FragmentInformation FragmentInformation(Bundle bundle) {
        // Factory named after the class; the bundle becomes the arguments as it is, and only its
        // id entry is read here.
        FragmentInformation fragment = new FragmentInformation();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_information, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // Only id is read; other keys in the bundle are not used by this class.
            mId = getArguments().getString("id", "");
        }
        mAdapter = new NewsSearchAdapter(context, mList, R.layout.recyclerview_news_search_item);
        mAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the shared list, so it matches the tapped row.
                bundle.putString("id", mList.get(position).getId());
                StartActivity(ActivityInformationsDetails.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAdapter);
        // Paging is on at start and is switched off by an empty page.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Page 1 makes the response handler clear the list first.
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Raised before the request and lowered again on failure.
                page++;
                initData();
            }
        });
        initData();
    }

    private void initData() {
        // title is sent empty, area_code comes from shared preferences and the token from
        // UserUtil.
        httpGetRequset(this, "news/index?category_id=" + mId + "&page=" + page + "&title=&token=" + UserUtil.getToken(context)
                + "&area_code=" + LSharePreference.getInstance(context).getString("area_code")
                + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        // No startLoad was called, so only the refresh animations need ending.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("code").equals("40000")) {
                NewsListEntity entity = JSON.parseObject(response, NewsListEntity.class);
                // A missing list or newslist is treated as an empty page.
                List<NewsListEntity.ListBean.NewslistBean> data = entity.getList() == null || entity.getList().getNewslist() == null
                        ? new ArrayList<>() : entity.getList().getNewslist();
                // Example: page 1 replaces the rows; page 3 appends to those already shown.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
                // An empty page ends the paging until the next pull-down.
                mBinding.refresh.setLoadMore(!data.isEmpty());
                // The empty text reflects the whole list, not just the last page.
                mBinding.tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                // A rejected later page is undone so the next pull-up asks for it again; page 1
                // never drops to 0.
                if (page > 1) {
                    page--;
                }
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Same rollback after a network failure.
        if (page > 1) {
            page--;
        }
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }
}
