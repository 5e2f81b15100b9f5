package com.telbelix.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Forwards a click to SharePresenter$9's _lambda$onSuccess$22$SharePresenter$9, wrapped in NBS
 * click trace enter and exit.
 */
@NBSInstrumented
final class Share9ClickListener0 implements View.OnClickListener{

    private final SharePresenter$9 presenter;

    Share9ClickListener0(SharePresenter$9 presenter){
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v){
        NBSEventTraceEngine.onClickEventEnter(v, this);
        presenter._lambda$onSuccess$22$SharePresenter$9(v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
