/*
 * Shows a picture fitted and centred in the view and lets the user zoom and pan it. Two matrices
 * are kept. mBase fits the picture into the view, and fit() rebuilds it whenever the picture or
 * the view's frame changes. mSupp holds the user's zoom and pan on top of that fit. Gesture
 * callbacks change only mSupp and then call apply(), which pulls the picture back over the view
 * and sets mBase followed by mSupp as the image matrix. Because the zoom lives only in mSupp, a
 * scale of 1 there means fitted, and the zoom and drag checks read that scale.
 */
package com.custom.photoView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 图片预览：an ImageView whose picture fits the view and can be zoomed (pinch, or double tap to
 * switch between fitted and 2.5x) and dragged while zoomed. A single tap on the picture goes to
 * the OnPhotoTapListener with the tap's position on the picture (0..1 on each axis).
 */
public class PhotoView extends ImageView {

    /**
     * Upper bound on the zoom held in mSupp; the lower bound is 1, the fitted size.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    /**
     * mBase maps the picture into the view; mSupp is the user's zoom and pan, applied after it.
     */
    private final Matrix mBase = new Matrix();
    private final Matrix mSupp = new Matrix();
    /**
     * mDraw and mRect are scratch objects that every displayRect() and apply() call fills again.
     */
    private final Matrix mDraw = new Matrix();
    private final RectF mRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mOnPhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls the superclass directly because this class's own setScaleType ignores every call,
        // and the image matrix is used only in MATRIX mode.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the factor so the total zoom stays within 1..MAX_SCALE. At scale 3, a
                // factor of 1.5 would give 4.5, so it becomes 4/3 and the scale ends at 4. At
                // scale 1.2, a factor of 0.5 becomes 1/1.2, which returns to fitted.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < 1f) {
                    factor = 1f / scale;
                }
                mSupp.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging moves only a zoomed picture; the distances are old position minus new,
                // so they are negated to follow the finger.
                if (getScale() > 1f) {
                    mSupp.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // From any zoom above 1 a double tap returns to fitted; when fitted it zooms to
                // 2.5x about the tap point, and apply() then recentres or clamps the result.
                if (getScale() > 1f) {
                    mSupp.reset();
                } else {
                    mSupp.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The position is measured against the picture as drawn now: a picture drawn from
                // x 100 with width 800, tapped at x 500, gives 0.5. A tap outside the picture, or
                // one with no listener set, falls back to the view's ordinary click.
                RectF rect = displayRect();
                if (mOnPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    mOnPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                    return true;
                }
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mOnPhotoTapListener = listener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The view places the picture itself.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mSupp == null) {
            // Called by ImageView's constructor, before this view is set up.
            return;
        }
        mSupp.reset();
        fit();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Refits only when the frame really changed, because the fit depends on the view's size.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            fit();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // While zoomed the picture keeps the drag; fitted, a pager around it may take the swipe.
        getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        return true;
    }

    /**
     * Fits the picture into the view, centred (the zoom stays on top of this).
     */
    private void fit() {
        // The sizes exclude padding. With no picture, no size yet, or a picture without an
        // intrinsic size, mBase stays the identity.
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        mBase.reset();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // CENTER keeps the aspect ratio: a 400x200 picture in a 1000x800 area scales by 2.5 to
            // 1000x500 and moves down 150.
            mBase.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * Keeps the zoomed picture over the view (no empty border while it is larger) and draws it.
     */
    private void apply() {
        RectF rect = displayRect();
        if (rect != null) {
            int vw = getWidth(), vh = getHeight();
            float dx = 0, dy = 0;
            // Each axis is handled alike. A picture no larger than the view is centred: width 800
            // at left 50 in a 1000 view moves by 50 to left 100. A larger picture moves only when
            // one of its edges has pulled inside the view, and just far enough to close the gap.
            if (rect.width() <= vw) {
                dx = (vw - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < vw) {
                dx = vw - rect.right;
            }
            if (rect.height() <= vh) {
                dy = (vh - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < vh) {
                dy = vh - rect.bottom;
            }
            // The correction goes into mSupp, so it carries over into later gestures.
            mSupp.postTranslate(dx, dy);
        }
        mDraw.set(mBase);
        mDraw.postConcat(mSupp);
        setImageMatrix(mDraw);
    }

    private RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // Returns the shared mRect, which the next call overwrites, so callers must use it at
        // once.
        mDraw.set(mBase);
        mDraw.postConcat(mSupp);
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDraw.mapRect(mRect);
        return mRect;
    }

    private float getScale() {
        // Only mSupp's x scale is read; every zoom here scales both axes alike, so it stands for
        // the zoom over the fitted size.
        float[] values = new float[9];
        mSupp.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public interface OnPhotoTapListener {
        /**
         * x and y are the tap's position on the picture, from 0 to 1.
         */
        void onPhotoTap(View view, float x, float y);
    }
}
