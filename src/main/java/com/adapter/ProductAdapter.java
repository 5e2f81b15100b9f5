/*
 * Fills each product card with its title, sales count, price and a square picture. The commission
 * line is shown only for products that have a distribution price. A tap on the card opens
 * ActivityProductDetail with the product_id under "id".
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.ProductEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Product cards of the category and shop-search grids, drawn like the new shop page's cards. A tap opens the product.
 */
public class ProductAdapter extends BaseQuickAdapter<ProductEntity.ListBean.ProductListBean> {
    private Context mContext;

    public ProductAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> data) {
        super(R.layout.home_rv_product_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductEntity.ListBean.ProductListBean item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tv_sale_num, item.getSale_num());
        TextView tvCommission = helper.getView(R.id.tv_commission);
        // Visibility is set in both branches so a recycled card never keeps the commission line of
        // an earlier product; an empty or null distribution price hides it.
        if (!TextUtils.isEmpty(item.getDistribution_price())) {
            tvCommission.setVisibility(View.VISIBLE);
            tvCommission.setText(item.getDistribution_price());
        } else {
            tvCommission.setVisibility(View.GONE);
        }
        TextViewPrice price = helper.getView(R.id.tvmPrice);
        price.setmPrice(item.getPrice());
        // The square side is half the screen width less 6 dp. For example, a 720 px width and 12
        // px for 6 dp give 360 - 12 = 348 px, passed as the requested width and height.
        int side = CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6);
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.ivImage), item.getImg(), side, side);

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
