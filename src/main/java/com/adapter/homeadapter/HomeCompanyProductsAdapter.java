/*
 * Binds one product inside a company theme strip, setting its title, its price through
 * TextViewPrice.setmPrice and its image. Tapping the item opens ActivityProductDetail with the
 * product id under "id". These taps do not pass through the CommonUtil.onClick() check used in
 * HomeCategoryAdapter.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.HomeShopEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ihuihao.R;

public class HomeCompanyProductsAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.CompanyThemeBean.ProductListBean> {

    private Context mContext;

    public HomeCompanyProductsAdapter(Context context, List<HomeShopEntity.ListBean.CompanyThemeBean.ProductListBean> data) {
        super(R.layout.home_rv_them_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HomeShopEntity.ListBean.CompanyThemeBean.ProductListBean productListBean) {
        baseViewHolder.setText(R.id.tvTitle, productListBean.getTitle());
        TextViewPrice tv= (TextViewPrice) baseViewHolder.getView(R.id.tvmName);
        // The price string goes to TextViewPrice as given.
        tv.setmPrice(productListBean.getPrice());
        ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.iv_iamge), productListBean.getImg());
        // The listener captures this bind's productListBean, so the id sent is always the one
        // currently displayed.
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The "id" key is how ActivityProductDetail receives the product.
                bundle.putString("id", productListBean.getProduct_id());
                CommonUtil.StartActivity(mContext, ActivityProductDetail.class, bundle);
            }
        });
    }
}
