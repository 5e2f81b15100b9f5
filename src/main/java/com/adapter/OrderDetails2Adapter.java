/*
 * Binds each other-info entry of an order to a two-column row, setting the left and right text and
 * each side's color.
 */
package com.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.OrderDetailsEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * @描述 订单详情其他信息
 */

public class OrderDetails2Adapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean> {

    public OrderDetails2Adapter(List<OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean> data) {
        super(R.layout.recycleview_orderdetails2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean productListBean) {
        // Each color string goes through Color.parseColor, so it must be a format that method
        // accepts, such as #RRGGBB; an unparseable value throws during binding.
        baseViewHolder.setText(R.id.tv_other_left, productListBean.getOther_left())
                .setText(R.id.tv_other_right, productListBean.getOther_right())
                .setTextColor(R.id.tv_other_left, Color.parseColor(productListBean.getOther_left_color()))
                .setTextColor(R.id.tv_other_right, Color.parseColor(productListBean.getOther_right_color()));

    }
}
