package com.telbelix.presenter;

import android.view.View;

import com.squareup.picasso.Callback;

import org.obvaren.ihuihao.R;

/**
 * The link thumbnail of the share sheet has loaded (or failed to, the link then goes without
 * it): the sheet's share buttons start working.
 */
final class SharePresenter$8 implements Callback {

    private final SharePresenter presenter;
    private final View sheet;

    SharePresenter$8(SharePresenter presenter, View sheet) {
        this.presenter = presenter;
        this.sheet = sheet;
    }

    @Override
    public void onSuccess() {
        presenter.stopLoad();
        Share8ClickListener0 listener = new Share8ClickListener0(this);
        sheet.findViewById(R.id.ownb_share_wx).setOnClickListener(listener);
        sheet.findViewById(R.id.ownb_share_moments).setOnClickListener(listener);
        sheet.findViewById(R.id.ownb_share_weibo).setOnClickListener(listener);
        sheet.findViewById(R.id.ownb_share_circle).setOnClickListener(listener);
    }

    @Override
    public void onError() {
        onSuccess();
    }

    void _lambda$onSuccess$21$SharePresenter$8(View v) {
        presenter.onSheetClick(v);
    }
}
