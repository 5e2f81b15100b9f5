package com.telbelix.presenter;

import android.view.View;

import com.squareup.picasso.Callback;

import org.obvaren.ihuihao.R;

/**
 * The goods thumbnail of the share sheet has loaded (or failed to, the link then goes without
 * it): the sheet's share buttons and its poster button start working.
 */
final class SharePresenter$9 implements Callback {

    private final SharePresenter presenter;
    private final View sheet;

    SharePresenter$9(SharePresenter presenter, View sheet) {
        this.presenter = presenter;
        this.sheet = sheet;
    }

    @Override
    public void onSuccess() {
        presenter.stopLoad();
        Share9ClickListener0 listener = new Share9ClickListener0(this);
        sheet.findViewById(R.id.ownb_share_wx).setOnClickListener(listener);
        sheet.findViewById(R.id.ownb_share_moments).setOnClickListener(listener);
        sheet.findViewById(R.id.ownb_share_weibo).setOnClickListener(listener);
        sheet.findViewById(R.id.ownb_share_circle).setOnClickListener(listener);
        sheet.findViewById(R.id.ownb_share_poster).setOnClickListener(listener);
    }

    @Override
    public void onError() {
        onSuccess();
    }

    void _lambda$onSuccess$22$SharePresenter$9(View v) {
        presenter.onSheetClick(v);
    }
}
