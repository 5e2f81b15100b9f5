/*
 * Runs merchant order actions from the order list as form POSTs: approving a refund with or
 * without a changed amount, shipping, adding a remark, changing the price, closing and reminding.
 * Every action first records the caller's type, position and endpoint path in shared fields, then
 * posts with that type as the request type. Every reply gets the same handling: the server's hint
 * is shown, and only code "40000" makes the OrderManageView refresh. Because the shared fields are
 * rewritten on each call, they describe only the most recent action.
 */
package com.telbelix.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.telbelix.view.OrderManageView;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderManageModel extends BaseActivity implements IHttpRequest {
    private Context context;
    private int type;
    private int position;
    private String url = "";
    private OrderManageView mView;

    public OrderManageModel(Context _context, OrderManageView _mView) {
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
        builder.add("project_id", Constant.getProjectId(context));
        builder.add("token", UserUtil.getToken(context));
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
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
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
        builder.add("project_id", Constant.getProjectId(context));
        builder.add("token", UserUtil.getToken(context));
        httpPostRequest(this, url, builder, null, null, type);
    }

    //提醒订单
    public void tips(int TYPE, int POSITION, String order_id) {
        // The position is kept in a field like the other actions, but the reply handler only calls
        // refreshData.
        type = TYPE;
        position = POSITION;
        url = "merchants_order/remind";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", order_id);
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequest(this, url, builder, null, null, type);
    }

    /**
     * The same branch runs whatever type the request carried.
     */
    @Override
    public void responseSucceed(int type, String responseStr, Object mClass) {

        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // A reply without code or hint makes getString throw; the catch then only prints a
            // stack trace, with no toast and no refresh. Only code "40000" refreshes the list.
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
     * Failed requests give no feedback and leave the list as it is.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
