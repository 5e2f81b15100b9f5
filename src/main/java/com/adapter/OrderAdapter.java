/*
 * Renders each order as a row with a header (the company, or for order types 41009 and 41008 the
 * creation time and an icon), one inflated sub-view per goods item, and a bottom summary text. The
 * row also holds a nested grid of action buttons whose style and action come from each button's
 * server fields. Button clicks either open other screens or post to order endpoints, most of them
 * after a confirmation dialog, through httpRequestPresenter. Those responses return to this
 * adapter's responseSucceed, which toasts the server hint and, on code 40000, calls the
 * RefreshData listener unless the request type is 1. Because that listener is called directly,
 * setRefreshData has to be called before any reloading action can succeed. Immediate payment uses
 * its own GET callback and hands the payment list to PayUtils instead.
 */
package com.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.common.PayUtils;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.OrderEntity;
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
 * 订单列表适配器
 */
public class OrderAdapter extends BaseQuickAdapter<OrderEntity.ListBean.OrderListBean> implements IHttpRequest {

    /**
     * Built with this adapter as the callback, so every request sent through it reports to
     * responseSucceed and requestFailure below.
     */
    private HttpRequestPresenter httpRequestPresenter = new HttpRequestPresenter(this);
    /**
     * Listener told to reload the order list after a successful request whose type is not 1.
     */
    private RefreshData refreshData;
    private String status;
    private Context context;
    //recyclerview按钮
    private BaseQuickAdapter<OrderEntity.ListBean.OrderListBean.OrderBtnBean> mStringBaseQuickAdapter = null;

    /**
     * Implemented by the list's owner to fetch the orders again after an action changes them.
     */
    public interface RefreshData {
        void refreshData();
    }

    /**
     * Created once per adapter in the constructor and used by the immediate payment action to
     * start payment.
     */
    private PayUtils payUtils = null;

    public OrderAdapter(Context context, List<OrderEntity.ListBean.OrderListBean> orderListBeans,
                        String status) {
        // Every row uses the recyclerview_waitpay_item layout.
        super(R.layout.recyclerview_waitpay_item, orderListBeans);
        this.context = context;
        payUtils = new PayUtils(context, "orderpayAdapter");

    }

