/*
 * Fills the shared coupon card with a past coupon's title, expiry, usage threshold and amount. The
 * amount gets a yen sign in front, so money "20" shows as "¥20".
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.HistoryCouponEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Past coupons (used or expired), in the coupon card layout with the "can not use" background.
 */
public class HistoryCouponAdapter extends BaseQuickAdapter<HistoryCouponEntity.ListBean.CouponListBean> {

    public HistoryCouponAdapter(Context context, List<HistoryCouponEntity.ListBean.CouponListBean> data) {
        super(R.layout.my_coupon_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryCouponEntity.ListBean.CouponListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_end_time, item.getExpire_time())
                .setText(R.id.tv_condition, item.getUsable_threshold())
                .setText(R.id.tv_price, "¥" + item.getMoney());
        RelativeLayout root = helper.getView(R.id.root);
        // Every row gets the same can-not-use background and the status image is hidden, so no row
        // looks different because of its coupon's state.
        root.setBackgroundResource(R.mipmap.bg_my_coupon_list_item_can_not_use);
        ImageView status = helper.getView(R.id.img_use_status);
        status.setVisibility(View.GONE);
    }
}
