/*
 * Binds each order row of an order list: header texts, one inflated view per product, and a single
 * row of action buttons built from the order's order_btn list. Each button's herf_model string
 * picks both its icon and what a tap does. A tap may open a presenter dialog, start an activity
 * with the order id in a Bundle, or do nothing. Presenter calls carry a leading integer, the row
 * position and the order id. The reason list given to the constructor goes to the close dialog and
 * to the detail screen.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDelivery;
import com.activity.ActivityOrderLookReason;
import com.activity.ActivityOrderManageDetail;
import com.activity.ActivityRefuseRefund;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.OrderManagerEntity;
import com.telbelix.presenter.OrderManagePresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

public class OrderManagerAdapter extends BaseQuickAdapter<OrderManagerEntity.ListBean.OrderListBean> {

    /**
     * Reason strings from the constructor. At runtime this must be an ArrayList, because the
     * detail click casts it to one before putting it in the Bundle.
     */
    private List<String> list = new ArrayList<>();
    private Context context;
    /**
     * Replaced on every convert call, so it only points at the button adapter of the row bound
     * last. Each row's RecyclerView keeps its own instance through setAdapter.
     */
    private BaseQuickAdapter<OrderManagerEntity.ListBean.OrderListBean.OrderBtnBean> mStringBaseQuickAdapter = null;
    private OrderManagePresenter mPresenter;
    public OrderManagerAdapter(Context context, OrderManagePresenter presenter, List<OrderManagerEntity.ListBean.OrderListBean> data, List<String> dailog_list) {
        super(R.layout.recyclerview_ordermanager_item, data);
        this.context = context;
        this.mPresenter = presenter;
        this.list = dailog_list;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderManagerEntity.ListBean.OrderListBean orderManagerEntity) {
        // Captured at bind time and passed to the presenter with each button action.
        final int position = baseViewHolder.getLayoutPosition();
        final String id = orderManagerEntity.getId();
        TextView name = baseViewHolder.getView(R.id.name);
        TextView time = baseViewHolder.getView(R.id.time);
        TextView status =  baseViewHolder.getView(R.id.status);
        TextView order = baseViewHolder.getView(R.id.order);
        LinearLayout lin_product = baseViewHolder.getView(R.id.lin_product);
        TextView tv_price = baseViewHolder.getView(R.id.tv_money);
        RecyclerView rv_btn = baseViewHolder.getView(R.id.rv_btn);

        // A fresh inner adapter is built on each bind over this order's buttons, so a recycled row
        // shows only the current order's buttons.
        mStringBaseQuickAdapter = new BaseQuickAdapter<OrderManagerEntity.ListBean.OrderListBean.OrderBtnBean>(R.layout.rv_order_manager_btn_adpater, orderManagerEntity.getOrder_btn()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final OrderManagerEntity.ListBean.OrderListBean.OrderBtnBean s) {
                LinearLayout lin_waitpay_changeprice = baseViewHolder.getView(R.id.lin_waitpay_changeprice);
                TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
                tvTitle.setText(s.getButton_text());
                ImageView img = baseViewHolder.getView(R.id.iv_image);
                lin_waitpay_changeprice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //herf_model	string	链接模块	fixed_price:改价；close_order:关闭订单；remark_order:修改备注；contact_buyer:联系买家；deliver_goods:发货；check_logistics:查看物流；remind_comment:提醒评价；remind_delivery:提醒发货；check_reason:查看原因；refuse_refund:拒绝退款；completion_refund:完成退款；agree_refund:同意退款
                        switch (s.getHerf_model()){
                            case "fixed_price":
                                // Rounds to two decimals with at least one integer digit. For
                                // example, a pay amount of "12.5" is passed as "12.50" and ".5" as
                                // "0.50". The raw pay amount string is passed alongside the
                                // formatted one.
                                DecimalFormat df = new DecimalFormat("######0.00");
                                Double price = Double.valueOf(orderManagerEntity.getPay_amount());
                                // The leading integers used in this switch are 1, 2, 3, 7 and 8;
                                // each goes to the presenter unchanged with position and id.
                                mPresenter.showDialogChangePrice(1,position,id,df.format(price),orderManagerEntity.getPay_amount());
                                break;
                            case "close_order"://关闭订单
                                mPresenter.showDialogClose(2,position,id,list);
                                break;
                            case "remark_order":
                                mPresenter.showDialogEdit(3,position,id,orderManagerEntity.getRemarks());
                                break;
                            case "contact_buyer":
                                // Passes the buyer's company id and company name to a CommonUtil
                                // helper; the order id is not used here.
                                CommonUtil.ToRongYun(context,orderManagerEntity.getCompany_id(),orderManagerEntity.getCompany_name());
                                break;
                            case "deliver_goods":
                                Bundle bundle = new Bundle();
                                bundle.putString("id", orderManagerEntity.getId());
                                StartActivity(ActivityOrderDelivery.class, bundle);
                                break;
                            case "check_logistics":
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("id", id);
                                StartActivity(ActivityLogistics.class, bundle1);
                                break;
                            case "remind_delivery":
                                break;
                            case "remind_comment":
                                mPresenter.tips(7,position,id);
                                break;
                            case "check_reason":
                                Bundle bundle23 = new Bundle();
                                // Whatever getReason returns is turned into a string with toString
                                // before going into the Bundle as "reason".
                                bundle23.putString("reason",orderManagerEntity.getReason().toString());
                                // Starts from the base adapter's mContext. The deliver, logistics
                                // and refuse cases instead go through StartActivity with the
                                // constructor's context.
                                CommonUtil.StartActivity(mContext,ActivityOrderLookReason.class,bundle23);
                                break;
                            case "refuse_refund":
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("id",id);
                                StartActivity(ActivityRefuseRefund.class,bundle2);
                                break;
                            case "completion_refund":
                                break;
                            case "agree_refund":
                                // Unlike the change-price case, the refund dialog gets the pay
                                // amount as an unformatted Double.
                                Double price1 = Double.valueOf(orderManagerEntity.getPay_amount());
                                mPresenter.showDialogEditRefund(8,position,id,price1);
                                break;
                        }
                    }
                });
                // Some keys share an icon: remark_order and remind_comment, contact_buyer and
                // remind_delivery, and completion_refund and agree_refund.
                switch (s.getHerf_model()){
                    case "fixed_price":
                        img.setImageResource(R.mipmap.gaijia);
                        break;
                    case "close_order":
                        img.setImageResource(R.mipmap.guanbi);
                        break;
                    case "remark_order":
                        img.setImageResource(R.mipmap.bianji);
                        break;
                    case "contact_buyer":
                        img.setImageResource(R.mipmap.tixingmaijia);
                        break;
                    case "deliver_goods":
                        img.setImageResource(R.mipmap.fahuo);
                        break;
                    case "check_logistics":
                        img.setImageResource(R.mipmap.chakanwuliu);
                        break;
                    case "remind_comment":
                        img.setImageResource(R.mipmap.bianji);
                        break;
                    case "remind_delivery":
                        img.setImageResource(R.mipmap.tixingmaijia);
                        break;
                    case "check_reason":
                        img.setImageResource(R.mipmap.lianximaijia);
                        break;
                    case "refuse_refund":
                        img.setImageResource(R.mipmap.jujuetuikuan);
                        break;
                    case "completion_refund":
                        img.setImageResource(R.mipmap.tongyituikuan);
                        break;
                    case "agree_refund":
                        img.setImageResource(R.mipmap.tongyituikuan);
                        break;

                }

            }
        };
        // The span count equals the number of buttons, so all buttons share one row.
        // GridLayoutManager rejects a span count below 1, hence the size check. A row with no
        // buttons drops the adapter a recycled row may still hold.
        if(orderManagerEntity.getOrder_btn().size() != 0){
            rv_btn.setLayoutManager(new GridLayoutManager(mContext, orderManagerEntity.getOrder_btn().size()));
            rv_btn.setAdapter(mStringBaseQuickAdapter);
        } else {
            rv_btn.setAdapter(null);
        }

        // The row may be recycled, so product views from the previous bind are removed first;
        // without this, products would pile up on each bind.
        lin_product.removeAllViews();
        name.setText(orderManagerEntity.getAddress_name());
        status.setText(orderManagerEntity.getStatus());
        time.setText(orderManagerEntity.getCreated_at());
        // The order field shows the order id.
        order.setText(orderManagerEntity.getId());
        // The money field shows the order_bottom text, not pay_amount.
        tv_price.setText(orderManagerEntity.getOrder_bottom());

            // A null or empty goods list leaves the product area empty but still clickable.
            if (orderManagerEntity.getGoods_list() != null && orderManagerEntity.getGoods_list().size() > 0) {
                for (int i = 0; i < orderManagerEntity.getGoods_list().size(); i++) {
                    // Inflated with no parent, so layout attributes on the item's root are ignored
                    // and addView supplies default params.
                    View view_product = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_order_product, null);
                    ImageView product_img = view_product.findViewById(R.id.img_child);
                    TextView product_name = view_product.findViewById(R.id.child_name);
                    TextView product_type = view_product.findViewById(R.id.child_type);
                    TextView product_price = view_product.findViewById(R.id.child_price);
                    TextView product_count = view_product.findViewById(R.id.child_count);
                    ImageView view = view_product.findViewById(R.id.iv_image);
                    OrderManagerEntity.ListBean.OrderListBean.GoodsListBean bean = orderManagerEntity.getGoods_list().get(i);
                    LoadImage(product_img, bean.getGoods_img());
                    product_name.setText(bean.getGoods_title());
                    product_type.setText(bean.getSpec_info());
                    // For example, a buy_num of 2 shows "×2", and the price gets a currency sign
                    // and a space in front.
                    product_price.setText("¥ " + bean.getGoods_price());
                    product_count.setText("×" + bean.getBuy_num());
                    lin_product.addView(view_product);
                }
            }

        // Tapping the product area opens the detail screen with the order id, the reason list and
        // the raw pay amount.
        lin_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                bundle.putString("id", orderManagerEntity.getId());
                // The cast only succeeds if the constructor was given an ArrayList.
                bundle.putStringArrayList("reasonlist", (ArrayList<String>) list);
                bundle.putString("pay_price", orderManagerEntity.getPay_amount());
                CommonUtil.StartActivity(mContext, ActivityOrderManageDetail.class, bundle);
            }
        });
    }

    /**
     * Creates a new ImageLoad with the constructor's context on each call, which means once per
     * product view.
     */
    protected void LoadImage(ImageView imageview, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageview, url);
    }

    /**
     * Used by the deliver_goods, check_logistics and refuse_refund buttons. The bundle's entries
     * become the intent's extras.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
