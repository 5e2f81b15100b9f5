/*
 * rebuild makes a child view for every adapter item and adds them in order. onMeasure sizes them,
 * and onLayout places them side by side. mOffset is how far the row has scrolled, kept between 0
 * and mMaxOffset, and every child is placed shifted left by it. The GestureDetector turns drags
 * into scrollTo calls. Flings go to the Scroller, which computeScroll reads on each frame. Any
 * change in the adapter's data rebuilds all the children.
 */
package com.custom;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out in one row that scrolls sideways (drag and fling), e.g. the pictures picked for
 * a post. Every item of the adapter is made at once, so it suits short lists. A tap on an item
 * goes to the OnItemClickListener.
 */
public class HorizontialListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Pixels scrolled from the start of the row. It is read by positionChildren and kept in range
     * by scrollTo and onLayout.
     */
    private int mOffset;
    /**
     * The largest scroll allowed. onLayout sets it from the total width of the row.
     */
    private int mMaxOffset;
    private final Scroller mScroller;
    private final GestureDetector mGesture;
    /**
     * One Rect is reused for hit tests, so no new Rect is made per tap.
     */
    private final Rect mHit = new Rect();

    /**
     * This observer is registered on the current adapter by setAdapter.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontialListView(Context context) {
        this(context, null);
    }

    public HorizontialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a fling that is still running.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Asks the parents not to take over the drag once the row has begun to scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                // distanceX is positive when the finger moves left, so the offset grows and the
                // content follows the finger.
                scrollTo(mOffset + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // velocityX is negated because a leftward swipe (negative velocity) must raise the
                // offset. The fling is bounded to 0..mMaxOffset, and invalidate starts the
                // computeScroll loop.
                mScroller.fling(mOffset, 0, (int) -velocityX, 0, 0, mMaxOffset, 0, 0);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Child index equals adapter position, because rebuild adds exactly one child per
                // item in order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(mHit);
                    if (mHit.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // A new adapter starts at the beginning of the row.
        mOffset = 0;
        rebuild();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < getChildCount()) {
            // The child's left edge is already shifted by -mOffset, so adding mOffset back gives
            // its place in the row. For example, left 50 at offset 100 scrolls to 150, which
            // scrollTo then clamps.
            scrollTo(getChildAt(position).getLeft() + mOffset);
        }
    }

    private void rebuild() {
        // The InLayout methods add and remove children without a layout pass for each one; the
        // single requestLayout below follows.
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // No view is recycled: each item gets a fresh view each rebuild.
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Items with no params of their own are as wide as their content and as tall
                    // as the row.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Children may be at most the parent's height less padding. When the parent puts no limit
        // on height, neither does this.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom(),
                MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams p = child.getLayoutParams();
            // Only a width fixed in pixels is exact. MATCH_PARENT and WRAP_CONTENT both measure
            // unspecified, so the child takes its natural width.
            int childWidthSpec = p != null && p.width > 0 ? MeasureSpec.makeMeasureSpec(p.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int spec = p != null && p.height > 0 ? MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY) : childHeightSpec;
            child.measure(childWidthSpec, spec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        height += getPaddingTop() + getPaddingBottom();
        // The width comes from the parent's spec. The height is the tallest child plus padding,
        // resolved against the spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int total = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            total += getChildAt(i).getMeasuredWidth();
        }
        // For example, three 120 px children with no padding give 360. In a 300 px view,
        // mMaxOffset is 60; when the row fits, it is 0.
        mMaxOffset = Math.max(0, total - (right - left));
        // The offset is clamped again, since the data or the size may have shrunk the range.
        mOffset = Math.max(0, Math.min(mOffset, mMaxOffset));
        positionChildren();
    }

    private void positionChildren() {
        int x = getPaddingLeft() - mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        invalidate();
    }

    private void scrollTo(int offset) {
        // Every scroll path goes through here, so the offset never leaves 0..mMaxOffset.
        mOffset = Math.max(0, Math.min(offset, mMaxOffset));
        positionChildren();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset stays true while a fling runs; postInvalidate asks for the next
        // frame so the loop goes on.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX());
            postInvalidate();
        }
    }

    /**
     * The row takes every touch itself: it scrolls, and taps go to the item clicked.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onDown returns true, so the detector claims the gesture and keeps getting the rest of
        // the events.
        return mGesture.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
