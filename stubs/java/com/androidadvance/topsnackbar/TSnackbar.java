// Stand-in for TSnackbar (com.androidadvance.topsnackbar): a one-line message bar that slides in
// at the top of a CoordinatorLayout (or the nearest FrameLayout), stays for its duration, slides
// out and tells its Callback it was dismissed.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final int SHORT_MS = 1500;
    private static final int LONG_MS = 2750;
    private static final int ANIMATION_MS = 250;

    /** Told when the bar has been shown and when it has gone. */
    public static abstract class Callback {
        public static final int DISMISS_EVENT_SWIPE = 0;
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;

        public void onDismissed(TSnackbar snackbar, int event) {
        }

        public void onShown(TSnackbar snackbar) {
        }
    }

    private final ViewGroup parent;
    private final LinearLayout view;
    private final int duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private boolean dismissed;

    /**
     * The bar is built in code with only the message TextView, while TSnackbar's own bar also has
     * an action button.
     */
    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setBackgroundColor(Color.parseColor("#323232"));
        int pad = dp(context, 12);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        TextView textView = new TextView(context);
        textView.setId(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setMaxLines(2);
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(findParent(view), text, duration);
    }

    public static TSnackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /** The bar's root view: a horizontal LinearLayout holding the TextView R.id.snackbar_text. */
    public View getView() {
        return view;
    }

    public TSnackbar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * No queue here: each call adds the view straight to the parent, so two bars on one parent
     * overlap. A second show() of the same bar makes Android throw, as the view already has a
     * parent. TSnackbar's own manager shows one bar at a time and treats a repeated show() as an
     * update.
     */
    public void show() {
        ViewGroup.LayoutParams lp;
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams clp = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            clp.gravity = Gravity.TOP;
            lp = clp;
        } else {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        }
        parent.addView(view, lp);
        view.setVisibility(View.INVISIBLE);
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setTranslationY(-view.getHeight());
                view.setVisibility(View.VISIBLE);
                view.animate().translationY(0).setDuration(ANIMATION_MS).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onShown(TSnackbar.this);
                        }
                        if (duration != LENGTH_INDEFINITE) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hide(Callback.DISMISS_EVENT_TIMEOUT);
                                }
                            }, duration == LENGTH_SHORT ? SHORT_MS : duration == LENGTH_LONG ? LONG_MS : duration);
                        }
                    }
                }).start();
            }
        });
    }

    public void dismiss() {
        hide(Callback.DISMISS_EVENT_MANUAL);
    }

    private void hide(final int event) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        view.animate().translationY(-view.getHeight()).setDuration(ANIMATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                parent.removeView(view);
                if (callback != null) {
                    callback.onDismissed(TSnackbar.this, event);
                }
            }
        }).start();
    }

    /** The view itself or its nearest CoordinatorLayout; failing that the window content frame. */
    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof CoordinatorLayout) {
                return (ViewGroup) current;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                if (fallback == null) {
                    fallback = (ViewGroup) current;
                }
            }
            ViewParent p = current.getParent();
            current = p instanceof View ? (View) p : null;
        }
        if (fallback != null) {
            return fallback;
        }
        throw new IllegalArgumentException("No CoordinatorLayout or FrameLayout above the given view");
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
