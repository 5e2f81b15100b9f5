/*
 * Shows a paged list of commission payment records from "commission/item", where pull-to-refresh
 * reloads page 1 and the adapter's load-more asks for the next page. The flag field records which
 * kind of request is pending, so responseSucceed and requestFailure know whether to replace or
 * append. A refresh response replaces the rows, toggles the empty view and clears footers. A
 * load-more response appends rows, and an empty page ends loading with a footer. A failed
 * load-more rolls the page number back.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.MyPamentDetailsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.MyPaymentDetailsEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMyPaymentDetailsBinding;

/**
 * Description：支付明细
 */
public class ActivityMyPaymentDetails extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private ActivityMyPaymentDetailsBinding mBinding = null;
    /**
     * False while a refresh or first load is pending, true while a load-more is pending; the
     * response and failure callbacks branch on it.
     */
    private boolean flag = false;
    /**
     * Number of the last page requested; it starts at 1 and onRefresh resets it to 1.
     */
    private int page = 1;
    private MyPaymentDetailsEntity mEntity = new MyPaymentDetailsEntity();
    private MyPamentDetailsAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_payment_details);
        initToolBar(mBinding.toolbar, getString(R.string.title_payment_details));
        initView();
        onRefresh();
    }

    private void initView() {
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no rows and is only attached to the RecyclerView in getUrlData,
        // after the first successful response.
        mAdapter = new MyPamentDetailsAdapter(null);
        CommonUtil.setRefreshing(mBinding.swipe, true);
        mAdapter.setOnLoadMoreListener(this);

    }

    @Override
    public void onRefresh() {
        // For example, after pages 1 to 3 have loaded, a pull asks for page 1 again and its
        // response replaces all rows.
        page = 1;
        flag = false;
        initData(page);
    }

    private void initData(int page) {
        String url = "commission/item?token=" + UserUtil.getToken(context) + "&page=" + page;
        url=url+"&project_id="+ Constant.getProjectId(context);
        httpGetRequest(this, url, null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int type, String responseInfo, Object mClass) {
        mEntity = JSON.parseObject(responseInfo, MyPaymentDetailsEntity.class);
        if (!flag) {
            // The empty view is only updated on a refresh, so an empty later page never shows it.
            mBinding.includeDataNull.llDataNull.setVisibility(mEntity.getList().getCommissionList().size() == 0 ? View.VISIBLE : View.GONE);
            getUrlData();
        } else {
            getUrlAddData();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        if (flag) {
            // Rolls back the increment from onLoadMoreRequested so the next load-more retries the
            // same page: if page 3 fails, page returns to 2 and the next request asks for 3 again.
            page--;
            mAdapter.loadComplete();
        }
        Toast("加载失败");
    }

    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getCommissionList());
        // An empty page ends the load-more and marks the end of the list with an item_head footer.
        if (mEntity.getList().getCommissionList().size() == 0) {
            mAdapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(view);
        }
    }

    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getCommissionList());
        mBinding.rvView.setAdapter(mAdapter);
        // Clears any end-of-list footer left from earlier load-mores, so the refreshed list starts
        // without it.
        mAdapter.removeAllFooterView();
    }

    @Override
    public void onLoadMoreRequested() {
        // flag is set before the request so that its response goes to getUrlAddData rather than
        // replacing the list.
        page += 1;
        flag = true;
        initData(page);
    }
}