    public void setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
    }

    private RelativeLayout rel_two, rel_three, rel_one;

    @Override
    protected void convert(BaseViewHolder baseViewHolder,
                           final OrderEntity.ListBean.OrderListBean orderEntity) {
        // Rows are not recycled, because each bind removes and re-adds product views and attaches
        // new listeners and a new button adapter.
        baseViewHolder.setIsRecyclable(false);
        ImageView company_img = baseViewHolder.getView(R.id.company_img);
        TextView company_name = baseViewHolder.getView(R.id.company_name);
        TextView order_status = baseViewHolder.getView(R.id.order_status);
        LinearLayout lin_company = baseViewHolder.getView(R.id.lin_company);
        LinearLayout lin_product = baseViewHolder.getView(R.id.lin_product);
        TextView tv_price = baseViewHolder.getView(R.id.tv_money);
        RecyclerView rv_btn = baseViewHolder.getView(R.id.rv_btn);
        order_status.setText(orderEntity.getStatus());
        // A null order type, or any value other than 41009 and 41008, shows the company logo and
        // name. The two listed types hide the arrow and show the creation time. They use the
        // ic_total_earning_sale icon for 41009 and the buy icon for 41008.
        if (orderEntity.getOrder_type() != null) {
            if (orderEntity.getOrder_type().equals("41009") ||
                    orderEntity.getOrder_type().equals("41008")) {
                baseViewHolder.getView(R.id.iv_arrow).setVisibility(View.GONE);
                company_name.setText(orderEntity.getCreated_at());
                company_img.setBackgroundResource(orderEntity.getOrder_type().equals("41009") ? R.mipmap.ic_total_earning_sale : R.mipmap
                        .ic_total_earning_buy);
            } else {
                ImageLoad.getInstance().displayImage(context, company_img, orderEntity.getCompany_logo());
                company_name.setText(orderEntity.getCompany_name());
            }
        } else {
            ImageLoad.getInstance().displayImage(context, company_img, orderEntity.getCompany_logo());
            company_name.setText(orderEntity.getCompany_name());
        }
        // Set on every row, including 41009 and 41008 rows, and opens the company page with the
        // order's company id.
        lin_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderEntity.getCompany_id());
                GoToActivity.gotoCompany(context, bundle);
            }
        });
        // Clearing first keeps a rebind from appending a second copy of the goods views.
        lin_product.removeAllViews();
        if (orderEntity.getGoods_list() != null && orderEntity.getGoods_list().size() > 0) {
            for (int i = 0; i < orderEntity.getGoods_list().size(); i++) {
                View view_product = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_order_product, null);
                ImageView product_img = view_product.findViewById(R.id.img_child);
                TextView product_name = view_product.findViewById(R.id.child_name);
                TextView product_type = view_product.findViewById(R.id.child_type);
                TextView product_price = view_product.findViewById(R.id.child_price);
                TextView product_count = view_product.findViewById(R.id.child_count);
                TextView tv_pink = view_product.findViewById(R.id.tv_pink);
                OrderEntity.ListBean.OrderListBean.GoodsListBean bean = orderEntity.getGoods_list().get(i);
                ImageLoad.getInstance().displayImage(context, product_img, bean.getGoods_img());
                product_name.setText(bean.getGoods_title());
                product_type.setText(bean.getSpec_info());
                // The price is prefixed and the quantity is marked; for example, buy_num 2 shows
                // as "×2".
                product_price.setText("¥ " + bean.getGoods_price());
                product_count.setText("×" + bean.getBuy_num());
                // The commission label is shown only when the value is non-null and non-empty. A
                // null value leaves the label as the layout defines it.
                if (bean.getCommission() != null) {
                    tv_pink.setText(bean.getCommission());
                    tv_pink.setVisibility(bean.getCommission().equals("") ? View.GONE : View.VISIBLE);
                }
                lin_product.addView(view_product);
            }
        }
        tv_price.setText(orderEntity.getOrder_bottom());
        // Tapping the goods area opens the order details screen for this order's id.
        lin_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderEntity.getId());
                CommonUtil.StartActivity(context, ActivityOrderDetails.class, bundle);
            }
        });
        //设置rv_btn
        mStringBaseQuickAdapter = new BaseQuickAdapter<OrderEntity.ListBean.OrderListBean.OrderBtnBean>(R.layout.rv_order_list_btn, orderEntity.getOrder_btn()) {
            // Context.getDrawable(int) used below exists from API 21, hence the annotation.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final OrderEntity.ListBean.OrderListBean.OrderBtnBean item) {
                Button btn = baseViewHolder.getView(R.id.btn_contact);
                // Border codes 1, 2 and 3 each set a drawable and a text color. Any other value
                // keeps the button's default look from the layout.
                switch (item.getButton_border()) {
                    case "1"://灰色
                        btn.setBackground(mContext.getDrawable(R.drawable.bg_btndark));
                        btn.setTextColor(Color.parseColor("#333333"));
                        break;
                    case "2"://橙色
                        btn.setBackground(mContext.getDrawable(R.drawable.bg_btnlogin));
                        btn.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                    case "3"://红色
                        btn.setBackground(mContext.getDrawable(R.drawable.bg_btndarkline));
                        btn.setTextColor(Color.parseColor("#FF3742"));
                        break;
                }
                btn.setText(item.getButton_text());

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // herf_model picks the action. Values not listed here make the click do
                        // nothing.
                        switch (item.getHerf_model()) {
                            case "contact_merchan": //联系商家
                                CommonUtil.ToRongYun(mContext, orderEntity.getCompany_id(), orderEntity.getCompany_name());
                                break;
                            case "check_logistics": //查看物流
                                lookOrder(orderEntity.getId());
                                break;
                            case "check_reason": //查看理由
                                Bundle bundle = new Bundle();
                                // The reason is passed as its string form under the key "reason".
                                bundle.putString("reason", orderEntity.getReason().toString());
                                CommonUtil.StartActivity(mContext, ActivityOrderLookReason.class, bundle);

                                break;
                            case "apply_refund": //申请退货（退款）
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("id", orderEntity.getId());
                                // The extra "type" is set to the literal string "type".
                                bundle1.putString("type", "type");
                                CommonUtil.StartActivity(mContext, ActivityApplySubmit.class, bundle1);
                                break;
                            case "comment": //评价
                                // Collects the id of each goods item in this order, in list order.
                                ArrayList<String> arrayList = new ArrayList<>();
                                for (int i1 = 0; i1 < orderEntity.getGoods_list().size(); i1++) {
                                    arrayList.add(orderEntity.getGoods_list().get(i1).getGoods_id());
                                }
                                comment(orderEntity.getId(), orderEntity.getCompany_id(), arrayList);
                                break;
                            case "confirm_receipt": //确认到账
                                confirmRebund(orderEntity.getId());
                                break;
                            case "confirm_delivery": //确认收货
                                confirmOrder(orderEntity.getId());
                                break;
                            case "cancel_refund": //取消退款
                                cancleRebund(orderEntity.getId());
                                break;
                            case "remind_delivery": //提醒发货
                                tips(orderEntity.getCompany_id(), orderEntity.getId());
                                break;
                            case "immediate_payment": //立即付款
                                // This GET uses its own callback rather than the adapter, so a
                                // success here neither toasts nor reloads the list. The response
                                // is parsed with fastjson, and its payment_list is re-serialized
                                // to a JSON string with Gson for PayUtils, together with the order
                                // id and the endpoint path.
                                OkHttp.GetRequest(new IHttpRequest() {
                                    @Override
                                    public void responseSucceed(int i, String s, Object o) {
                                        DetermineOrderPaymentListEntity listEntity = JSON.parseObject(s, DetermineOrderPaymentListEntity.class);
                                        payUtils.initDetermineOrder(new Gson().toJson(listEntity.getList().getPayment_list()), orderEntity.getId(), "order/pending_pay");
                                    }

                                    @Override
                                    public void requestFailure(Request request, IOException e) {
                                    }
                                }, "order/pending_pay?order_id=" + orderEntity.getId() + "&token=" + UserUtil.getToken(mContext) + "&project_id=" + Constant.getProjectId(mContext), null, null, 2);
                                break;
                            case "remind_remittance": //提醒打款
                                // The request uses type 0, so success reloads the list.
                                FormBody.Builder builder5 = new FormBody.Builder();
                                builder5.add("company_id", orderEntity.getCompany_id());
                                builder5.add("order_id", orderEntity.getId());
                                builder5.add("token", UserUtil.getToken(mContext));
                                builder5.add("project_id", Constant.getProjectId(context));
                                httpRequestPresenter.httpPostRequset("order/remittance", builder5, null, null, 0);
                                break;
                            case "delete_order": //删除订单
                                // Deletion happens only after the confirmation dialog in doDelete.
                                doDelete(orderEntity.getId());
                                break;

                        }
                    }
                });
            }
        };

        // The span count equals the button count, so all buttons share one row. For example, 3
        // buttons give 3 columns. Zero is skipped because GridLayoutManager rejects a span count
        // below 1. A row with no buttons drops the adapter a recycled row may still hold.
        if (orderEntity.getOrder_btn().size() != 0) {
            rv_btn.setLayoutManager(new GridLayoutManager(mContext, orderEntity.getOrder_btn().size()));
            rv_btn.setAdapter(mStringBaseQuickAdapter);
        } else {
            rv_btn.setAdapter(null);
        }
    }

    private void dismissBtn() {
        rel_two.setVisibility(View.GONE);
        rel_three.setVisibility(View.GONE);
    }

    /**
     * Sent with type 1, so a success shows the server's hint but does not reload the list.
     */
    private void tips(String cid, final String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(mContext));
        builder.add("order_id", id);
        builder.add("project_id", Constant.getProjectId(context));
        builder.add("company_id", cid);
        httpRequestPresenter.httpPostRequset("order/remind", builder, null, null, 1);
    }

    //提醒打款
    private void rebundTips(String cid, final String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(mContext));
        builder.add("order_id", id);
        builder.add("company_id", cid);
        builder.add("project_id", Constant.getProjectId(context));
        httpRequestPresenter.httpPostRequset("order/remittance", builder, null, null, 1);
    }

    //支付
    private void pay(final String payment_id, final String id) {
        if (payment_id.equals("3")) {  //判断是否是余额支付
            CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(context.getString(R.string.tips_use_balance)).setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    payUtils.initD(4, payment_id, id);
                }
            }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).create();
            customDialog.show();
        } else {
            payUtils.initD(4, payment_id, id);
        }

    }

    //查看物流
    private void lookOrder(String id) {
        // Opens the logistics screen for the given order id.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        CommonUtil.StartActivity(context, ActivityLogistics.class, bundle);
    }

    //确定收货
    private void confirmOrder(final String id) {

        // The confirm label sits on the negative button and the cancel label on the positive one.
        // Only the confirm handler posts anything; cancel just closes the dialog.
        CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(context.getString(R.string.tips_get_receipt)).setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                String url = "order/receive";
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("order_id", id);
                builder.add("project_id", Constant.getProjectId(context));
                builder.add("token", UserUtil.getToken(context));
                // Type 0 means a response with code 40000 triggers a list reload.
                httpRequestPresenter.httpPostRequset(url, builder, null, null, 0);
            }
        }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create();
        customDialog.show();
    }

    //跳转到评价页面
    private void comment(final String id, String companyid, ArrayList<String> goods_list) {
        // Only the order id and company id reach the evaluation screen.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("companyid", companyid);
        CommonUtil.StartActivity(context, EvaluationListActivity.class, bundle);
    }

    // 取消退款
    private void cancleRebund(final String id) {
        // The dialog works like the one in confirmOrder. The confirm handler posts order/cancel
        // with type 0, so a success reloads the list.
        CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(context.getString(R.string.tips_cancle_refund)).setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("token", UserUtil.getToken(mContext));
                builder.add("order_id", id);
                builder.add("project_id", Constant.getProjectId(mContext));
                httpRequestPresenter.httpPostRequset("order/cancel", builder, null, null, 0);
            }
        }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create();
        customDialog.show();
    }

    // 确认到账
    private void confirmRebund(final String id) {
        CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(context.getString(R.string.tips_get_refund)).setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("token", UserUtil.getToken(mContext));
                // This endpoint receives the order id under the key "id", not "order_id" as the
                // other order requests use.
                builder.add("id", id);
                builder.add("project_id", Constant.getProjectId(context));
                httpRequestPresenter.httpPostRequset("order/refund_confirm", builder, null, null, 0);
            }
        }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create();
        customDialog.show();
    }


    //删除订单
    private void doDelete(final String id) {
        // The confirm handler posts order/delete with type 0, so a successful delete reloads the
        // list.
        CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(context.getString(R.string.tips_confirm_delete_order)).setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                String url = "order/delete";
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("order_id", id);
                builder.add("token", UserUtil.getToken(context));
                builder.add("project_id", Constant.getProjectId(mContext));
                httpRequestPresenter.httpPostRequset(url, builder, null, null, 0);
            }
        }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create();
        customDialog.show();
    }

    @Override
    public void responseSucceed(int type, String string, Object failedClass) {
        try {
            JSONObject object = new JSONObject(string);
            CommonUtil.Toast(context, object.getString("hint"));
            // type 1 requests only show the hint and don't reload the list
            if (object.getString("code").equals("40000")) {
                if (type != 1) {
                    refreshData.refreshData();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }


}
