/*
 * Binds each product of an order to a row showing title, spec, price, quantity and images, and
 * wires two taps per row. The after-sales label opens either the after-sales application screen or
 * the after-sales details screen, passing the order id held since construction plus the row's
 * goods id. A tap anywhere else on the row opens the product detail screen with the goods id.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.OrderDetailsEntity;

import hd.java.activity.AfterTheDetailsActivity;
import hd.java.activity.ServiceSelectionActivity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * @描述 订单详情商品列表
 */

public class OrderDetails1Adapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> {
    private Context mContext;
    //订单id
    private String mOrderId;

    /**
     * The order id is not part of the product rows, so it is kept here for every row's after-sales
     * Bundle.
     */
    public OrderDetails1Adapter(Context context, List<OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> data, String mOrderId) {
        super(R.layout.recycleview_confirm_order_shop_item, data);
        mContext = context;
        this.mOrderId = mOrderId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean productListBean) {
        // Price gets a yuan sign and a space as prefix and quantity an x, so a price of 9.90
        // bought twice reads ¥ 9.90 and x2.
        baseViewHolder.setText(R.id.child_name, productListBean.getGoods_title())
                .setText(R.id.child_type, productListBean.getSpec_info())
                .setText(R.id.child_price, "¥ " + productListBean.getGoods_price())
                .setText(R.id.child_count, "x" + productListBean.getBuy_num());
        ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.img_child), productListBean.getGoods_img());
        // The activity badge is loaded only when the row carries a non-empty image URL; otherwise
        // nothing is set on that view.
        if (!productListBean.getActivity_img().equals("")) {
            ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.iv_image), productListBean.getActivity_img());
        }
        final TextView tv_after_sales = baseViewHolder.getView(R.id.tv_after_sales);
        tv_after_sales.setText(productListBean.getRights_status());
        // Visibility changes only when the button flag is present: the label shows when the flag
        // equals 41006 and hides for any other value, while a null flag leaves visibility as it
        // was.
        if (productListBean.getRights_status_btn() != null) {
            tv_after_sales.setVisibility(productListBean.getRights_status_btn().equals("41006") ? View.VISIBLE : View.GONE);
        }
        tv_after_sales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle data = new Bundle();
                data.putString("order_id", mOrderId);
                data.putString("goods_id", productListBean.getGoods_id());
                // The target depends on the label text itself: only the exact text 申请售后 opens the
                // application screen, and any other text opens the details screen.
                if (productListBean.getRights_status().equals("申请售后")) {
                    CommonUtil.StartActivity(mContext, ServiceSelectionActivity.class, data);
                } else {
                    CommonUtil.StartActivity(mContext, AfterTheDetailsActivity.class, data);
                }
            }
        });
        baseViewHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle data = new Bundle();
                data.putString("id", productListBean.getGoods_id());
                CommonUtil.StartActivity(mContext, ActivityProductDetail.class, data);
            }
        });
    }
}
