/*
 * Maps an alert's gravity to its enter or exit animation resource, with a slide for BOTTOM, a fade
 * for CENTER, and -1 for any other gravity.
 */
package com.view.alertview;

import android.view.Gravity;

import org.obvaren.ihuihao.R;

public class AlertAnimateUtil {

    private static final int INVALID = -1;

    static int getAnimationResource(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;

            case Gravity.CENTER:
                return isInAnimation ? R.anim.fade_in_center : R.anim.fade_out_center;

            default:
                return INVALID;
        }
    }
}
