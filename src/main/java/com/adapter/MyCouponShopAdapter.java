/*
 * Fills the coupon layout the same way MyCouponAdapter does, but turns the action button into a
 * link. Its text and background come from resources, and a click opens the issuing company's page
 * through GoToActivity.gotoCompany, passing the coupon's company id under the key "id".
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.GoToActivity;
import com.entity.MyCouponEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ihuihao.R;

public class MyCouponShopAdapter extends BaseQuickAdapter<MyCouponEntity.ListBean.CouponListBean> {
    private Context mContext;

    public MyCouponShopAdapter(Context context, List<MyCouponEntity.ListBean.CouponListBean> data) {
        super(R.layout.recycleview_get_coupon_item, data);
        this.mContext = context;

    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MyCouponEntity.ListBean.CouponListBean item) {
        baseViewHolder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_condition,item.getCondition())
                .setText(R.id.tv_effect_time,item.getEffect_time())
                ;

        TextViewPrice tv_money= baseViewHolder.getView(R.id.tv_money);
        tv_money.setmPrice(item.getMoney(),25,13,true, true);

        Button hot = baseViewHolder.getView(R.id.btn_get);
        hot.setText(mContext.getString(R.string.tips_go_shop_use));
        hot.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_coupon_shop));
        // Text, background and listener are set again on every bind, so a recycled row never keeps
        // another coupon's company id.
        hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("id",item.getCompany_id());
                GoToActivity.gotoCompany(mContext,bundle);
            }
        });
    }

}
