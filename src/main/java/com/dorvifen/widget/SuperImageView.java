package com.dorvifen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.common.ImageLoad;

/**
 * ImageView that loads a url through the app's image loader, with the default placeholder.
 */
public class SuperImageView extends ImageView {

    public SuperImageView(Context context) {
        super(context);
    }

    public SuperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadImageDefault(String url) {
        ImageLoad.getInstance().displayImage(this, url);
    }
}
