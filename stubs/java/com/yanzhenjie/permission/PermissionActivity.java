// Stand-in for AndPermission's invisible permission screen: shows the system permission prompt
// for the permissions it is given, hands the answer back to the PermissionRequest and closes.
// Needs a manifest entry with a translucent theme, e.g.
// <activity android:name="com.yanzhenjie.permission.PermissionActivity"
//     android:theme="@android:style/Theme.Translucent.NoTitleBar" />
package com.yanzhenjie.permission;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

public class PermissionActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_REQUEST = "request";

    private static final SparseArray<PermissionRequest> PENDING = new SparseArray<>();
    private static int nextId = 1;

    private String[] permissions;
    private PermissionRequest request;

    static synchronized int register(PermissionRequest request) {
        int id = nextId++;
        PENDING.put(id, request);
        return id;
    }

    private static synchronized PermissionRequest take(int id) {
        PermissionRequest request = PENDING.get(id);
        PENDING.remove(id);
        return request;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        request = take(getIntent().getIntExtra(EXTRA_REQUEST, 0));
        if (permissions == null || permissions.length == 0 || request == null) {
            finish();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, 1);
        } else {
            done(new int[0]);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
        permissions = asked;
        done(results);
    }

    private void done(int[] results) {
        PermissionRequest r = request;
        request = null;
        finish();
        overridePendingTransition(0, 0);
        if (r != null) {
            r.report(results, permissions);
        }
    }
}
