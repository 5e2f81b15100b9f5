// Stand-in for ru.noties.scrollable's ScrollableLayout: a FrameLayout that scrolls itself up by
// at most maxScroll px (a collapsing header) before the inner content scrolls.
//
// Children are placed as in a FrameLayout (typically: a header of height H at the top, a tab bar
// with top margin H, and a pager with top margin H + tab height); children whose height is
// match_parent are made maxScroll px taller, so they fill the screen once the header is scrolled
// away. maxScroll is the attribute app:scrollable_maxScroll, or else the first child's height.
// A drag upwards scrolls the layout until maxScroll; a drag downwards scrolls it back once the
// CanScrollVerticallyDelegate says the content is at its top. A fling that reaches maxScroll
// hands what is left of it to the OnFlingOverListener. A child asking for a rectangle on screen
// (requestRectangleOnScreen) scrolls the header away as far as that needs.
package ru.noties.scrollable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import org.obvaren.ihuihao.R;

public class ScrollableLayout extends FrameLayout {
    private int maxScrollAttr = -1;
    private int maxScroll;
    private CanScrollVerticallyDelegate canScrollDelegate;
    private OnFlingOverListener flingOverListener;
    private OnScrollChangedListener scrollChangedListener;

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker velocity;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean flingHandedOver;
    private long flingStart;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollableLayout, defStyleAttr, 0);
            maxScrollAttr = a.getDimensionPixelSize(R.styleable.ScrollableLayout_scrollable_maxScroll, -1);
            a.recycle();
        }
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        setVerticalScrollBarEnabled(false);
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        this.canScrollDelegate = delegate;
    }

    public void setOnFlingOverListener(OnFlingOverListener listener) {
        this.flingOverListener = listener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    public int getMaxScrollY() {
        return maxScroll;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (maxScrollAttr >= 0) {
            maxScroll = maxScrollAttr;
        } else {
            maxScroll = getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
        }
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || lp.height != LayoutParams.MATCH_PARENT) {
                continue;
            }
            int childHeight = Math.max(0, height + maxScroll - lp.topMargin - lp.bottomMargin
                    - getPaddingTop() - getPaddingBottom());
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        if (getScrollY() > maxScroll) {
            scrollTo(0, maxScroll);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, maxScroll)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(t, oldt, maxScroll);
        }
    }

    /**
     * As a scrolling parent does: scrolls the header away (up to maxScroll) as far as needed to
     * bring a child's rectangle inside this layout, or back to show a rectangle above its top.
     */
    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        int top = child.getTop() - child.getScrollY() + rect.top - getScrollY();
        int bottom = top + rect.height();
        int dy = 0;
        if (bottom > getHeight()) {
            dy = Math.min(bottom - getHeight(), top);
        } else if (top < 0) {
            dy = top;
        }
        int old = getScrollY();
        scrollTo(0, old + dy);
        return getScrollY() != old;
    }

    private boolean contentCanScroll(int direction) {
        return canScrollDelegate != null && canScrollDelegate.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                trackVelocity(ev, true);
                break;
            case MotionEvent.ACTION_MOVE: {
                trackVelocity(ev, false);
                float dy = downY - ev.getY();
                float dx = downX - ev.getX();
                if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    boolean up = dy > 0;
                    if ((up && getScrollY() < maxScroll) || (!up && getScrollY() > 0 && !contentCanScroll(-1))) {
                        dragging = true;
                        lastY = ev.getY();
                        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                recycleVelocity();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                trackVelocity(ev, true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                trackVelocity(ev, false);
                if (!dragging && Math.abs(downY - ev.getY()) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (dragging) {
                    int dy = Math.round(lastY - ev.getY());
                    lastY = ev.getY();
                    scrollTo(0, getScrollY() + dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging && velocity != null) {
                    velocity.computeCurrentVelocity(1000, maxFling);
                    int vy = (int) velocity.getYVelocity();
                    if (Math.abs(vy) > minFling) {
                        fling(-vy);
                    }
                }
                dragging = false;
                recycleVelocity();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                recycleVelocity();
                return true;
            default:
                return true;
        }
    }

    /** Flings the layout; velocityY > 0 scrolls towards maxScroll. */
    private void fling(int velocityY) {
        flingHandedOver = false;
        flingStart = AnimationUtils.currentAnimationTimeMillis();
        // Upwards the fling may run past maxScroll: what lies beyond is handed to the content.
        int maxY = velocityY > 0 ? Integer.MAX_VALUE / 2 : maxScroll;
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, maxY);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            if (y >= maxScroll && scroller.getFinalY() > maxScroll && !flingHandedOver) {
                flingHandedOver = true;
                int left = scroller.getFinalY() - Math.max(y, maxScroll);
                long timeLeft = Math.max(0, scroller.getDuration() - (AnimationUtils.currentAnimationTimeMillis() - flingStart));
                scroller.abortAnimation();
                scrollTo(0, maxScroll);
                if (flingOverListener != null && left > 0) {
                    flingOverListener.onFlingOver(left, timeLeft);
                }
                return;
            }
            scrollTo(0, y);
            postInvalidateOnAnimation();
        }
    }

    private void trackVelocity(MotionEvent ev, boolean reset) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        } else if (reset) {
            velocity.clear();
        }
        velocity.addMovement(ev);
    }

    private void recycleVelocity() {
        if (velocity != null) {
            velocity.recycle();
            velocity = null;
        }
    }
}
