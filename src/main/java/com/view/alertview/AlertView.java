/*
 * Builds a choice dialog entirely in code. A white, rounded, vertical LinearLayout holds an
 * optional title line and message line, then one tappable row per item, all inside a Dialog with a
 * transparent frame style. Items are numbered in order, destructive first and then others,
 * starting at 0, while every cancel row reports CANCELPOSITION. show() opens the dialog and, when
 * AlertAnimateUtil returns an animation resource for the style's gravity, animates the content.
 * Any row tap dismisses the dialog before notifying the listener.
 */
package com.view.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * 选择框：a list of choices with an optional title and message, and cancel buttons, shown in the
 * middle of the screen (Style.Alert) or as a sheet at the bottom (Style.ActionSheet). A tap
 * closes it and reports the choice to the OnItemClickListener.
 */
public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    /**
     * Passed to the listener for cancel and for every entry of cancels, so these rows cannot be
     * told apart by position.
     */
    public static final int CANCELPOSITION = -1;

    private final Context mContext;
    private final Style mStyle;
    private final OnItemClickListener mListener;
    private final Dialog mDialog;
    private final LinearLayout mContent;

    /**
     * @param destructive the first items, counted from 0
     * @param others      further items, counted on after destructive
     * @param cancels     cancel buttons at the end, reported as CANCELPOSITION (as is cancel)
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others, String[] cancels,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        mContext = context;
        mStyle = style;
        mListener = onItemClickListener;

        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        mContent.setBackground(bg);

        if (title != null) {
            addText(title, 17, Color.parseColor("#333333"), true, 0, false);
        }
        if (msg != null) {
            addText(msg, 14, Color.parseColor("#666666"), false, 0, false);
        }
        // One running index is shared across destructive and others. With two destructive items
        // and one other, they get 0, 1 and 2.
        int position = 0;
        if (destructive != null) {
            for (String item : destructive) {
                addItem(item, position++, false);
            }
        }
        if (others != null) {
            for (String item : others) {
                addItem(item, position++, false);
            }
        }
        // Cancel rows come last, after the title, message and numbered items, and each reports
        // CANCELPOSITION.
        if (cancel != null) {
            addItem(cancel, CANCELPOSITION, true);
        }
        if (cancels != null) {
            for (String item : cancels) {
                addItem(item, CANCELPOSITION, true);
            }
        }

        mDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout frame = new LinearLayout(context);
        // Alert uses 40dp side margins, so the box floats in the centre. ActionSheet uses 10dp, so
        // it spans almost the full width at the bottom.
        int margin = dp(style == Style.Alert ? 40 : 10);
        frame.setPadding(margin, dp(10), margin, dp(10));
        frame.addView(mContent, params);
        mDialog.setContentView(frame);
        // A touch outside closes the dialog without calling the listener.
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        window.setGravity(gravity());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        mDialog.show();
        int anim = AlertAnimateUtil.getAnimationResource(gravity(), true);
        // A result of 0 or less is taken as no animation for this gravity, so the dialog simply
        // appears.
        if (anim > 0) {
            mContent.startAnimation(AnimationUtils.loadAnimation(mContext, anim));
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    private int gravity() {
        return mStyle == Style.Alert ? Gravity.CENTER : Gravity.BOTTOM;
    }

    private void addItem(String text, final int position, boolean isCancel) {
        // A 1px divider goes before each row unless the layout is still empty. This separates rows
        // from each other and from the title or message.
        if (mContent.getChildCount() > 0) {
            View line = new View(mContext);
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            mContent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView view = addText(text, 16, Color.parseColor(isCancel ? "#999999" : "#333333"), isCancel, dp(48), true);
        // The click handler captures the row's own position, dismisses first and then reports.
        // With a null listener, the tap only closes the dialog.
        view.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onItemClick(AlertView.this, position);
            }
        });
    }

    private TextView addText(String text, int sp, int color, boolean bold, int minHeight, boolean clickable) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(minHeight);
        view.setPadding(dp(12), dp(10), dp(12), dp(10));
        view.setClickable(clickable);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        mContent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, plus 0.5 gives 28 px.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
