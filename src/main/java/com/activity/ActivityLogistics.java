/*
 * Loads one order's tracking steps with a GET to order/logistics and shows them in a list through
 * LogisticsAdapter. The order id is read once from the intent in onCreate; onCreate then starts
 * the first load, and each pull-to-refresh calls onRefresh again. responseSucceed stops the
 * spinner, checks for code 40000, and either shows the empty text or sets a new adapter; any other
 * code shows the server's hint. requestFailure only stops the spinner.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.LogisticsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.LogisticsEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityLogisticsBinding;

/**
 * 查看物流：the tracking steps of one order ("id" extra), newest first, from buyer and shop order
 * screens alike.
 */
public class ActivityLogistics extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private ActivityLogisticsBinding mBinding;
    private String mId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_logistics);
        initToolBar(mBinding.toolbar, getString(R.string.activity_logistics_title));
        // With no extras or no "id", mId stays empty and the request is still sent, with an empty
        // order_id.
        mId = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("id", "");
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        // The spinner is turned on by hand because calling onRefresh directly, unlike a user pull,
        // does not show it.
        CommonUtil.setRefreshing(mBinding.swipe, true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Type 0 is the only request this screen sends, so responseSucceed never looks at type.
        httpGetRequest(this, "order/logistics?order_id=" + mId + "&token=" + UserUtil.getToken(context)
                + "&project_id=" + Constant.getProjectId(context), null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        mBinding.swipe.setRefreshing(false);
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("code").equals("40000")) {
                LogisticsEntity entity = JSON.parseObject(response, LogisticsEntity.class);
                // The list counts as empty when "list" is missing, "express_list" is missing or it
                // has no entries.
                boolean empty = entity.getList() == null || entity.getList().getExpress_list() == null
                        || entity.getList().getExpress_list().isEmpty();
                mBinding.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                if (!empty) {
                    mBinding.rvView.setAdapter(new LogisticsAdapter(context, entity.getList().getExpress_list()));
                }
            } else {
                // The list and empty text are left as they were.
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.swipe.setRefreshing(false);
    }
}
