/*
 * Shows each category's name and logo, and on a tap opens ActivityCategoryProduct with the
 * category id under "cid" and the name under "title" in the extras Bundle.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityCategoryProduct;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.HomeShopEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class HomeCategoryAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.CategoryBean> {

    private Context mContext;

    /**
     * The list is raw-typed, so elements are not checked as CategoryBean until convert receives
     * them.
     */
    public HomeCategoryAdapter(Context context, List data) {
        super(R.layout.recyclerview_home_category_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HomeShopEntity.ListBean.CategoryBean categoryBean) {
        baseViewHolder.setText(R.id.tvName, categoryBean.getName());
        ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.ivImage), categoryBean.getLogo());
        // The listener is set again on every bind, so the captured categoryBean always matches the
        // row now shown.
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUtil.onClick() returns true the tap is dropped.
                if (CommonUtil.onClick()) {
                    return;
                }
                Bundle b = new Bundle();
                // The extras keys "cid" and "title" are what ActivityCategoryProduct receives.
                b.putString("cid", categoryBean.getCategory_id());
                b.putString("title", categoryBean.getName());
                CommonUtil.StartActivity(mContext, ActivityCategoryProduct.class, b);
            }
        });
    }
}
