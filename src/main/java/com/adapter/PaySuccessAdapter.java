/*
 * Binds product cards that show a title, short title, sale count, price and image. Tapping a card
 * opens ActivityProductDetail with the product id in a Bundle.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.PaySuccessEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ihuihao.R;

public class PaySuccessAdapter extends BaseQuickAdapter<PaySuccessEntity.ListBean.ProductListBean> {

    /**
     * Kept from the constructor for the screen-width sizing and for starting the detail activity.
     */
    private Context mContext;
    public PaySuccessAdapter(Context context,List<PaySuccessEntity.ListBean.ProductListBean> data) {
        super(R.layout.recyclerview_product_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PaySuccessEntity.ListBean.ProductListBean item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getShort_title())
                .setText(R.id.tv_sale_num,item.getSale_num());
        TextViewPrice tv_price = helper.getView(R.id.tvmPrice);
        // The price goes through the custom TextViewPrice view's setmPrice rather than plain
        // setText.
        tv_price.setmPrice(item.getPrice());
        // Each side is half the screen width minus 6 dp. For example, if dip2px turns 6 into 18 on
        // a 1080 px wide screen, the image is requested at 540 - 18 = 522 px square.
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.ivImage), item.getImg(), CommonUtil.getScreenWidth(mContext)/2 - CommonUtil.dip2px(mContext,6), CommonUtil.getScreenWidth(mContext)/2 - CommonUtil.dip2px(mContext,6));

        // The whole card's view takes the tap, not just the image or title.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getProduct_id());
                CommonUtil.StartActivity(mContext, ActivityProductDetail.class, bundle);
            }
        });



    }
}
