/*
 * Shows a paged, pull-to-refresh list of score records filtered by the fragment's "id" argument. A
 * refresh or first load resets page to 1 and sets flag, so the response replaces the list. A
 * load-more raises page and clears flag, so the response is appended. Every request goes through
 * initData, and both success and failure show the list again after it was hidden for the request.
 */
package com.module.SignIn.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.FullyLinearLayoutManager;
import com.module.SignIn.adapter.WyqMyScoreAdapter;
import com.module.SignIn.entity.WyqMyScoreEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentMyScoreBinding;

/**
 * 我的积分记录
 */

public class FragmentMyScore extends BaseFragment implements IHttpRequest,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private FragmentMyScoreBinding mBinding = null;
    private WyqMyScoreEntity mEntity = new WyqMyScoreEntity();
    /**
     * This is the 1-based page number sent with each request. Only a load-more raises it, and only
     * a failed load-more lowers it.
     */
    private int page = 1;
    private WyqMyScoreAdapter adapter;
    /**
     * True while the pending request is a first page whose result replaces the rows, and false for
     * an appended page.
     */
    private boolean flag = true;
    private String id = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_score, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires the fragment to be created with arguments; the id becomes the type query value.
        id = getArguments().getString("id");
        initAdapter();
        getData();
    }

    private void initAdapter() {
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.swipe.setOnRefreshListener(this);
        // The adapter is created without data. It is attached to the RecyclerView only once a
        // first page arrives with records.
        adapter = new WyqMyScoreAdapter(context, null);
        adapter.setOnLoadMoreListener(this);
        mBinding.recyclerview.setLayoutManager(new FullyLinearLayoutManager(context));
    }

    private void initData() {
        // For example, page 2 and id "1" give integral/index?token=…&page=2&type=1, and project_id
        // is appended next.
        String url = "integral/index" + "?token=" + UserUtil.getToken(context) + "&page=" + page + "&type=" + id;
        httpGetRequset(this, url + "&project_id=" + Constant.getProjectId(context), null, mBinding.swipe, 0);
    }

    @Override
    public void onRefresh() {
        mBinding.recyclerview.setVisibility(View.INVISIBLE);
        page = 1;
        flag = true;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        mBinding.recyclerview.setVisibility(View.INVISIBLE);
        page++;
        flag = false;
        initData();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // The whole response replaces mEntity, but only its record list is used.
        mEntity = JSONObject.parseObject(s, WyqMyScoreEntity.class);
        if (flag) {
            if (mEntity.getList().getRecordList().size() > 0) {
                adapter.setNewData(mEntity.getList().getRecordList());
                mBinding.recyclerview.setAdapter(adapter);
            }
        } else {
            // An empty appended page ends load-more through loadComplete. Otherwise the records
            // are added after the existing rows.
            if (mEntity.getList().getRecordList().size() == 0) {
                adapter.loadComplete();
            } else {
                adapter.addData(mEntity.getList().getRecordList());
            }
        }
        mBinding.recyclerview.setVisibility(View.VISIBLE);
    }

    private void getData() {
        startLoad(1);
        page = 1;
        flag = true;
        initData();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        // If loading page 3 fails, page goes back to 2, so the next load-more requests page 3
        // again.
        if (!flag && page > 1) {
            // The failed page was not loaded, so ask for it again next time.
            page--;
        }
        mBinding.recyclerview.setVisibility(View.VISIBLE);
    }
}
