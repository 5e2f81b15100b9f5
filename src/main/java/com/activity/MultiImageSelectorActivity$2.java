package com.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MultiImageSelectorActivity$2 implements View.OnClickListener {
    final  MultiImageSelectorActivity activity;

    MultiImageSelectorActivity$2(MultiImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    // The enter and exit calls bracket the handler so the click is traced; finish() closes the
    // selector between them.
    NBSEventTraceEngine.onClickEventEnter(v,this);
        activity.finish();
    NBSEventTraceEngine.onClickEventExit();
    }
}
