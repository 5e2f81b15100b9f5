/*
 * Shows one order from the shop's side. initData requests merchants_order/item on every onResume.
 * responseSucceed parses a code "40000" reply into mEntity and works out the pay amount. showOrder
 * then fills the views, checking for null at each level. The button row receives the presenter,
 * the order detail, the close reasons and pay_price. Both refreshData and a FRAGMENT_REFRESH event
 * reload the order through initData. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.OrderDetails1Adapter;
import com.adapter.OrderDetails2Adapter;
import com.adapter.OrderDetails3Adapter;
import com.adapter.OrderManageDetailsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.dorvifen.RefreshOrderEvent;
import com.entity.OrderDetailsEntity;
import com.telbelix.presenter.OrderManageDetailPresenter;
import com.telbelix.view.OrderManageDetailView;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityOrderManageDetailBinding;

/**
 * 订单详情 (shop side): status, logistics, delivery address, the buyer, the goods, price lines,
 * order info and the order's action buttons. Extras: "id" (order id), "reasonlist" (the close
 * reasons of the order list) and "pay_price" (the amount to pay, when the list knows it). The
 * actions go through OrderManageDetailPresenter, which reloads this screen (refreshData) when the
 * server accepts them.
 */
public class ActivityOrderManageDetail extends BaseActivity implements IHttpRequest, OrderManageDetailView {

