/*
 * Loads one of the user's orders from order/item and fills the detail screen from the parsed
 * OrderDetailsEntity. onCreate reads the order id, clears the shared statics and sets up the four
 * lists and the click handlers, then initData sends the request. responseSucceed handles only a
 * code "40000" reply: it stores it in mEntity and calls setData, which also fills mCompanyId and
 * mReason. Until that reply arrives, the company click does nothing and the relation button is
 * ignored, because both depend on this state.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.OrderDetails1Adapter;
import com.adapter.OrderDetails2Adapter;
import com.adapter.OrderDetails3Adapter;
import com.adapter.OrderDetails4Adapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.GoToActivity;
import com.common.UserUtil;
import com.entity.OrderDetailsEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityOrderDetailsBinding;

/**
 * 订单详情：one order of mine ("id" extra): status, logistics, address, shop, goods, the other
 * info lines, points and order numbers, and the server's buttons (OrderDetails4Adapter, which
 * reads the statics below).
 */
public class ActivityOrderDetails extends BaseActivity implements IHttpRequest {
    /**
     * The order shown last; OrderDetails4Adapter (and OrderAdapter's remind_remittance) read them.
     */
    public static String mId = "";
    /**
     * Filled from the reply's order_detail in setData. It stays empty until then, so a click on
     * the company row before the reply does nothing.
     */
    public static String mCompanyId = "";
    /**
     * setData stores an empty string when the reply has no reason, so this never holds null after
     * a reply.
     */
    public static String mReason = "";
    /**
     * Null between onCreate and the first successful reply. The relation button checks for this
     * before using it.
     */
    public static OrderDetailsEntity mEntity = null;

    private ActivityOrderDetailsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        initToolBar(mBinding.toolbar, getString(R.string.activity_order_details_title));
        // A missing extras bundle gives an empty id, which is still sent as order_id.
        mId = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("id", "");
        // The statics live longer than a single screen. Without this reset, the previous order's
        // company and entity would be used until the new reply arrives.
        mCompanyId = "";
        mEntity = null;
        mBinding.rvView1.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView1.setNestedScrollingEnabled(false);
        mBinding.rvView2.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView2.setNestedScrollingEnabled(false);
        mBinding.rvView3.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView3.setNestedScrollingEnabled(false);
        // The button row scrolls horizontally, while the three lists above it are vertical with
        // nested scrolling turned off.
        mBinding.rvView4.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        initClick();
        initData();
    }

    private void initData() {
        // The loading shown here is hidden again in both responseSucceed and requestFailure.
        startLoad(1);
        // The token and project id come from stored settings, and the order id goes into the query
        // exactly as received.
        httpGetRequest(this, "order/item?order_id=" + mId + "&token=" + UserUtil.getToken(context)
                + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    private void initClick() {
        // One listener serves both logistics lines and opens ActivityLogistics with the same order
        // id.
        View.OnClickListener logistics = v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mId);
            StartActivity(ActivityLogistics.class, bundle);
        };
        mBinding.logisticsMessage.setOnClickListener(logistics);
        mBinding.logisticsTime.setOnClickListener(logistics);
        mBinding.llCompany.setOnClickListener(v -> {
            // An empty company id means no reply has been shown yet, or the reply had no company,
            // so there is nowhere to go.
            if (CommonUtil.isEmpty(mCompanyId)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", mCompanyId);
            GoToActivity.gotoCompany(context, bundle);
        });
        // Tapping the shop name runs the company row's handler, including its empty-id check.
        mBinding.groupName.setOnClickListener(v -> mBinding.llCompany.performClick());
        mBinding.btnRelation.setOnClickListener(v -> {
            if (mEntity != null) {
                // mCompanyId was set in the same setData call that showed this mEntity, so both
                // describe the same order.
                CommonUtil.ToRongYun(context, mCompanyId, mEntity.getList().getOrder_detail().getCompany_name());
            }
        });
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(response);
            // Only code "40000" counts as success. Any other code shows the reply's hint and keeps
            // the previous mEntity. A body that is not JSON is only logged, so the loading is
            // cleared but nothing is shown.
            if (object.optString("code").equals("40000")) {
                // fastjson parses the whole body a second time, this time into the entity.
                mEntity = JSON.parseObject(response, OrderDetailsEntity.class);
                setData();
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        OrderDetailsEntity.ListBean list = mEntity.getList();
        OrderDetailsEntity.ListBean.OrderDetailBean detail = list.getOrder_detail();
        mCompanyId = detail.getCompany_id();
        mReason = detail.getReason() == null ? "" : detail.getReason();

        LoadImage(mBinding.ivImg, list.getOrder_status_pic());
        mBinding.tvFirst.setText(list.getOrder_status_first());
        mBinding.tvSecond.setText(list.getOrder_status_second());

        OrderDetailsEntity.ListBean.LogisticsInfoBean logisticsInfo = list.getLogistics_info();
        // The logistics row appears only when the message is non-empty. The time and the icon
        // follow the message's visibility.
        if (logisticsInfo != null && !CommonUtil.isEmpty(logisticsInfo.getLogistics_message())) {
            mBinding.logisticsMessage.setText(logisticsInfo.getLogistics_message());
            mBinding.logisticsTime.setText(logisticsInfo.getLogistics_time());
            mBinding.logisticsMessage.setVisibility(View.VISIBLE);
            mBinding.logisticsTime.setVisibility(View.VISIBLE);
            mBinding.iviamge.setVisibility(View.VISIBLE);
        } else {
            mBinding.logisticsMessage.setVisibility(View.GONE);
            mBinding.logisticsTime.setVisibility(View.GONE);
            mBinding.iviamge.setVisibility(View.GONE);
        }
        // Without address_info, the address views keep the text they already had.
        if (list.getAddress_info() != null) {
            mBinding.addressTitle.setText(list.getAddress_info().getAddress_title());
            mBinding.addressDetail.setText(list.getAddress_info().getAddress_detail());
        }

        LoadImage(mBinding.groupImg, detail.getCompany_logo());
        mBinding.groupName.setText(detail.getCompany_name());

        // Each reply builds new adapters, so the lists are replaced rather than merged. The goods
        // adapter also receives the order id.
        mBinding.rvView1.setAdapter(new OrderDetails1Adapter(context, detail.getProduct_list(), mId));
        mBinding.rvView2.setAdapter(new OrderDetails2Adapter(detail.getOther_info()));
        // The points row is shown only when score_info is non-empty.
        if (CommonUtil.isEmpty(detail.getScore_info())) {
            mBinding.llIntegral.setVisibility(View.GONE);
        } else {
            mBinding.llIntegral.setVisibility(View.VISIBLE);
            mBinding.tvIntegral.setText(detail.getScore_info());
        }
        mBinding.rvView3.setAdapter(new OrderDetails3Adapter(context, list.getOrder_info()));
        // The button adapter reads the statics, so mCompanyId and mReason must be assigned above
        // before this adapter is built.
        mBinding.rvView4.setAdapter(new OrderDetails4Adapter(context, list.getOrder_btn(), mCompanyId, detail.getCompany_name()));
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failed request only hides the loading; the screen keeps whatever it showed before.
        stopLoad();
    }
}
