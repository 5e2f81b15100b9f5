/*
 * Shows a list of section items, each row from rv_shop_management with the item's title in tv_name
 * and its icon loaded into iv_image; BaseQuickAdapter inflates rows and calls convert for each
 * one.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ShopManagement;

import java.util.List;

import org.obvaren.ihuihao.R;

public class ShopManagementAdapter extends BaseQuickAdapter<ShopManagement.ListBean.SectionBean> {

    private Context mContext;

    public ShopManagementAdapter(Context context, List<ShopManagement.ListBean.SectionBean> data) {
        super(context, R.layout.rv_shop_management, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopManagement.ListBean.SectionBean item, int position) {
        helper.setText(R.id.tv_name, item.getTitle());
        // The icon loads through the shared ImageLoad instance, using the context kept at
        // construction.
        ImageLoad.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_image), item.getIcon());

    }

}
