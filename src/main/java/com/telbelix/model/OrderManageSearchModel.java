/*
 * Runs merchant order actions for order search results as form POSTs: refund approval, refund with
 * an amount, shipping, a remark, a price change, closing and reminding. Each method saves the
 * caller's type and position, sets the endpoint path and posts with that type as the request type.
 * Replies are handled the same way for every action: the server's hint is shown, and only code
 * "40000" makes the OrderManageSearchView refresh. The saved fields are overwritten on every call,
 * so only the last action is held.
 */
package com.telbelix.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.telbelix.view.OrderManageSearchView;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderManageSearchModel extends BaseActivity implements IHttpRequest {
    private Context context;
    private int type;
    private int position;
    private String url = "";
    private OrderManageSearchView mView;

    public OrderManageSearchModel(Context _context, OrderManageSearchView _mView) {
        context = _context;
        mView = _mView;
    }


    //同意退款
    public void agree(int TYPE, int POSITION, String order_id) {
        // Posts id, project id and token to agree_refund, with no amount field.
        type = TYPE;
        position = POSITION;
        url = "merchants_order/agree_refund";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", order_id);
        builder.add("project_id", Constant.getProjectId(context));
        builder.add("token", UserUtil.getToken(context));
        httpPostRequest(this, url, builder, null, null, type);
    }

    //同意退款_修改金额
    public void agreeEdit(int TYPE, int POSITION, String order_id, String money) {
        type = TYPE;
        position = POSITION;
        // Unlike the other actions, this path is prefixed with the app id and a slash and targets
        // make_money. The amount is sent as money, and no project_id is added.
        url = Constant.getAppId(context) + "/merchants_order/make_money";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", order_id);
        builder.add("money", money);
        builder.add("token", UserUtil.getToken(context));
        httpPostRequest(this, url, builder, null, null, type);
    }

    //发货
    public void delivery(int TYPE, int POSITION, String order_id) {
        // Sends only the order id and token.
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
        // The remark is posted exactly as the caller passes it.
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
        // pay_price is posted under the field name price.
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
        // The reason text is passed through unchanged.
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
     * The request type is not used, so every action ends in the same toast-and-refresh logic.
     */
    @Override
    public void responseSucceed(int type, String responseStr, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // getString throws on a missing code or hint, which ends in the catch with no toast
            // and no refresh. A refused code shows the hint without refreshing.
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
     * Network failures are ignored: no message is shown and no refresh happens.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
