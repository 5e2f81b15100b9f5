/*
 * Binds each coupon entry to a row of the shared coupon layout: title, condition and validity
 * text, the amount drawn through TextViewPrice, and the action button hidden. MyCouponShopAdapter
 * fills the same layout from the same item type but turns that button into a shop link.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.MyCouponEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ihuihao.R;

public class MyCouponAdapter extends BaseQuickAdapter<MyCouponEntity.ListBean.CouponListBean> {
    private Context mContext;

    public MyCouponAdapter(Context context, List<MyCouponEntity.ListBean.CouponListBean> data) {
        super(R.layout.recycleview_get_coupon_item, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyCouponEntity.ListBean.CouponListBean item) {
        baseViewHolder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_condition,item.getCondition())
                .setText(R.id.tv_effect_time,item.getEffect_time())
                ;

        TextViewPrice tv_money= baseViewHolder.getView(R.id.tv_money);
        tv_money.setmPrice(item.getMoney(),25,13,true, true);

        Button hot = baseViewHolder.getView(R.id.btn_get);
        // GONE rather than INVISIBLE, so the button takes no room in the row.
        hot.setVisibility(View.GONE);

    }


}
