package com.adapter;

import android.content.Context;

import com.entity.CompanyPrductEntity;

import java.util.List;

/**
 * The shop's product grid with selection boxes on the product-manage screen. It is the same list
 * as AskToBuyManageAdapter (rows, checkboxes, shared mDataId, item clicks), under the name that
 * screen uses.
 */
public class CompanyProductManageAdapter extends AskToBuyManageAdapter {

    public CompanyProductManageAdapter(Context context, List<CompanyPrductEntity.ListBean.ProductListBean> datas) {
        super(context, datas);
    }
}
