/*
 * Wraps one inflated row and caches the child views looked up on it, so later binds of a recycled
 * row skip searching the view tree. get inflates a row, getView fills the cache on first use, and
 * setText and setLoadImage build on getView and return the holder for chaining.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;

/**
 * Row holder of com.base.BaseCommonAdapter. Views looked up by id are cached per row.
 */
public class CommonViewolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id. When an id is absent, null is stored, reads as a miss and is looked up
     * again on the next call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    public CommonViewolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.mConvertView = itemView;
    }

    /**
     * Inflates the row layout into parent (not attached) and wraps it.
     */
    public static CommonViewolder get(Context context, ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CommonViewolder(context, view);
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public CommonViewolder setLoadImage(int viewId, String url) {
        ImageView iv = getView(viewId);
        ImageLoad.getInstance().displayImage(iv, url);
        return this;
    }
}
