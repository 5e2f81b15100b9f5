/*
 * Sizes a SlidingDrawer to the sum of its handle and content along the sliding axis, instead of
 * filling all the space it is offered. The orientation is read once from the android:orientation
 * layout attribute. onMeasure measures the handle first and gives the content at most what
 * remains, using an AT_MOST spec.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * A SlidingDrawer as large as its handle and content (a plain SlidingDrawer fills its parent),
 * so it can sit over the bottom of a map.
 */
public class WrappingSlidingDrawer extends SlidingDrawer {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final boolean mVertical;

    public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrappingSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With no attributes, or with orientation vertical or absent, the drawer counts as
        // vertical.
        mVertical = attrs == null
                || attrs.getAttributeIntValue(ANDROID_NS, "orientation", ORIENTATION_VERTICAL) == ORIENTATION_VERTICAL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        View handle = getHandle();
        View content = getContent();
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);
        if (mVertical) {
            // The content may take at most the offered height minus the handle. For example, 600
            // px offered with a 50 px handle leaves at most 550 px. max(0, …) keeps the spec
            // non-negative when the handle alone is taller.
            int height = heightSize - handle.getMeasuredHeight();
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.AT_MOST));
            heightSize = handle.getMeasuredHeight() + content.getMeasuredHeight();
            widthSize = Math.max(handle.getMeasuredWidth(), content.getMeasuredWidth());
        } else {
            // The horizontal case mirrors the vertical one: the widths add, and the height is the
            // larger of the two.
            int width = widthSize - handle.getMeasuredWidth();
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.AT_MOST), heightMeasureSpec);
            widthSize = handle.getMeasuredWidth() + content.getMeasuredWidth();
            heightSize = Math.max(handle.getMeasuredHeight(), content.getMeasuredHeight());
        }
        setMeasuredDimension(widthSize, heightSize);
    }
}
