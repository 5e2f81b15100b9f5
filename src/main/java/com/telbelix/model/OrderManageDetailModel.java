/*
 * Runs merchant order actions for the order detail screen as form POSTs: refund approval with or
 * without a new amount, shipping, a remark, a price change, closing and reminding. Each action
 * stores the caller's type and position, picks its endpoint path and passes the caller's type
 * through as the request type. The reply handler treats every action the same way: it shows the
 * server's hint and, only for code "40000", asks the OrderManageDetailView to reload. The stored
 * type, position and url are overwritten by each call, so they only ever hold the latest action.
 */
package com.telbelix.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.telbelix.view.OrderManageDetailView;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderManageDetailModel extends BaseActivity implements IHttpRequest {
    private Context context;
    private int type;
    private int position;
    private String url = "";
    private OrderManageDetailView mView;

    public OrderManageDetailModel(Context _context, OrderManageDetailView _mView) {
        context = _context;
        mView = _mView;
    }


    //同意退款
    public void agree(int TYPE, int POSITION, String order_id) {
        type = TYPE;
        position = POSITION;
        url = "merchants_order/agree_refund";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", order_id);
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequest(this, url, builder, null, null, type);
    }

    //同意退款_修改金额
    public void agreeEdit(int TYPE, int POSITION, String order_id, String money) {
        type = TYPE;
        position = POSITION;
        url = "merchants_order/agree_refund";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", order_id);
        builder.add("refund_money", money);
        builder.add("project_id", Constant.getProjectId(context));
        builder.add("token", UserUtil.getToken(context));
        httpPostRequest(this, url, builder, null, null, type);
    }

    //发货
    public void delivery(int TYPE, int POSITION, String order_id) {
        type = TYPE;
        position = POSITION;
        url = "merchants_order/deliver_goods";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", order_id);
        builder.add("token", UserUtil.getToken(context));
        httpPostRequest(this, url, builder, null, null, type);
    }

    //备注订单
    public void edit(int TYPE, int POSITION, String order_id, String remark) {
        type = TYPE;
        position = POSITION;
        url = "merchants_order/remarks";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", order_id);
        builder.add("remark", remark);
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequest(this, url, builder, null, null, type);
    }

    //修改订单价格
    public void changePrice(int TYPE, int POSITION, String order_id, String pay_price, String freight_price) {
        type = TYPE;
        position = POSITION;
        url = "merchants_order/price_change";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", order_id);
        builder.add("price", pay_price);
        builder.add("project_id", Constant.getProjectId(context));
        builder.add("token", UserUtil.getToken(context));
        httpPostRequest(this, url, builder, null, null, type);
    }

    //关闭订单
    public void close(int TYPE, int POSITION, String order_id, String reason) {
        type = TYPE;
        position = POSITION;
        url = "merchants_order/close";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", order_id);
        builder.add("reason", reason);
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequest(this, url, builder, null, null, type);
    }

    //提醒订单
    public void tips(int TYPE, int POSITION, String order_id) {
        type = TYPE;
        position = POSITION;
        url = "merchants_order/remind";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", order_id);
        builder.add("project_id", Constant.getProjectId(context));
        builder.add("token", UserUtil.getToken(context));
        httpPostRequest(this, url, builder, null, null, type);
    }

    /**
     * The type argument is not consulted, so all seven actions get identical handling.
     */
    @Override
    public void responseSucceed(int type, String responseStr, Object mClass) {

        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // getString throws if code or hint is missing; that case lands in the catch below with
            // no toast and no refresh. A refused action shows its hint and leaves the screen's
            // data as it was.
            if (jsonObject.getString("code").equals("40000")) {
                CommonUtil.Toast(context, jsonObject.getString("hint"));
                mView.refreshData();
            } else {
                CommonUtil.Toast(context, jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Network failures show nothing and trigger no reload.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
