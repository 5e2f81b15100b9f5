// Stand-in for blankj utilcode's PhoneUtils: places a call to a number with the phone app.
package com.blankj.utilcode.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

public final class PhoneUtils {
    private PhoneUtils() {
    }

    /**
     * Calls the number straight away when the CALL_PHONE permission is granted; otherwise opens
     * the dialler with the number filled in.
     */
    public static void call(Context context, String phoneNumber) {
        boolean canCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
