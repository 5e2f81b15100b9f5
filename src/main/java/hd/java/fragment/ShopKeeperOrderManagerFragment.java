/*
 * Shows a paged list of shop-keeper orders filtered by the "status" string in the fragment
 * arguments. Pull-to-refresh resets to page 1 and re-enables load-more, and load-more advances the
 * page. Both then call requestData, whose GET response comes back through responseSucceed or
 * requestFailure. onLazyInit starts the first load by calling autoRefresh, so that load runs
 * through the listener installed in init. A page-1 result replaces the adapter, later pages append
 * to it, and an empty page turns load-more off.
 */
package hd.java.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.OrderAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseLazyFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUtil;
import com.entity.OrderEntity;

import hd.java.base.HApi;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentCommonRefreshBaseBinding;

public class ShopKeeperOrderManagerFragment extends BaseLazyFragment implements IHttpRequest {

    private FragmentCommonRefreshBaseBinding mBinding;
    /**
     * 1-based page number sent with each request; it is incremented before a load-more and rolled
     * back if that request fails.
     */
    private int page = 1;
    private OrderAdapter mAdapter;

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
        mBinding.list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(context));
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                // A refresh re-enables load-more, because an earlier empty page may have switched
                // it off.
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
        // The fragment must be created with arguments holding a "status" string; the same value is
        // passed to the adapter on page 1.
        httpGetRequset(this, HApi.SHOP_KEEPER_ORDER_LIST + UserUtil.getToken(context) + "&page=" + page + "&status=" + getArguments().getString("status"), null, null, 0);
    }


    @Override
    protected boolean isNeedAlwaysLoadData() {
        return true;
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {

        mBinding.refreshLayout.finishRefreshLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // Rows come from the list.order_list path of the JSON response.
        List<OrderEntity.ListBean.OrderListBean> rows = JSON.parseObject(s, OrderEntity.class).getList().getOrder_list();
        // Page 1 builds a fresh adapter, so old rows are dropped; mAdapter exists for appending
        // only after a page-1 success.
        if (page == 1) mBinding.list.setAdapter(mAdapter = new OrderAdapter(context, rows, getArguments().getString("status")));
        else mAdapter.addData(rows);
        // An empty page disables load-more until the next refresh.
        if (rows.size() == 0) mBinding.refreshLayout.setLoadMore(false);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.refreshLayout.finishRefreshLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // Undoes the increment from load-more: if page 3 fails, page goes back to 2, so the next
        // load-more asks for 3 again; page 1 is never decremented.
        if (page > 1) page--;
    }
}
