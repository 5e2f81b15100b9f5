/*
 * Lists the user's withdrawal accounts from "commission/account_list" and offers a button to open
 * account management. Loading happens in onResume and on pull-to-refresh, so the list reloads each
 * time the screen becomes visible, including on return from the management screen. Each load calls
 * startLoad, and both callbacks call stopLoad. Each successful response replaces the entity, feeds
 * its account list to the adapter and attaches the adapter to the RecyclerView.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.MySelectAccountAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.MySelectAccountEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMySelectAccountBinding;

/**
 * Description：我的 选择账户
 */
public class ActivityMySelectAccount extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    private ActivityMySelectAccountBinding mBinding = null;
    /**
     * Replaced on each successful response by the freshly parsed entity.
     */
    private MySelectAccountEntity mEntity = null;
    private MySelectAccountAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_select_account);
        initToolBar(mBinding.toolbar, getString(R.string.title_select_account));
        initView();
        initClick();
    }

    private void initClick() {
        mBinding.btnManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUtil.onClick returns true, the tap is ignored and no screen is
                // opened.
                if (CommonUtil.onClick()) {
                    return;
                }
                StartActivity(ActivityMyManageAccount.class);
            }
        });
    }

    private void initView() {
        mEntity = new MySelectAccountEntity();
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Created with no rows; its rows come from setNewData in getUrlData.
        mAdapter = new MySelectAccountAdapter(context, null);

        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void responseSucceed(int type, String responseInfo, Object mClass) {
        stopLoad();
        mEntity = JSON.parseObject(responseInfo, MySelectAccountEntity.class);
        getUrlData();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getAccount_list());
        // setAdapter runs on every response, so the adapter is attached after the first load even
        // though initView never attaches it.
        mBinding.rvView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    private void initData() {
        startLoad(1);
        String url = "commission/account_list?token=" + UserUtil.getToken(context);
        url=url+"&project_id="+ Constant.getProjectId(context);
        httpGetRequest(this, url, null, mBinding.swipe, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate does not load data itself; this call covers both the first display and each
        // return from ActivityMyManageAccount.
        initData();

    }
}
