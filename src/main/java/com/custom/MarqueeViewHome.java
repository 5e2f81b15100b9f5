/*
 * startWithList replaces all children with one single-line TextView per title. ViewFlipper shows
 * them one at a time and, when there are two or more, flips every INTERVAL_MS. Each flip uses the
 * slide animations set in the constructor: the new title rises from below while the old one leaves
 * upward. Each view's click listener keeps its own item and passes that item's data_id on.
 */
package com.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.entity.HomeNewEntity;

import java.util.List;

/**
 * 首页滚动头条：shows the titles of a section one at a time, each scrolling up into place every
 * few seconds. A tap reports the data_id of the title on show.
 */
public class MarqueeViewHome extends ViewFlipper {

    /**
     * Time each title stays shown, in milliseconds.
     */
    private static final int INTERVAL_MS = 3000;
    /**
     * Length of each slide, in milliseconds.
     */
    private static final int ANIM_MS = 500;

    private OnItemClickLitener mOnItemClickLitener;

    public MarqueeViewHome(Context context) {
        this(context, null);
    }

    public MarqueeViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        // The incoming title starts one full height below its place and slides up to it.
        setInAnimation(slide(1f, 0f));
        // The outgoing title slides up by one full height, out of the top.
        setOutAnimation(slide(0f, -1f));
    }

    public void startWithList(List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> list) {
        // Flipping is stopped before the old titles are removed, so no flip runs on a half-built
        // list.
        stopFlipping();
        removeAllViews();
        if (list == null) {
            // A null list leaves the view empty and still.
            return;
        }
        for (final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item : list) {
            TextView view = new TextView(getContext());
            view.setText(item.getTitle());
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTextColor(Color.parseColor("#333333"));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setOnClickListener(v -> {
                if (mOnItemClickLitener != null) {
                    // The listener is read at tap time, so it can be set before or after
                    // startWithList.
                    mOnItemClickLitener.onItemClick(item.getData_id());
                }
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single title stays in place without animating.
        if (list.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    private static Animation slide(float fromY, float toY) {
        // X never moves. Y goes from fromY to toY, given as fractions of the view's own height.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(ANIM_MS);
        return anim;
    }

    public interface OnItemClickLitener {
        /**
         * data_id of the title that was tapped.
         */
        void onItemClick(String id);
    }
}
