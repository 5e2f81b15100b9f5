package com.telbelix.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Forwards a click to SharePresenter$8's _lambda$onSuccess$21$SharePresenter$8, wrapped in NBS
 * click trace enter and exit.
 */
@NBSInstrumented
final class Share8ClickListener0 implements View.OnClickListener{

    private final SharePresenter$8 presenter;

    Share8ClickListener0(SharePresenter$8 presenter){
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v){
        NBSEventTraceEngine.onClickEventEnter(v, this);
        presenter._lambda$onSuccess$21$SharePresenter$8(v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
