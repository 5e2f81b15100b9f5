package com.telbelix.presenter;

import android.view.View;

import com.squareup.picasso.Callback;

import org.obvaren.ihuihao.databinding.DialogShareImgBinding;

/**
 * The goods poster's picture has loaded (or failed to, the poster then shows without it): its
 * buttons close it, send it to WeChat as a picture, or save it.
 */
final class SharePresenter$6 implements Callback {

    private final SharePresenter presenter;
    private final DialogShareImgBinding binding;

    SharePresenter$6(SharePresenter presenter, DialogShareImgBinding binding) {
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public void onSuccess() {
        presenter.stopLoad();
        binding.ivCancel.setOnClickListener(new Share6ClickListener0(this));
        binding.ivWeixin.setOnClickListener(new Share6ClickListener1(this));
        binding.ivDownload.setOnClickListener(new Share6ClickListener2(this));
    }

    @Override
    public void onError() {
        onSuccess();
    }

    void _lambda$onSuccess$15$SharePresenter$6(View v) {
        presenter.dismissImageDialog();
    }

    void _lambda$onSuccess$16$SharePresenter$6(View v) {
        presenter.sharePictureToWx(presenter.capture(binding.llimg));
    }

    void _lambda$onSuccess$17$SharePresenter$6(View v) {
        presenter.savePicture(presenter.capture(binding.llimg));
    }
}
