// Stand-in for AndPermission (com.yanzhenjie.permission): asks Android for runtime permissions and
// reports the outcome, as in with(host).runtime().permission(..).onGranted(..).onDenied(..).start().
// Permissions already held are reported at once; otherwise PermissionActivity (an invisible
// screen, declared in the manifest) shows the system prompt and reports the answer.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

public final class AndPermission {
    private AndPermission() {
    }

    public static Options with(Context context) {
        return new Options(context);
    }

    public static Options with(Activity activity) {
        return new Options(activity);
    }

    public static Options with(android.support.v4.app.Fragment fragment) {
        return new Options(fragment.getActivity() != null ? fragment.getActivity() : fragment.getContext());
    }

    public static Options with(android.app.Fragment fragment) {
        return new Options(fragment.getActivity());
    }
}
