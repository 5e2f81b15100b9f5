// The app's own copy of the adapter helper's BaseQuickAdapter: the same adapter as
// com.chad.library.adapter.base.BaseQuickAdapter (headers, footers, load-more, item clicks,
// animation), made with a context, whose convert() is also given the item's index in the data
// list and whose rows are com.custom.baserecycleviewadapter.BaseViewHolder. Like the screens, it
// offers StartActivity, Toast, LoadImage and stopLoad, which go to the screen it is shown in (when
// that is an IBaseView) or else are done here; pictures load through ImageLoad.
package com.custom.baserecycleviewadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.common.ImageLoad;
import com.telbelix.view.IBaseView;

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

    private IBaseView screen() {
        return mContext instanceof IBaseView ? (IBaseView) mContext : null;
    }

    protected void StartActivity(Class<?> cls) {
        if (screen() != null) {
            screen().StartActivity(cls);
        } else {
            StartActivity(cls, null);
        }
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        if (screen() != null) {
            screen().StartActivity(cls, bundle);
        } else {
            Intent intent = new Intent(mContext, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
    }

    protected void Toast(String text) {
        if (screen() != null) {
            screen().Toast(text);
        } else {
            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
        }
    }

    protected void LoadImage(ImageView imageView, String url) {
        new ImageLoad(mContext).displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int width, int height) {
        new ImageLoad(mContext).displayImage(imageView, url, width, height);
    }

    /** Hides the loading indicator of the screen the list is shown in. */
    protected void stopLoad() {
        if (screen() != null) {
            screen().stopLoad();
        }
    }
}
