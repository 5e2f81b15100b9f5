/*
 * Shows a company's coupons as coloured tiles with amount and condition. Tapping any tile opens
 * ActivityGetCoupon for the company id given to the constructor, not for the tapped coupon.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.entity.CompanyNewEntity;

import coupon.java.activity.ActivityGetCoupon;

import java.util.List;

import org.obvaren.ihuihao.R;

public class FragmentCompanyNewCouponAdapter extends BaseQuickAdapter<CompanyNewEntity.ListBean.CompanyCouponBean > {

    private Context mContext;
    private String  id;

    public FragmentCompanyNewCouponAdapter(Context Context, List<CompanyNewEntity.ListBean.CompanyCouponBean> data,String id) {
        super(R.layout.recycleview_companynew_coupon, data);
        mContext = Context;
        this.id=id;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CompanyNewEntity.ListBean.CompanyCouponBean couponBean) {

        // The end time is stored only as a view tag on end_time, not shown as text.
        baseViewHolder.setText(R.id.price, couponBean.getMoney())
                .setText(R.id.condition,couponBean.getCondition())
                .setTag(R.id.end_time,couponBean.getEnd_time());

          LinearLayout  lin=baseViewHolder.getView(R.id.lin);
          // Color.parseColor throws IllegalArgumentException unless bgcolor is a form it accepts,
          // such as #RRGGBB, #AARRGGBB or a named colour.
          lin.setBackgroundColor(Color.parseColor(couponBean.getBgcolor().toString()));


        //点击进入优惠券领取界面
        View convertView = baseViewHolder.getConvertView();
        convertView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Every tile passes the same company id, so the coupon screen shows that company's
                // coupons rather than one coupon.
                bundle.putString("companyid",id);
                CommonUtil.StartActivity(mContext, ActivityGetCoupon.class,bundle);
            }
        });
    }


}
