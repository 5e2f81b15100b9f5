// The app's own copy of the adapter helper's BaseQuickAdapter: the same adapter as
// com.chad.library.adapter.base.BaseQuickAdapter (headers, footers, load-more, item clicks,
// animation), made with a context, whose convert() is also given the item's index in the data
// list and whose rows are com.custom.baserecycleviewadapter.BaseViewHolder.
package com.custom.baserecycleviewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class BaseQuickAdapter<T> extends com.chad.library.adapter.base.BaseQuickAdapter<T> {

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /** Fills one row from its item; position is the item's index in the data list. */
    protected abstract void convert(BaseViewHolder helper, T item, int position);

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, T item) {
        convert((BaseViewHolder) helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    @Override
    protected void bindItem(com.chad.library.adapter.base.BaseViewHolder helper, T item, int position) {
        convert((BaseViewHolder) helper, item, position);
    }

    @Override
    protected com.chad.library.adapter.base.BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(mContext != null ? mContext : view.getContext(), view);
    }
}
