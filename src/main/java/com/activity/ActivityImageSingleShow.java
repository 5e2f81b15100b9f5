/*
 * Shows one image from the "imgurl" extra in a zoomable view under an empty toolbar, and closes on
 * a tap.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityImageSingleShowBinding;

/**
 * 查看大图：one picture ("imgurl" extra, e.g. a shop logo or an avatar), zoomable; a tap closes it.
 */
public class ActivityImageSingleShow extends BaseActivity {
    private ActivityImageSingleShowBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_single_show);
        initToolBar(mBinding.toolbar, "");
        String url = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("imgurl", "");
        LoadImage(mBinding.imgPhotoView, url);
        // A single tap on the picture ends the activity and returns to the caller.
        mBinding.imgPhotoView.setOnPhotoTapListener((v, x, y) -> finish());
    }
}
