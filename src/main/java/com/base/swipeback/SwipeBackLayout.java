/*
 * Lets a page be dragged off to the right from its left edge, and finishes its activity once the
 * page is fully off. SwipeBackActivity creates one in onCreate and calls attachToActivity in
 * onPostCreate, which moves the decor's first child in as the only draggable content. Touch events
 * go to a ViewDragHelper. Its DragCallback captures that content, clamps it between 0 and its
 * width, and records the moved fraction in scrollPercent, which drawChild uses for the shadow. On
 * release the helper settles the page at 0 or at full width, driven frame by frame from
 * computeScroll.
 */
package com.base.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's content so that dragging from the left edge slides the page away and, past a
 * third of the width (or with a quick fling), finishes the activity. The edge is ViewDragHelper's
 * own (20dp). The gesture can be switched
 * off per screen with setEnableGesture(false).
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * With no fling, a release past this fraction of the width lets the page leave: 400px dragged
     * on a 1080px page is 0.37, so it slides out.
     */
    private static final float FINISH_FRACTION = 1f / 3f;
    /**
     * Shadow alpha at the start of a drag, before it fades with scrollPercent.
     */
    private static final int SCRIM_ALPHA = 0x99;

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View content;
    private boolean enableGesture = true;
    /**
     * Fraction of the width the content has moved, from 0 at rest to 1 when fully off; written by
     * onViewPositionChanged and read by drawChild and onViewReleased.
     */
    private float scrollPercent;
    /**
     * Set once finish() has been called, so that later position changes during the settle do not
     * call it again.
     */
    private boolean finishing;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 400dp per second to pixels. The helper reports slower releases as zero
        // velocity, so they fall to the distance rule in onViewReleased.
        dragHelper.setMinVelocity(400 * density);
    }

    /** Turns the edge-drag gesture on or off. */
    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /** Moves the activity's decor content into this layout. Called once, after onCreate. */
    public void attachToActivity(Activity activity) {
        // A second call is ignored, so the content is moved only once.
        if (this.activity != null) {
            return;
        }
        this.activity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // With no decor child, content stays null, and the touch methods below then pass every
        // event on.
        if (decor.getChildCount() == 0) {
            return;
        }
        View decorChild = decor.getChildAt(0);
        // Gives the moving page the theme's window background when it has none of its own, so it
        // stays opaque as it slides.
        if (background != 0 && decorChild.getBackground() == null) {
            decorChild.setBackgroundResource(background);
        }
        // The child must leave the decor before addView, since a view can have only one parent;
        // this layout then takes its place in the decor.
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableGesture || content == null) {
            return false;
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            // A pointer the helper never saw going down; the event is simply not intercepted.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the rest of the gesture, so the helper sees every move and up
        // event.
        if (!enableGesture || content == null) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling advances the settle animation started in onViewReleased, and another
        // frame is requested while it runs.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // For example, halfway across (scrollPercent 0.5) the alpha is 0x99 × 0.5 = 76. The clip
        // keeps the shade to the strip left of the page.
        if (child == content && scrollPercent > 0 && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            // Darkens the uncovered strip on the left, fading as the page leaves.
            int alpha = (int) (SCRIM_ALPHA * (1 - scrollPercent));
            canvas.save();
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            canvas.drawColor(Color.argb(alpha, 0, 0, 0));
            canvas.restore();
        }
        return result;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only a drag that began at the left edge may move the content.
            return child == content && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper start a horizontal drag even when the touch lands on
            // a clickable child.
            return child == content ? 1 : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the page between 0 and its width: a left of -30 becomes 0, and 1200 on a
            // 1080px page becomes 1080.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Math.max(1, …) avoids dividing by zero before the content has a width. A value of 1
            // means the page is fully off, and that is when the activity finishes with no exit
            // animation.
            scrollPercent = Math.abs((float) left / Math.max(1, content.getWidth()));
            invalidate();
            if (scrollPercent >= 1 && !finishing && activity != null && !activity.isFinishing()) {
                finishing = true;
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            // A rightward fling leaves and a leftward one returns; only a release with zero
            // velocity is decided by distance.
            boolean leave = xvel > 0 || (xvel == 0 && scrollPercent > FINISH_FRACTION);
            dragHelper.settleCapturedViewAt(leave ? width : 0, 0);
            invalidate();
        }
    }
}
