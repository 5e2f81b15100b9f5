/*
 * Shows a paged list of group-buy orders for the order status passed in the fragment arguments,
 * fetched from group/order with the user's token. init wires the views and the refresh listener
 * once the activity exists, and the first lazy load starts a refresh that requests page 1.
 * Pull-to-refresh resets mPage to 1 and load-more advances it. responseSucceed then replaces or
 * appends rows, and both response callbacks stop the spinners and step mPage back when a later
 * page brings nothing.
 */
package group.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.base.BaseLazyFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.Constant;
import com.common.UserUtil;

import group.adapter.OrderListAdapter;
import group.entity.GroupOrderListEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;

/**
 * 我的拼团
 */
public class FragmentMyGroup extends BaseLazyFragment implements IHttpRequest {
    private RecyclerView mList;
    private MaterialRefreshLayout mRefreshLayout;
    private OrderListAdapter mAdapter;
    /**
     * Page last requested; page 1 is the only page that replaces the list rather than appending to
     * it.
     */
    private int mPage = 1;
    private GroupOrderListEntity mEntity;
    /**
     * Status filter sent with every request, read from the "status" argument in init, so the
     * fragment must be created with that argument.
     */
    private String mStatus;
    private LinearLayout mNoDataLayout;

    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_group, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        // Relies on init having run in onActivityCreated, since mRefreshLayout is set there; the
        // refresh listener then loads page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected boolean isNeedAlwaysLoadData() {
        return true;
    }

    /**
     * Uses mStatus and mPage as they stand, so callers set mPage first; the reply arrives in
     * responseSucceed or requestFailure.
     */
    public void requestData() {
        httpGetRequset(this, Constant.getAppId(context) + "/group/order?token=" + UserUtil.getToken(context) + "" +
                "&status=" + mStatus + "&page=" + mPage, null, null, 0);
    }

    private void init() {
        mRefreshLayout = (MaterialRefreshLayout) getView().findViewById(R.id.refresh_layout);
        mList = (RecyclerView) getView().findViewById(R.id.list);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mNoDataLayout = (LinearLayout) getView().findViewById(R.id.ll_no_data_layout);
        mStatus = getArguments().getString("status");
        mAdapter = new OrderListAdapter(context, 0, null);
        mList.setAdapter(mAdapter);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPage = 1;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Advanced before the request so responseSucceed can tell an append from a reload.
                mPage = mPage + 1;
                requestData();
            }
        });
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        mEntity = JSON.parseObject(s, GroupOrderListEntity.class);
        if (mEntity.getCode().equals("40000")) {
            // The empty view shows only when the first page is empty; an empty later page keeps
            // the rows already shown.
            if (mEntity.getList().size() == 0 && mPage == 1) {
                mNoDataLayout.setVisibility(View.VISIBLE);
            } else {
                mNoDataLayout.setVisibility(View.GONE);
            }
            if (mPage == 1) {
                mAdapter.setNewData(mEntity.getList());
            } else {
                mAdapter.addData(mEntity.getList());
                // Nothing came back for this page, so mPage drops back; e.g. an empty page 3
                // resets it to 2, and the next load-more asks for page 3 again.
                if (mEntity.getList().size() == 0) {
                    mPage = mPage - 1;
                }
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        // Page 1 is never lowered, so a failed refresh still asks for page 1 next time.
        if (mPage > 1) {
            mPage = mPage - 1;
        }
    }
}
