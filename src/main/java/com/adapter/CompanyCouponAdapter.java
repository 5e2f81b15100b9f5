/*
 * Binds each shop coupon card with its amount and condition, and paints the card background with
 * the coupon's own colour when one is given. Every card opens the same coupon centre.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.entity.CompanyEntity;

import coupon.java.activity.ActivityGetCoupon;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Coupon cards on the shop page (old template), drawn like FragmentCompanyNewCouponAdapter's. A tap
 * opens the coupon centre.
 */
public class CompanyCouponAdapter extends BaseQuickAdapter<CompanyEntity.ListBean.CompanyCouponBean> {
    private Context mContext;

    public CompanyCouponAdapter(Context context, List<CompanyEntity.ListBean.CompanyCouponBean> data) {
        super(R.layout.recycleview_companynew_coupon, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity.ListBean.CompanyCouponBean item) {
        helper.setText(R.id.price, item.getMoney())
                .setText(R.id.condition, item.getCondition());
        LinearLayout lin = helper.getView(R.id.lin);
        // Any non-null value is turned into text with toString and tried as a colour; null becomes
        // the empty string and leaves the background untouched.
        String bgcolor = item.getBgcolor() == null ? "" : item.getBgcolor().toString();
        if (!TextUtils.isEmpty(bgcolor)) {
            try {
                // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB", so "#FF5500"
                // gives an opaque orange; other text throws and is caught below.
                lin.setBackgroundColor(Color.parseColor(bgcolor));
            } catch (IllegalArgumentException e) {
                // A colour the parser does not know keeps the layout's background.
            }
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bundle is passed, so the coupon centre opens without knowing which card was
                // tapped.
                CommonUtil.StartActivity(mContext, ActivityGetCoupon.class);
            }
        });
    }
}
