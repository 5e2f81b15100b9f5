/*
 * Fills each coupon card with its condition, end time and price, and colours the card from bgcolor
 * when that value is not empty. Tapping the card opens ActivityGetCoupon only for a logged-in
 * user, with an empty "companyid" extra.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.HomeShopEntity;

import coupon.java.activity.ActivityGetCoupon;

import java.util.List;

import org.obvaren.ihuihao.R;

public class HomeCouponAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.ActivityListBean.ContentListBean> {

    private Context mContext;

    public HomeCouponAdapter(Context context, List<HomeShopEntity.ListBean.ActivityListBean.ContentListBean> data) {
        super(R.layout.recycleview_company_coupon_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HomeShopEntity.ListBean.ActivityListBean.ContentListBean companyCouponBean) {
        baseViewHolder
                .setText(R.id.tv_title1, companyCouponBean.getCondition())
                .setText(R.id.tv_title2, companyCouponBean.getEnd_time());
            // The price view is filled below after the decimal handling.
            TextView tv_price = (TextView) baseViewHolder.getView(R.id.tv_price);
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_bg);
        // An empty bgcolor skips parseColor and keeps the background the view already has. A
        // non-empty value must be a colour string that Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        if (!companyCouponBean.getBgcolor().toString().equals("")) {
            linearLayout.setBackgroundColor(Color.parseColor(companyCouponBean.getBgcolor().toString()));
        }
        // The price is cut at the first dot with no rounding, so "12.50" shows as "12" and "8"
        // shows as "8".
        String priceString = companyCouponBean.getPrice();
        if (priceString.contains(".")) {
            tv_price.setText(priceString.split("\\.")[0]);
        } else {
            tv_price.setText(companyCouponBean.getPrice());
        }
        // The listener sits on the coloured card layout, not on the whole convert view.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isLogin returns false, this listener starts nothing.
                if (UserUtil.isLogin(mContext)) {
                    Bundle b = new Bundle();
                    // The company id is always sent as an empty string from this card.
                    b.putString("companyid","");
                    CommonUtil.StartActivity(mContext, ActivityGetCoupon.class, b);
                }
            }
        });
    }
}
