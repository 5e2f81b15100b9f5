/*
 * Renders the order detail screen's action buttons and carries out the action each one names. Each
 * row takes its label and one of three styles from the border code, and its click dispatches on
 * the button's model string: some cases open screens, some post a request after an optional
 * confirmation dialog, and payment fetches the pending payment methods and hands them to PayUtils.
 * The order id, company id, loaded entity and reason come from static fields on
 * ActivityOrderDetails, so that screen must have filled them before any button is tapped. POST
 * replies come back to this adapter's responseSucceed, which shows the server hint and closes the
 * activity.
 */
package com.adapter;

import static com.activity.ActivityOrderDetails.mCompanyId;
import static com.activity.ActivityOrderDetails.mEntity;
import static com.activity.ActivityOrderDetails.mId;
import static com.activity.ActivityOrderDetails.mReason;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;

import calneto.java.entity.DetermineOrderPaymentListEntity;

import com.activity.ActivityApplySubmit;
import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDetails;
import com.activity.ActivityOrderLookReason;
import com.alibaba.fastjson.JSON;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.PayUtils;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.OrderDetailsEntity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import talrenia.java.activity.EvaluationListActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;

/**
 * @描述 订单详情按钮
 */
public class OrderDetails4Adapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderBtnBean> implements IHttpRequest {
    private Context mContext;
    /**
     * Presenter that sends every POST action and reports the reply back to this adapter through
     * IHttpRequest.
     */
    private HttpRequestPresenter mHttpRequest = null;
    private PayUtils mPayUtils;
    /**
     * The context passed in is cast here, so the adapter may only be built with an Activity; that
     * activity is finished after a handled reply.
     */
    private Activity mActivity;
    /**
     * Company id and name are used only by the contact-merchant action to open the chat with that
     * merchant.
     */
    private String companyid;
    private String companyname;

    public OrderDetails4Adapter(Context context, List<OrderDetailsEntity.ListBean.OrderBtnBean> data, String companyid, String companyname) {
        super(R.layout.rv_order_list_btn, data);
        mContext = context;
        mActivity = (Activity) context;
        mHttpRequest = new HttpRequestPresenter(this);
        mPayUtils = new PayUtils(this.mContext, "orderpayAdapter");
        this.companyid = companyid;
        this.companyname = companyname;
    }

