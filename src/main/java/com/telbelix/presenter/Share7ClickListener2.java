package com.telbelix.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Forwards a click to SharePresenter$7's _lambda$onSuccess$20$SharePresenter$7, wrapped in NBS
 * click trace enter and exit.
 */
@NBSInstrumented
final class Share7ClickListener2 implements View.OnClickListener{

    private final SharePresenter$7 presenter;

    Share7ClickListener2(SharePresenter$7 presenter){
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v){
        NBSEventTraceEngine.onClickEventEnter(v, this);
        presenter._lambda$onSuccess$20$SharePresenter$7(v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
