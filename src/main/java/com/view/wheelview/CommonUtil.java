package com.view.wheelview;

import android.content.Context;

/**
 * Screen sizes for the wheel dialogs.
 */
public class CommonUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
