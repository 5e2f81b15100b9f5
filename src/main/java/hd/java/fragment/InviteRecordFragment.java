/*
 * Shows paged invite records in a pull-to-refresh list that loads lazily. Listeners are wired in
 * onActivityCreated, but the first load waits for onLazyInit. Refresh resets the page to 1 and
 * re-enables load-more, load-more increments the page, and requestFailure steps it back. On page 1
 * the reply also passes the rule banner to the host, which must be an InviteOpenShopActivity.
 */
package hd.java.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.base.BaseLazyFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUtil;

import hd.java.activity.InviteOpenShopActivity;
import hd.java.adapter.ShopKeeperInviteRecordAdapter;
import hd.java.base.HApi;
import hd.java.entity.ShopKeeperInviteRecordEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentCommonRefreshBaseBinding;

public class InviteRecordFragment extends BaseLazyFragment implements IHttpRequest {
    private ShopKeeperInviteRecordAdapter mAdapter;
    private FragmentCommonRefreshBaseBinding mBinding;
    /**
     * One-based index of the page last requested; the listener, requestData and both response
     * callbacks share it.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_refresh_base, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // Null data makes the adapter start empty; its rows come from setNewData and addData.
        mAdapter = new ShopKeeperInviteRecordAdapter(null);
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mBinding.list.setAdapter(mAdapter);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                // Turns load-more back on, since responseSucceed switches it off after an empty
                // page.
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
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        mBinding.refreshLayout.autoRefresh();
    }

    private void requestData() {
        // Only the token and page are sent; no type parameter is appended.
        httpGetRequset(this, HApi.GET_SHOP_KEEPER_INVITE_RECORD + UserUtil.getToken(context) + "&page=" + page, null, null, 0);
    }


    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
        ShopKeeperInviteRecordEntity entity = JSON.parseObject(s, ShopKeeperInviteRecordEntity.class);
        if (page == 1) {
            // The cast throws ClassCastException unless the host is an InviteOpenShopActivity; the
            // banner is only updated with page 1.
            InviteOpenShopActivity activity = (InviteOpenShopActivity) getActivity();
            activity.setBanner(entity.getList().getRule().getBanner());
            mAdapter.setNewData(entity.getList().getRecord());
        } else {
            mAdapter.addData(entity.getList().getRecord());
        }
        // An empty record page turns load-more off until the next refresh.
        if (entity.getList().getRecord().size() == 0) mBinding.refreshLayout.setLoadMore(false);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
        // Undoes the load-more increment so the failed page is requested again; page 1 is never
        // lowered.
        if (page > 1) page--;
    }
}
