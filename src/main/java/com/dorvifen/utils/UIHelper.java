package com.dorvifen.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dorvifen.interfaces.OnSoftKeyboardChangeListener;

/**
 * Screen measures and a soft-keyboard watcher.
 */
public class UIHelper {

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenPixHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Watches the window of the activity behind context. The listener is told each time the
     * keyboard opens or closes; the height is what the keyboard covers of the window.
     */
    public static void observeSoftKeyboard(Context context, final OnSoftKeyboardChangeListener listener) {
        if (!(context instanceof Activity)) {
            return;
        }
        final View decorView = ((Activity) context).getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int previousKeyboardHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.bottom - rect.top;
                int height = decorView.getHeight();
                int keyboardHeight = height - rect.bottom;
                if (previousKeyboardHeight != keyboardHeight) {
                    // More than a quarter of the window hidden counts as the keyboard; less is
                    // the navigation bar.
                    boolean visible = (double) displayHeight / height < 0.75;
                    listener.onSoftKeyBoardChange(keyboardHeight, visible);
                }
                previousKeyboardHeight = keyboardHeight;
            }
        });
    }
}
