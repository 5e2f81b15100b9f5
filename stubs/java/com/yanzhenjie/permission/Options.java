// Stand-in for AndPermission: what AndPermission.with(..) gives; runtime() starts a runtime
// permission request.
package com.yanzhenjie.permission;

import android.content.Context;

public final class Options {
    private final Context context;

    Options(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("No context to ask permissions from");
        }
        this.context = context;
    }

    public RuntimeOption runtime() {
        return new RuntimeOption(context);
    }
}
