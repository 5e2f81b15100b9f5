// Stand-in for AndPermission: one runtime permission request; start() reports the granted
// permissions to onGranted when all are held, otherwise the refused ones to onDenied.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionRequest {
    private final Context context;
    private final String[] permissions;
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    PermissionRequest(Context context, String[] permissions) {
        this.context = context;
        this.permissions = permissions.clone();
    }

    public PermissionRequest onGranted(Action<List<String>> action) {
        this.granted = action;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> action) {
        this.denied = action;
        return this;
    }

    public void start() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            report(new int[0], new String[0]);
            return;
        }
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(PermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        intent.putExtra(PermissionActivity.EXTRA_REQUEST, PermissionActivity.register(this));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Called with the system's answer for the permissions that were asked (none if all were held). */
    void report(int[] results, String[] asked) {
        List<String> refused = new ArrayList<>();
        for (String permission : permissions) {
            int i = Arrays.asList(asked).indexOf(permission);
            boolean ok = i >= 0 && i < results.length
                    ? results[i] == PackageManager.PERMISSION_GRANTED
                    : ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
            if (!ok) {
                refused.add(permission);
            }
        }
        if (refused.isEmpty()) {
            if (granted != null) granted.onAction(Arrays.asList(permissions));
        } else if (denied != null) {
            denied.onAction(refused);
        }
    }
}
