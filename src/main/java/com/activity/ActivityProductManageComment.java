/*
 * Lists the shop's products in pages from merchants_goods/index. onRefresh resets the page to 1
 * and onLoadMoreRequested increments it; both then call initData. responseSucceed replaces the
 * adapter data for page 1 and appends it for later pages. On an error code or a failed request, a
 * page above 1 is stepped back, so the next load asks for the same page again.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.CommentManageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.ProductManageNewEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityManageCommentBinding;

/**
 * 评价管理：the shop's products (merchants_goods/index) with pull-to-refresh and paging. A row
 * opens the product, its comment area the product's comments (CommentManageAdapter).
 */
public class ActivityProductManageComment extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private ActivityManageCommentBinding mBinding = null;
    private CommentManageAdapter mAdapter = null;
    /**
     * Counts from 1 and is sent as-is with each request. It is raised before a load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_manage_comment);
        initToolBar(mBinding.toolbar, getString(R.string.title_manage_comment));
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CommentManageAdapter(context, new ArrayList<ProductManageNewEntity.ListBean.ProductListBean>());
        mAdapter.setOnLoadMoreListener(this);
        mBinding.rvView.setAdapter(mAdapter);
        // The loading is shown only for this first load; later refreshes use the swipe indicator.
        startLoad(1);
        onRefresh();
    }

    private void initData() {
        String url = "merchants_goods/index?token=" + UserUtil.getToken(context) + "&page=" + page
                + "&project_id=" + Constant.getProjectId(context);
        // The swipe view is passed to the request together with the other arguments, and
        // responseSucceed also stops its refreshing.
        httpGetRequest(this, url, null, mBinding.swipe, 0);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: while on page 2, a load-more requests page 3. If that request fails, page goes
        // back to 2.
        page++;
        initData();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (!jsonObject.optString("code").equals("40000")) {
                // Page 1 is never stepped back, so a failed refresh does not leave page at 0.
                if (page > 1) page--;
                Toast(jsonObject.optString("hint"));
                return;
            }
            ProductManageNewEntity entity = JSON.parseObject(s, ProductManageNewEntity.class);
            List<ProductManageNewEntity.ListBean.ProductListBean> list = new ArrayList<>();
            if (entity.getList() != null && entity.getList().getProduct_list() != null) {
                list = entity.getList().getProduct_list();
            }
            // A refresh replaces the rows, so products the server no longer returns disappear.
            if (page == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // An empty page is the only case that calls loadComplete on the adapter.
            if (list.size() == 0) {
                mAdapter.loadComplete();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // The page is stepped back before the indicators are cleared, matching the error-code path
        // in responseSucceed.
        if (page > 1) page--;
        stopLoad();
        mBinding.swipe.setRefreshing(false);
    }
}