    /**
     * Context.getDrawable(int) exists from API 21 on, which the annotation records for the style
     * cases below.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void convert(BaseViewHolder baseViewHolder, final OrderDetailsEntity.ListBean.OrderBtnBean s) {
        Button button = baseViewHolder.getView(R.id.btn_contact);
        button.setText(s.getButton_text());
        // Border codes 1, 2 and 3 each pick a background drawable and text color; any other code
        // sets neither, so a recycled button keeps the style of the row it showed last.
        switch (s.getButton_border()) {
            case "1":
                button.setBackground(mContext.getDrawable(R.drawable.bg_btndark));
                button.setTextColor(Color.parseColor("#333333"));
                break;

            case "2":
                button.setTextColor(Color.parseColor("#FFFFFF"));
                button.setBackground(mContext.getDrawable(R.drawable.bg_btnlogin));
                break;

            case "3":
                button.setBackground(mContext.getDrawable(R.drawable.bg_btndarkline));
                button.setTextColor(Color.parseColor("#FF3742"));
                break;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A model string that matches no case falls through the switch, and the tap then
                // does nothing.
                switch (s.getHerf_model()) {
                    case "contact_merchan"://联系商家
                        CommonUtil.ToRongYun(mContext, companyid, companyname);
                        break;

                    case "delete_order"://删除订单
                        // Deleting waits for confirmation: the negative button carries the confirm
                        // label and sends the delete, while the positive one carries the cancel
                        // label and only dismisses.
                        final CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage(mContext.getString(R.string.tips_confirm_delete_order)).setNegativeButton(mContext.getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        FormBody.Builder param = new FormBody.Builder();
                                        param.add("token", UserUtil.getToken(mContext));
                                        param.add("order_id", mId);
                                        param.add("project_id", Constant.getProjectId(mContext));
                                        // Type 0 routes the reply to responseSucceed below, which
                                        // toasts the hint and finishes the activity.
                                        mHttpRequest.httpPostRequset("order/delete", param, null, null, 0);
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton(mContext.getString(R.string.cancle),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        builder.create().show();
                        break;


                    case "remind_delivery"://提醒发货
                        FormBody.Builder param1 = new FormBody.Builder();
                        param1.add("token", UserUtil.getToken(mContext));
                        param1.add("order_id", mId);
                        // Unlike delete and receive, the delivery reminder also sends the company
                        // id held by the order detail screen.
                        param1.add("company_id", mCompanyId);
                        param1.add("project_id", Constant.getProjectId(mContext));
                        mHttpRequest.httpPostRequset("order/remind", param1, null, null, 0);
                        break;

                    case "check_logistics"://查询物流
                        Bundle data = new Bundle();
                        data.putString("id", mId);
                        CommonUtil.StartActivity(mContext, ActivityLogistics.class, data);
                        break;

                    case "confirm_delivery"://确认收货
                        FormBody.Builder param2 = new FormBody.Builder();
                        param2.add("token", UserUtil.getToken(mContext));
                        param2.add("order_id", mId);
                        param2.add("project_id", Constant.getProjectId(mContext));
                        mHttpRequest.httpPostRequset("order/receive", param2, null, null, 0);
                        break;

                    case "remind_remittance"://提醒汇款
                        FormBody.Builder param3 = new FormBody.Builder();
                        param3.add("company_id", mCompanyId);
                        param3.add("order_id", mId);
                        param3.add("token", UserUtil.getToken(mContext));
                        param3.add("project_id", Constant.getProjectId(mContext));
                        mHttpRequest.httpPostRequset("order/remittance", param3, null, null, 0);
                        break;

                    case "apply_refund"://申请退款
                        Bundle data2 = new Bundle();
                        data2.putString("id", mId);
                        // The refund submit screen gets the literal value type under the key type,
                        // next to the order id.
                        data2.putString("type", "type");
                        CommonUtil.StartActivity(mContext, ActivityApplySubmit.class, data2);
                        break;

                    case "cancel_refund"://取消退款
                        FormBody.Builder param4 = new FormBody.Builder();
                        param4.add("token", UserUtil.getToken(mContext));
                        param4.add("order_id", mId);
                        param4.add("project_id", Constant.getProjectId(mContext));
                        mHttpRequest.httpPostRequset("order/cancel", param4, null, null, 0);
                        break;

                    case "comment"://评论
                        ArrayList<String> goods_id = new ArrayList<>();
                        for (int i = 0; i < mEntity.getList().getOrder_detail().getProduct_list().size(); i++) {
                            goods_id.add(mEntity.getList().getOrder_detail().getProduct_list().get(i).getGoods_id());
                        }
                        Bundle data4 = new Bundle();
                        data4.putString("id", mId);
                        data4.putString("companyid", mCompanyId);
                        CommonUtil.StartActivity(mContext, EvaluationListActivity.class, data4);
                        break;

                    case "check_reason"://查看理由
                        Bundle data5 = new Bundle();
                        // The reason text is the one the detail screen stored statically, passed
                        // on to the reason screen unchanged.
                        data5.putString("reason", mReason);
                        CommonUtil.StartActivity(mContext, ActivityOrderLookReason.class, data5);
                        break;

                    case "confirm_receipt"://确认收款
                        // Refund receipt confirmation follows the same dialog pattern as delete;
                        // its request sends the order under id rather than order_id and carries no
                        // project id.
                        final CustomDialog.Builder builder11 = new CustomDialog.Builder(mContext);
                        builder11.setMessage(mContext.getString(R.string.tips_get_refund)).setNegativeButton(mContext.getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        FormBody.Builder param5 = new FormBody.Builder();
                                        param5.add("token", UserUtil.getToken(mContext));
                                        param5.add("id", mId);
                                        mHttpRequest.httpPostRequset("order/refund_confirm", param5, null, null, 0);
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton(mContext.getString(R.string.cancle),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        builder11.create().show();
                        break;

                    case "immediate_payment"://立即支付
                        // Payment first GETs the pending payment data with type 2, handled by this
                        // inline listener instead of the adapter's responseSucceed, so the
                        // activity is not finished on this path.
                        OkHttp.GetRequest(new IHttpRequest() {
                            @Override
                            public void responseSucceed(int Type, String Json, Object mClass) {
                                DetermineOrderPaymentListEntity entity = JSON.parseObject(Json, DetermineOrderPaymentListEntity.class);
                                // The payment list from the reply is serialized back to JSON with
                                // Gson and passed to PayUtils together with the order id and the
                                // endpoint the data came from.
                                mPayUtils.initDetermineOrder(new Gson().toJson(entity.getList().getPayment_list()), ActivityOrderDetails.mId, "order/pending_pay");
                            }

                            @Override
                            public void requestFailure(Request request, IOException e) {

                            }
                        }, "order/pending_pay?order_id=" + ActivityOrderDetails.mId + "&token=" + UserUtil.getToken(mContext) + "&project_id=" + Constant.getProjectId(mContext), null, null, 2);
                        break;
                }
            }
        });
    }

    @Override
    public void responseSucceed(int Type, String Json, Object mClass) {
        // Only type 0 replies are handled, and every POST action here uses that type; the payment
        // GET uses type 2 and its own listener.
        if (Type == 0) {
            try {
                // A reply that is not valid JSON throws before finish is reached, so the activity
                // stays open and only the stack trace is printed.
                JSONObject obj = new JSONObject(Json);
                // optString yields an empty string when the reply has no hint, and the activity is
                // finished in that case as well.
                CommonUtil.Toast(mContext, obj.optString("hint").toString());
                mActivity.finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

}
