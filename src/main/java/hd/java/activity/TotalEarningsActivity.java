/*
 * Shows a paged list of earnings orders, with pull-to-refresh and load-more from a
 * MaterialRefreshLayout sharing one page counter with the HTTP callbacks. The layout
 * auto-refreshes once laid out, which requests page 1. Each response replaces or appends order
 * rows and disables load-more once a page comes back empty.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUtil;

import hd.java.adapter.TotalEarningsAdapter;
import hd.java.base.HApi;
import hd.java.entity.TotalEarningsEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityTotalEarningBinding;

/**
 * Description : 累计收益
 */

public class TotalEarningsActivity extends BaseActivity implements IHttpRequest {
    private ActivityTotalEarningBinding mBinding;
    private TotalEarningsAdapter mAdapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_total_earning);
        init();
    }

    private void init() {
        initToolBar(mBinding.toolbar,"累计收益");
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter=new TotalEarningsAdapter(context,null);
        mBinding.list.setAdapter(mAdapter);

        // Refresh re-enables load-more, because an earlier empty page turns it off.
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page=1;
                materialRefreshLayout.setLoadMore(true);
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                page++;
                requestData();
            }
        });
        // Posting defers autoRefresh until the layout is attached; this is what triggers the first
        // request.
        mBinding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.refreshLayout.autoRefresh();
            }
        });
    }

    private void requestData() {
        // Appends the token and page to the endpoint constant, so page 2 adds "&page=2".
        httpGetRequest(this, HApi.GET_TOTAL_EARNINGS + UserUtil.getToken(context)+"&page="+page,null,null,0);
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        // Both finish calls run no matter which gesture started the request.
        mBinding.refreshLayout.finishRefreshLoadMore();
        mBinding.refreshLayout.finishRefresh();
        TotalEarningsEntity entity = JSON.parseObject(result, TotalEarningsEntity.class);
        if (page==1){
            mAdapter.setNewData(entity.getList().getOrder_list());
        }else {
            mAdapter.addData(entity.getList().getOrder_list());
        }
        // An empty page, whether first or later, disables load-more so no further page is asked
        // for until the next refresh.
        if (entity.getList().getOrder_list().size()==0){
            mBinding.refreshLayout.setLoadMore(false);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.refreshLayout.finishRefreshLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // Undoes the load-more increment so the same page is retried; page 1 stays at 1.
        if (page > 1) {
            page--;
        }
    }
}
