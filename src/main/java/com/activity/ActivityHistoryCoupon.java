/*
 * Shows a paged list of past coupons of the type passed in the extras, with pull-to-refresh and
 * load-more. onRefresh resets to page 1 and sends request code 0, whose reply replaces the list.
 * onLoadMoreRequested advances the page and sends code 1, whose reply is appended. The flag field
 * records which of the two requests was sent last, and a failed load-more rolls page back so the
 * same page is requested again.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.HistoryCouponAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.HistoryCouponEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityHistoryCouponBinding;

/**
 * 历史优惠券
 */

public class ActivityHistoryCoupon extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String MURL = "apps/member/couponList?token=";
    private ActivityHistoryCouponBinding mBinding = null;
    private HistoryCouponAdapter mAdapter = null;
    /**
     * True while the latest request is a load-more; it selects request code 1 instead of 0.
     */
    private boolean flag = false;
    private int page = 1;
    private String type = "";
    private HistoryCouponEntity mEntity = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_history_coupon);
        initToolBar(mBinding.toolbar, getString(R.string.title_coupon_history));
        initView();
        onRefresh();
    }

    private void initView() {
        // The intent must carry extras; type is sent as the type query parameter.
        type =getIntent().getExtras().getString("type");
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Created without data; it is attached to the RecyclerView only when the first page
        // arrives in getUrlData.
        mAdapter = new HistoryCouponAdapter(context, null);
        mBinding.swipe.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        CommonUtil.setRefreshing(mBinding.swipe, true);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
    }

    private void initData(int page) {
        httpGetRequest(this, MURL + UserUtil.getToken(context)+"&type="+type+"&page=" + page, HistoryCouponEntity.class, mBinding.swipe, flag ? 1 : 0);
    }

    @Override
    public void onRefresh() {
        page = 1;
        flag = false;
        initData(page);
    }

    @Override
    public void responseSucceed(int requestCode, String json, Object mClass) {
        mEntity = (HistoryCouponEntity) mClass;
        if (requestCode == 0) {
            getUrlData();
        } else if (flag) {
            getUrlAddData();
        }
    }
    @Override
    public void requestFailure(Request request, IOException e) {
        if (flag) {
            page--;
        }
    }

    /**
     * Appends the page. An empty page ends loading and adds the item_head layout as a footer to
     * mark the end of the list.
     */
    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getCoupon_list());
        if(mEntity.getList().getCoupon_list().size()==0){
            mAdapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(view);
        }
    }


    /**
     * Replacing the data also removes the footers, so the end marker from an earlier load-more
     * disappears after a refresh.
     */
    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getCoupon_list());
        mBinding.rvView.setAdapter(mAdapter);
        mAdapter.removeAllFooterView();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        flag = true;
        initData(page);
    }

}
