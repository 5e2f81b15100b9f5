// The app's own copy of the adapter helper's row holder: the same holder as
// com.chad.library.adapter.base.BaseViewHolder, made with the context it belongs to.
package com.custom.baserecycleviewadapter;

import android.content.Context;
import android.view.View;

public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
    protected final Context mContext;

    public BaseViewHolder(Context context, View view) {
        super(view);
        this.mContext = context;
    }
}
