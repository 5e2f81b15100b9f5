package com.telbelix.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Forwards a click to the presenter's _lambda$initShareHComm$14$SharePresenter, wrapped in NBS
 * click trace enter and exit calls.
 */
@NBSInstrumented
final class ShareHCommClickListener implements View.OnClickListener{

    private final SharePresenter presenter;

    ShareHCommClickListener(SharePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v){
        NBSEventTraceEngine.onClickEventEnter(v, this);
        presenter._lambda$initShareHComm$14$SharePresenter(v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
