package com.adapter;

import android.content.Context;

import com.entity.ProductEntity;

import java.util.List;

/**
 * The one-column product list of the category screens. It is IsClassifyProductAdapter (row with
 * picture, title, price, item click callback) under the name those screens use.
 */
public class SecondaryClassifyListAdapter extends IsClassifyProductAdapter {

    public SecondaryClassifyListAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> mDatas) {
        super(context, mDatas);
    }
}
