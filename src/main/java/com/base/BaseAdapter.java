package com.base;

import android.content.Context;
import android.widget.ImageView;

import com.common.ImageLoad;

/**
 * Base of the app's ListView adapters: a context and image loading.
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {

    protected Context context;

    /** Hands the context to this base (called as super.BaseAdapter(context)). */
    public void BaseAdapter(Context context) {
        this.context = context;
    }

    /** Loads url into imageView; relative paths get the stored image host. */
    protected void LoadImage(ImageView imageView, String url) {
        new ImageLoad(context != null ? context : imageView.getContext()).displayImage(imageView, url);
    }
}
