/*
 * Draws a vertical wheel of adapter items on a canvas. The current item sits on the middle row
 * between two divider lines, and the other rows fade with distance from it. Touch goes through a
 * GestureDetector: drags call moveBy directly, flings start the Scroller, and computeScroll feeds
 * the scroller's progress into moveBy. moveBy keeps mOffset within half an item of rest by
 * changing the current item each time the offset crosses a half-item, and reports each change to
 * the listeners. When touch or the scroller ends, settle animates the remaining offset back to
 * zero.
 */
package com.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.view.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：a column of items turned by dragging or flinging; it settles with one item in the
 * middle row, the current item. Changes of the current item go to the OnWheelChangedListeners.
 */
public class WheelView extends View {

    private ArrayWheelAdapter<?> mAdapter;
    private int mVisibleItems = 5;
    private int mCurrent;
    /** How far the items are moved from rest, in px (positive: moved down). */
    private float mOffset;
    /**
     * The scroller position already applied by moveBy, so computeScroll passes only the difference
     * since the last frame. It is reset to 0 before each fling or settle, since both start the
     * scroller at 0.
     */
    private int mLastY;
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final GestureDetector mGesture;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching stops any running fling or settle, so the finger takes over.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Stops a scrolling parent from taking the drag away once the wheel is moving.
                getParent().requestDisallowInterceptTouchEvent(true);
                // distanceY is the last position minus the current one, so it is negated: dragging
                // the finger down moves the items down.
                moveBy(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastY = 0;
                // Flings from 0 with almost unbounded limits. moveBy's clamp at the first or last
                // item stops the scroller there.
                mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        mScroller.forceFinished(true);
        mOffset = 0;
        int count = getCount();
        // Keeps the current index inside the new adapter: current 7 with 5 items becomes 4, and an
        // empty adapter gives 0. Listeners are not told of this change.
        if (mCurrent >= count) {
            mCurrent = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public ArrayWheelAdapter<?> getViewAdapter() {
        return mAdapter;
    }

    public void setVisibleItems(int count) {
        mVisibleItems = Math.max(1, count);
        requestLayout();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setCurrentItem(int index) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        mScroller.forceFinished(true);
        mOffset = 0;
        // Clamps the index into 0..count-1, and setCurrent notifies listeners only if the index
        // actually changes.
        setCurrent(Math.max(0, Math.min(index, count - 1)));
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.remove(listener);
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int itemHeight() {
        // Row height is 2.4 times the text size. For example, 16sp at density 2 gives 32 px text
        // and 76 px rows (76.8 truncated).
        return (int) (mTextPaint.getTextSize() * 2.4f);
    }

    private void setCurrent(int index) {
        if (index != mCurrent) {
            int old = mCurrent;
            mCurrent = index;
            // Iterates over a copy, so a listener may add or remove listeners during its callback.
            for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    /**
     * Moves the items by dy px; crossing half an item makes the next one current. The first and
     * last item can be pulled only a little past the middle.
     */
    private void moveBy(float dy) {
        int h = itemHeight();
        int count = getCount();
        if (count == 0) {
            return;
        }
        mOffset += dy;
        int index = mCurrent;
        // With h = 76, an offset of +100 exceeds 38, so the previous item becomes current and the
        // offset drops to 24. At index 0 the loop stops, and the offset keeps growing until the
        // clamp below.
        while (mOffset > h / 2f && index > 0) {
            index--;
            mOffset -= h;
        }
        while (mOffset < -h / 2f && index < count - 1) {
            index++;
            mOffset += h;
        }
        // At the first or last item the offset is held within a third of a row (about 25.3 px for
        // h = 76), and any fling is stopped there.
        float limit = h / 3f;
        if ((index == 0 && mOffset > limit) || (index == count - 1 && mOffset < -limit)) {
            mOffset = Math.max(-limit, Math.min(limit, mOffset));
            mScroller.forceFinished(true);
        }
        setCurrent(index);
        invalidate();
    }

    private void settle() {
        if (Math.abs(mOffset) >= 1) {
            mLastY = 0;
            // Scrolls by the negated offset over 200 ms to bring the items back to rest. An offset
            // under 1 px is simply zeroed instead.
            mScroller.startScroll(0, 0, 0, (int) -mOffset, 200);
            invalidate();
        } else if (mOffset != 0) {
            mOffset = 0;
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            moveBy(y - mLastY);
            mLastY = y;
            // When a fling ends, settle starts the return to rest. When that settle scroll ends,
            // the next settle call clears the leftover fraction below 1 px.
            if (mScroller.isFinished()) {
                settle();
            }
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getCount() == 0) {
            return false;
        }
        boolean handled = mGesture.onTouchEvent(event);
        int action = event.getActionMasked();
        // On release, settles only when no fling is running. Otherwise computeScroll settles when
        // the fling finishes.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            settle();
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for mVisibleItems rows plus padding, and resolveSize lets the parent's
        // limit win. The width takes the default size offered by the parent.
        int height = itemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, mLinePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, mLinePaint);
        if (count == 0) {
            return;
        }
        // Rows to draw on each side of the middle, plus one so rows sliding in at the edges are
        // drawn. A 380 px view with 76 px rows gives 380/76/2+1 = 3.
        int half = getHeight() / h / 2 + 1;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shift that centres the glyph box of the text vertically on y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = -half; i <= half; i++) {
            int index = mCurrent + i;
            if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * h + mOffset;
            // Alpha falls from 255 at the middle row to 76 at the edge: 255 × (1 − 0.7) = 76.5,
            // truncated to 76.
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            mTextPaint.setColor(Color.argb((int) (255 * (1f - 0.7f * distance)), 0x33, 0x33, 0x33));
            CharSequence text = mAdapter.getItemText(index);
            // Long texts are cut with an ellipsis to fit the width inside the padding.
            String shown = TextUtils.ellipsize(text == null ? "" : text, mTextPaint,
                    getWidth() - getPaddingLeft() - getPaddingRight(), TextUtils.TruncateAt.END).toString();
            canvas.drawText(shown, centerX, y + baseline, mTextPaint);
        }
    }
}
