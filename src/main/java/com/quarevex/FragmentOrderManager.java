/*
 * Shows a paged list of merchant orders filtered by the state given in the arguments, with
 * pull-to-refresh and load-more from a MaterialRefreshLayout. Becoming visible, a pull, a
 * load-more, refreshData or refresh sets page and flag and then calls initData. responseSucceed
 * then builds a new OrderManagerAdapter (flag false) or appends to the list (flag true). The
 * presenter is created in onActivityCreated with this fragment as its view. It is handed to each
 * new adapter, together with the close reasons from the same reply.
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

import com.adapter.OrderManagerAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.OrderManagerEntity;
import com.telbelix.presenter.OrderManagePresenter;
import com.telbelix.view.OrderManageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentOrderManagerBinding;

/**
 * 订单管理
 */
public class FragmentOrderManager extends BaseFragment implements IHttpRequest, OrderManageView {

    private FragmentOrderManagerBinding binding;

    private String id;

    private int page = 1;
    private OrderManagerEntity orderManagerEntity = new OrderManagerEntity();
    private List<OrderManagerEntity.ListBean.OrderListBean> list = new ArrayList<>();
    private boolean flag = false;
    private OrderManagerAdapter adapter = null;

    /**
     * Created once in onActivityCreated and shared by every adapter built in responseSucceed.
     */
    private OrderManagePresenter mPresenter;

    public FragmentOrderManager() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_manager, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mPresenter = new OrderManagePresenter(this, context);

        initClick();
    }

    private void initData() {

        // The state argument is sent as the state parameter. The reply is requested as
        // OrderManagerEntity, but responseSucceed parses the raw body itself.
        String url = "merchants_order/index?token=" + UserUtil.getToken(context) + "&page=" + page + "&state=" + id;
        httpGetRequset(this, url + "&project_id=" + Constant.getProjectId(context), OrderManagerEntity.class, null, 0);
    }

    private void initClick() {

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
                // Without an adapter, no first page has been shown yet, so the gesture is closed
                // and page stays as is.
                if (adapter == null) {
                    materialRefreshLayout.finishRefreshLoadMore();
                    return;
                }
                // Marks the reply to be appended and moves on one page, for example from 2 to 3.
                flag = true;
                page += 1;
                initData();

            }
        });
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // The body is parsed without checking a response code; a response with no list payload is
        // skipped.
        orderManagerEntity = JSON.parseObject(s, OrderManagerEntity.class);
        if (orderManagerEntity == null || orderManagerEntity.getList() == null) {
            // A load-more reply with no list is treated like a failure: page is rolled back, so
            // the next load-more asks for the same page.
            if (flag && page > 1) {
                page -= 1;
            }
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            return;
        }

        if (flag) {
            // An empty appended page ends paging by switching load-more off; a pull turns it on
            // again.
            if (orderManagerEntity.getList().getOrder_list().size() == 0) {
                binding.refresh.setLoadMore(false);
            } else {
                list.addAll(orderManagerEntity.getList().getOrder_list());
                adapter.notifyDataSetChanged();
            }
        } else {
            list = orderManagerEntity.getList().getOrder_list();

            // Each replacing reply builds a new adapter with the presenter and the order close
            // reasons from the same body, so those reasons follow the latest first page.
            adapter = new OrderManagerAdapter(context, mPresenter, list, orderManagerEntity.getList().getOrder_close_reason_list());
            binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
            binding.rvorder.setAdapter(adapter);

        }
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Only a load-more is rolled back; for example, a failed page 3 leaves page at 2, and page
        // 1 is never lowered.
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
            // The arguments are read again each time the fragment is shown, and then the list
            // reloads from page 1.
            if (getArguments() != null) {
                id = getArguments().getString("id");
            }
            flag = false;
            page = 1;
            initData();
        }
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
     * The OrderManageView callback; it reloads from page 1 with the loading indicator and replaces
     * the list.
     */
    @Override
    public void refreshData() {
        flag = false;
        page = 1;
        startLoad(1);
        initData();
    }

    /**
     * Reloads from page 1 like refreshData, but without showing the loading indicator.
     */
    public void refresh(){
        flag = false;
        page = 1;
        initData();
    }
}