    private ActivityOrderManageDetailBinding mBinding = null;
    private OrderManageDetailPresenter mPresenter;
    /**
     * Starts as an empty entity rather than null, so the relation button can call getList before
     * any reply arrives.
     */
    private OrderDetailsEntity mEntity = new OrderDetailsEntity();
    private String id = "";
    private String pay_price = "";
    /**
     * Replaced by the "reasonlist" extra when one is passed; otherwise it stays empty and the
     * buttons get an empty list.
     */
    private ArrayList<String> reasonList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_manage_detail);
        initToolBar(mBinding.toolbar, getString(R.string.title_order_manage_detail));
        // Registering here is what lets onEventMainThread receive the refresh events; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id", "");
            pay_price = bundle.getString("pay_price", "");
            if (bundle.getStringArrayList("reasonlist") != null) {
                reasonList = bundle.getStringArrayList("reasonlist");
            }
        }
        // The presenter gets this activity as its view, so its successful actions call back into
        // refreshData.
        mPresenter = new OrderManageDetailPresenter(this, context);
        mBinding.rvView1.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView1.setNestedScrollingEnabled(false);
        mBinding.rvView2.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView2.setNestedScrollingEnabled(false);
        mBinding.rvView3.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView3.setNestedScrollingEnabled(false);
        // The action buttons are laid out four per row.
        mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, 4));
        mBinding.rvView4.setNestedScrollingEnabled(false);
        mBinding.btnRelation.setOnClickListener(v -> {
            // No action is taken until a reply has supplied an order_detail with the company to
            // contact.
            if (mEntity.getList() != null && mEntity.getList().getOrder_detail() != null) {
                OrderDetailsEntity.ListBean.OrderDetailBean detail = mEntity.getList().getOrder_detail();
                CommonUtil.ToRongYun(context, detail.getCompany_id(), detail.getCompany_name());
            }
        });
    }

    /** Shows the order, again on coming back (shipping from here tells no one). */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        startLoad(1);
        // The order id is placed in the query exactly as passed in the "id" extra.
        String url = "merchants_order/item?id=" + id + "&token=" + UserUtil.getToken(context)
                + "&project_id=" + Constant.getProjectId(context);
        httpGetRequest(this, url, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // A failed code keeps the previous mEntity and views unchanged and only shows the
            // hint.
            if (!jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint"));
                return;
            }
            mEntity = JSON.parseObject(s, OrderDetailsEntity.class);
            // The order's own amount is used when it carries one; otherwise the amount the list
            // screen passed stays (the search list passes none).
            JSONObject list = jsonObject.optJSONObject("list");
            JSONObject detail = list == null ? null : list.optJSONObject("order_detail");
            // Example: if the list passed "12.00" and the reply has a pay_amount of "10.00", the
            // result is "10.00". If the list passed "12.00" and the reply has no pay_amount key,
            // it stays "12.00". If the list passed nothing and there is no key, optString gives ""
            // and the value stays empty.
            if (detail != null && (pay_price.equals("") || detail.has("pay_amount"))) {
                pay_price = detail.optString("pay_amount");
            }
            showOrder(mEntity.getList());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showOrder(OrderDetailsEntity.ListBean bean) {
        // A reply without a list leaves the screen as it was.
        if (bean == null) {
            return;
        }
        mBinding.tvFirst.setText(bean.getOrder_status_first());
        mBinding.tvSecond.setText(bean.getOrder_status_second());
        LoadImage(mBinding.ivImge, bean.getOrder_status_pic());

        OrderDetailsEntity.ListBean.LogisticsInfoBean logistics = bean.getLogistics_info();
        boolean hasLogistics = logistics != null && !CommonUtil.isEmpty(logistics.getLogistics_message());
        ((View) mBinding.logisticsMessage.getParent().getParent()).setVisibility(hasLogistics ? View.VISIBLE : View.GONE);
        if (hasLogistics) {
            mBinding.logisticsMessage.setText(logistics.getLogistics_message());
            mBinding.logisticsTime.setText(logistics.getLogistics_time());
            // The logistics icon is loaded only when the row is visible.
            LoadImage(mBinding.iviamge, logistics.getLogistics_icon());
        }

        OrderDetailsEntity.ListBean.AddressInfoBean address = bean.getAddress_info();
        // Unlike the customer screen, the address block is hidden entirely when address_info is
        // missing.
        mBinding.llAddress.setVisibility(address == null ? View.GONE : View.VISIBLE);
        if (address != null) {
            mBinding.addressTitle.setText(address.getAddress_title());
            mBinding.addressDetail.setText(address.getAddress_detail());
        }

        OrderDetailsEntity.ListBean.OrderDetailBean detail = bean.getOrder_detail();
        if (detail == null) {
            // A fresh bean replaces a missing detail so the lines below need no null checks; the
            // shop name and logo then get that bean's empty fields.
            detail = new OrderDetailsEntity.ListBean.OrderDetailBean();
        }
        mBinding.groupName.setText(detail.getCompany_name());
        LoadImage(mBinding.groupImg, detail.getCompany_logo());
        mBinding.rvView1.setAdapter(new OrderDetails1Adapter(context, nonNull(detail.getProduct_list()), id));
        mBinding.rvView2.setAdapter(new OrderDetails2Adapter(nonNull(detail.getOther_info())));
        mBinding.rvView3.setAdapter(new OrderDetails3Adapter(context, nonNull(bean.getOrder_info())));

        // Uses getOrder_btn when it is non-null and falls back to getOrderBtn otherwise.
        List<OrderDetailsEntity.ListBean.OrderBtnBean> buttons = bean.getOrder_btn() != null ? bean.getOrder_btn() : bean.getOrderBtn();
        buttons = nonNull(buttons);
        // With no buttons, the whole row is hidden instead of leaving an empty grid.
        mBinding.rvView4.setVisibility(buttons.size() > 0 ? View.VISIBLE : View.GONE);
        // The button adapter gets pay_price as resolved in responseSucceed, so this must run after
        // that assignment.
        mBinding.rvView4.setAdapter(new OrderManageDetailsAdapter(context, buttons, mPresenter, detail, id, reasonList, "", pay_price));
    }

    private static <T> List<T> nonNull(List<T> list) {
        // Returns the entity's own list when one is present, so the adapters work on the parsed
        // lists directly.
        return list == null ? new ArrayList<T>() : list;
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failure only hides the loading; the last shown order stays on screen.
        stopLoad();
    }

    /**
     * An action (price, remark, close, refund, reminder) went through: show the order again.
     */
    @Override
    public void refreshData() {
        // This reloads on top of the reload that onResume already does.
        initData();
    }

    /**
     * Shipping (ActivityOrderDelivery) and refusing a refund (ActivityRefuseRefund) change the
     * order too.
     */
    public void onEventMainThread(RefreshOrderEvent event) {
        // Events with any other message are ignored.
        if ("FRAGMENT_REFRESH".equals(event.getMsg())) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super means no event is delivered to this activity once it is gone.
        EventBus.getDefault().unregister(this);
    }
}
