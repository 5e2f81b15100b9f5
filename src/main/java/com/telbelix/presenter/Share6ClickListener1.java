package com.telbelix.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Forwards a click to SharePresenter$6's _lambda$onSuccess$16$SharePresenter$6, wrapped in NBS
 * click trace enter and exit.
 */
@NBSInstrumented
final class Share6ClickListener1 implements View.OnClickListener{

    private final SharePresenter$6 presenter;

    Share6ClickListener1(SharePresenter$6 presenter){
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v){
        NBSEventTraceEngine.onClickEventEnter(v, this);
        presenter._lambda$onSuccess$16$SharePresenter$6(v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
