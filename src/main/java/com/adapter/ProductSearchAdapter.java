/*
 * Binds each search result in BaseCommonAdapter's convert. Title, subtitle and price are set as
 * text, and the picture is loaded through the base LoadImage with the adapter's context.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.base.BaseCommonAdapter;
import com.entity.ProductListEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Rows of product search results: picture, title, subtitle and price. The host handles taps.
 */
public class ProductSearchAdapter extends BaseCommonAdapter<ProductListEntity.ListBean.ProductListBean> {

    public ProductSearchAdapter(Context mContext, List<ProductListEntity.ListBean.ProductListBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(CommonViewolder holder, ProductListEntity.ListBean.ProductListBean item, int position) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvContent, item.getShort_title());
        // The price is shown as returned, with no currency prefix added.
        holder.setText(R.id.tvPrice, item.getPrice());
        LoadImage((ImageView) holder.getView(R.id.ivImage), item.getImg());
    }
}
