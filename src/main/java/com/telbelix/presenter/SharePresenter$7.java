package com.telbelix.presenter;

import android.view.View;

import com.squareup.picasso.Callback;

import org.obvaren.ihuihao.databinding.DialogShareImgBinding;

/**
 * The store card's logo has loaded (or failed to, the card then shows without it): its
 * buttons close it, send it to WeChat as a picture, or save it.
 */
final class SharePresenter$7 implements Callback {

    private final SharePresenter presenter;
    private final DialogShareImgBinding binding;

    SharePresenter$7(SharePresenter presenter, DialogShareImgBinding binding) {
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public void onSuccess() {
        presenter.stopLoad();
        binding.ivCancel.setOnClickListener(new Share7ClickListener0(this));
        binding.ivWeixin.setOnClickListener(new Share7ClickListener1(this));
        binding.ivDownload.setOnClickListener(new Share7ClickListener2(this));
    }

    @Override
    public void onError() {
        onSuccess();
    }

    void _lambda$onSuccess$18$SharePresenter$7(View v) {
        presenter.dismissImageDialog();
    }

    void _lambda$onSuccess$19$SharePresenter$7(View v) {
        presenter.sharePictureToWx(presenter.capture(binding.rlStore));
    }

    void _lambda$onSuccess$20$SharePresenter$7(View v) {
        presenter.savePicture(presenter.capture(binding.rlStore));
    }
}
