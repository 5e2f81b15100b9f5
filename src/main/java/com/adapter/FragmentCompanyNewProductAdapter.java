/*
 * Binds a company's product list into grid tiles with title, sales count, optional commission
 * text, price and image. Tapping a tile opens ActivityProductDetail with that product's id.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.entity.CompanyNewEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ihuihao.R;

public class FragmentCompanyNewProductAdapter extends BaseQuickAdapter<CompanyNewEntity.ListBean.ProductListBean> {

    private Context mContext;

    public FragmentCompanyNewProductAdapter(Context Context, List<CompanyNewEntity.ListBean.ProductListBean> data) {
        super(R.layout.home_rv_product_item, data);
        mContext = Context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CompanyNewEntity.ListBean.ProductListBean recommendProdcutBean) {
        baseViewHolder.setText(R.id.tvTitle, recommendProdcutBean.getTitle())
                      .setText(R.id.tv_sale_num,recommendProdcutBean.getSale_num());

        TextView tvCommission = baseViewHolder.getView(R.id.tv_commission);
        // The commission line is hidden when distribution_price is null or empty, and shown again
        // when a recycled tile gets a product that has one.
        if (!TextUtils.isEmpty(recommendProdcutBean.getDistribution_price())){
            tvCommission.setText(recommendProdcutBean.getDistribution_price());
            tvCommission.setVisibility(View.VISIBLE);
        }else {
            tvCommission.setVisibility(View.GONE);
        }

        TextViewPrice view = baseViewHolder.getView(R.id.tvmPrice);
        // Price goes through the custom TextViewPrice setter, not setText.
        view.setmPrice(recommendProdcutBean.getPrice());
        // Width and height are the same value, half the screen width minus dip2px(6), so the image
        // is requested square. For example, with a 1080 px screen and dip2px(6) returning 18, both
        // are 540 − 18 = 522.
        ImageLoad.getInstance().displayImage(baseViewHolder.<ImageView>getView(R.id.ivImage), recommendProdcutBean.getImg(),CommonUtil.getScreenWidth(mContext)/2- CommonUtil.dip2px(mContext, (float)6), CommonUtil.getScreenWidth(mContext)/2- CommonUtil.dip2px(mContext, (float)6));

        View convertView = baseViewHolder.getConvertView();
        // The listener is replaced on each bind, so a recycled tile opens the product it currently
        // shows.
        convertView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityProductDetail.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", recommendProdcutBean.getProduct_id());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

}
