/*
 * For each company theme, this adapter loads the theme logo, fills a nested horizontal list with
 * the theme's products through HomeCompanyProductsAdapter, and opens the company page through
 * GoToActivity.gotoCompany when the row is tapped. The company id is passed under "id".
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.entity.HomeShopEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class HomeCompanyAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.CompanyThemeBean> {


    private Context mContext;
    /**
     * Holds only the adapter made for the last bound row, because each bind creates a new one.
     */
    private HomeCompanyProductsAdapter homeThemProductsAdapter;

    public HomeCompanyAdapter(Context context, List<HomeShopEntity.ListBean.CompanyThemeBean> data) {
        super(R.layout.recycleview_home_them, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HomeShopEntity.ListBean.CompanyThemeBean productThemeBean) {
        // The logo is requested at the full screen width and at half that width less 6dp converted
        // by dip2px; on a 1080px-wide screen that is 1080 by 540 minus the pixel value of 6dp.
        ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.ivImage), productThemeBean.getLogo(), CommonUtil.getScreenWidth(mContext), CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6));
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.rv_them);
        // A new manager is made per bind because one LayoutManager cannot be attached to two
        // RecyclerViews at once.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each bind builds a fresh products adapter over this theme's product_list.
        homeThemProductsAdapter = new HomeCompanyProductsAdapter(mContext, productThemeBean.getProduct_list());
        recyclerView.setAdapter(homeThemProductsAdapter);
        // Only the row itself opens the company; taps on product items are handled by the nested
        // adapter's own listeners.
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", productThemeBean.getCompany_id());
                GoToActivity.gotoCompany(mContext, bundle);
            }
        });
    }


}
