/*
 * Exchange-history list with pull-to-refresh and paged loading. The adapter is created empty in
 * onCreate and attached to the RecyclerView only when a first page brings records. page and flag
 * are set before each request so that responseSucceed knows whether to replace the list or append
 * to it. requestFailure undoes the page increment of a failed load-more.
 */
package com.module.SignIn.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUtil;
import com.custom.FullyLinearLayoutManager;
import com.module.SignIn.adapter.WyqScoreHistoryAdapter;
import com.module.SignIn.entity.WyqScoreHistoryEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityWyqScoreHistoryBinding;

/**
 * 兑换记录
 * */
public class ActivityWyqScoreHistory extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private ActivityWyqScoreHistoryBinding mBinding = null;
    private WyqScoreHistoryEntity mEntity = new WyqScoreHistoryEntity();
    private WyqScoreHistoryAdapter adapter;
    private int page = 1;
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_wyq_score_history);
        initToolBar(mBinding.toolbar);
        initAdapter();
        startLoad(1);
        initData();
    }

    private void initAdapter() {
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.swipe.setOnRefreshListener(this);
        // Starts with no data. The load-more listener is attached here, before the first request
        // is sent.
        adapter = new WyqScoreHistoryAdapter(context,null);
        adapter.setOnLoadMoreListener(this);
        mBinding.recyclerview.setLayoutManager(new FullyLinearLayoutManager(context));
    }

    private void initData() {
        String url = "apps/member/scoreExchange" + "?token=" + UserUtil.getToken(context) + "&page=" + page;
        httpGetRequest(this, url, null, mBinding.swipe, 0);
    }

    @Override
    public void onRefresh() {
        // Refresh goes back to page 1 and marks the next reply as a replacement rather than an
        // append.
        page = 1;
        flag = true;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after page 1 this requests page 2. If it fails, requestFailure sets page
        // back to 1, so the next load-more retries page 2.
        page += 1;
        flag = false;
        initData();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        mEntity = JSONObject.parseObject(s, WyqScoreHistoryEntity.class);
        if (flag) {
            // An empty first page leaves the adapter unattached, so the list shows no rows.
            if (mEntity.getList().getRecordList().size() > 0) {
                adapter.setNewData(mEntity.getList().getRecordList());
                mBinding.recyclerview.setAdapter(adapter);
            }
        } else {
            // An empty further page ends loading through loadComplete; otherwise its records are
            // appended.
            if (mEntity.getList().getRecordList().size() == 0) {
                adapter.loadComplete();
            } else {
                adapter.addData(mEntity.getList().getRecordList());
            }
        }
        mBinding.recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Only a failed load-more rolls page back; a failed refresh keeps page at 1.
        if (!flag) {
            page -= 1;
        }
    }
}
