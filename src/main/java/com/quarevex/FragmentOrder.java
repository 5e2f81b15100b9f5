/*
 * Shows a paged list of orders filtered by the status given in the arguments, inside a
 * MaterialRefreshLayout that offers pull-to-refresh and load-more. Becoming visible, a pull, a
 * load-more or the adapter's RefreshData callback sets page and flag and then calls initData.
 * responseSucceed then either replaces the list with a new OrderAdapter (flag false) or appends to
 * it (flag true). An argument equal to "Theshopowner" switches the request to a shop-keeper
 * endpoint.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.OrderAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.OrderEntity;

import hd.java.base.HApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentFragmentOrderBinding;

/**
 * 订单
 */
public class FragmentOrder extends BaseFragment implements IHttpRequest, OrderAdapter.RefreshData {

    private String id;

    private FragmentFragmentOrderBinding binding = null;
    private int page = 1;
    private OrderEntity orderEntity = new OrderEntity();
    private List<OrderEntity.ListBean.OrderListBean> list = new ArrayList<>();
    /**
     * True while the pending request is a load-more, so its reply is appended; false when the
     * reply replaces the list.
     */
    private boolean flag = false;

    private OrderAdapter adapter = null;
    private String Theshopowner = "";  //判断是否从店铺主页进来

    public FragmentOrder() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_order, container, false);

        return binding.getRoot();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initClick();
    }

    private void initData() {
        // With the shop-owner argument, the token is appended straight after the HApi constant and
        // no project id is sent. Otherwise the order index endpoint is used with the project id.
        if ("Theshopowner".equals(Theshopowner)){
            httpGetRequset(this, HApi.SHOP_KEEPER_ORDER_LIST + UserUtil.getToken(context) + "&page=" + page + "&status=" + id, null, null, 0);
        }else {
            String url = "order/index?token=" + UserUtil.getToken(context) + "&page=" + page + "&status=" + id;
            httpGetRequset(this, url + "&project_id=" + Constant.getProjectId(context), OrderEntity.class, null, 0);
        }
    }

    private void initClick() {

        // Load-more starts enabled and is turned off only when a later page comes back empty; a
        // pull turns it on again.
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                binding.refresh.setLoadMore(true);
                if (list.size() > 0) {
                    list.clear();
                }
                startLoad(1);
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                // Without an adapter, no first page has been shown yet, so load-more only closes
                // the gesture and leaves page unchanged.
                if (adapter == null) {
                    materialRefreshLayout.finishRefreshLoadMore();
                    return;
                }
                // For example, with page 2 shown, this asks for page 3 and marks the reply to be
                // appended.
                flag = true;
                page += 1;
                initData();

            }
        });
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // The body is parsed without checking a response code, and a body without a list only
        // finishes the refresh gestures.
        orderEntity = JSON.parseObject(s, OrderEntity.class);
        if (orderEntity == null || orderEntity.getList() == null) {
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            return;
        }

        // An empty appended page means there are no more orders, so load-more is switched off
        // instead of redrawing.
        if (flag) {
            if (orderEntity.getList().getOrder_list().size() == 0) {
                binding.refresh.setLoadMore(false);
            } else {
                list.addAll(orderEntity.getList().getOrder_list());
                adapter.notifyDataSetChanged();
            }
        } else {
            // A replacing reply builds a new adapter on the returned list and gives it this
            // fragment as its refresh callback.
            list = orderEntity.getList().getOrder_list();

            adapter = new OrderAdapter(context, list, id);
            adapter.setRefreshData(this);
            binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
            binding.rvorder.setAdapter(adapter);
        }
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Only a failed load-more is rolled back, so the next load-more asks for the same page; a
        // failed page 1 leaves page at 1.
        if (flag && page > 1) {
            page -= 1;
        }
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            if (getArguments() != null) {
                id = getArguments().getString("id");
                Theshopowner = getArguments().getString("Theshopowner");
            }
            // Reading the arguments and reloading from page 1 each time the fragment is shown
            // keeps the list matched to the current arguments.
            flag = false;
            page = 1;
            initData();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message whose what is 1 shows the loading indicator on the handler's thread.
            if (msg.what == 1) {
                startLoad(1);
            }
        }
    };

    /**
     * The adapter calls this back; it reloads from page 1 with the loading indicator and replaces
     * the list.
     */
    @Override
    public void refreshData() {
        flag = false;
        page = 1;
        startLoad(1);
        initData();
    }
}
