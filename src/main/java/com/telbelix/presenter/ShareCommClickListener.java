package com.telbelix.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Forwards a click to the presenter's _lambda$initShareComm$12$SharePresenter, wrapped in NBS
 * click trace enter and exit.
 */
@NBSInstrumented
final class ShareCommClickListener implements View.OnClickListener{

    private final SharePresenter presenter;

    ShareCommClickListener(SharePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v){
        NBSEventTraceEngine.onClickEventEnter(v, this);
        presenter._lambda$initShareComm$12$SharePresenter(v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
