// Stand-in for AndPermission: names the runtime permissions to ask for.
package com.yanzhenjie.permission;

import android.content.Context;

public final class RuntimeOption {
    private final Context context;

    RuntimeOption(Context context) {
        this.context = context;
    }

    public PermissionRequest permission(String... permissions) {
        return new PermissionRequest(context, permissions);
    }
}
