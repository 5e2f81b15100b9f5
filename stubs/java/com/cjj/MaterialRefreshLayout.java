// Stand-in for MaterialRefreshLayout (com.cjj): wraps one scrolling view. Pulling the content down
// while it is at its top, past a threshold, starts a refresh: a spinner shows above the content
// and the listener's onRefresh runs until finishRefresh(). With setLoadMore(true), pulling up
// while the content is at its end does the same below it with onRefreshLoadMore and
// finishRefreshLoadMore(). autoRefresh() starts a refresh without a pull.
package com.cjj;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

public class MaterialRefreshLayout extends FrameLayout {
    private static final int HEADER_DP = 64;
    private static final int ANIMATION_MS = 250;

    private MaterialRefreshListener listener;
    private boolean loadMoreEnabled;
    private boolean refreshing;
    private boolean loadingMore;

    private FrameLayout header;
    private FrameLayout footer;
    private View content;
    private final int barHeight;
    private final int touchSlop;

    private float downY;
    private float downX;
    private int pullDirection;   // 1: pulling down (refresh), -1: pulling up (load more), 0: none
    private ValueAnimator animator;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads none of the layout attributes that the library's MaterialRefreshLayout takes from
     * attrs, such as wave, overlay or progress colours; here they only reach FrameLayout.
     */
    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = Math.round(HEADER_DP * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    /** Whether pulling up at the end of the content loads more. */
    public void setLoadMore(boolean loadMore) {
        this.loadMoreEnabled = loadMore;
    }

    /** Shows the refresh spinner and calls onRefresh, as if the user had pulled. */
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && !loadingMore) {
                    ensureBars();
                    startRefresh();
                }
            }
        });
    }

    /** The refresh is over: the spinner goes and the content slides back. */
    public void finishRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshing) {
                    refreshing = false;
                    slideTo(0);
                }
            }
        });
    }

    /** Loading more is over: the spinner goes and the content slides back. */
    public void finishRefreshLoadMore() {
        post(new Runnable() {
            @Override
            public void run() {
                if (loadingMore) {
                    loadingMore = false;
                    slideTo(0);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureBars();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureBars();
    }

    private void ensureBars() {
        if (header != null) {
            return;
        }
        for (int i = 0; i < getChildCount() && content == null; i++) {
            content = getChildAt(i);
        }
        header = newBar(Gravity.TOP);
        footer = newBar(Gravity.BOTTOM);
        // Behind the content, which slides away to uncover them.
        addView(header, 0);
        addView(footer, 0);
    }

    /**
     * Each bar is only an indeterminate ProgressBar that fades and scales in with the pull, unlike
     * the library, which draws a wave header with a circular progress.
     */
    private FrameLayout newBar(int gravity) {
        FrameLayout bar = new FrameLayout(getContext());
        ProgressBar spinner = new ProgressBar(getContext());
        spinner.setIndeterminate(true);
        int size = barHeight * 5 / 8;
        bar.addView(spinner, new LayoutParams(size, size, Gravity.CENTER));
        bar.setVisibility(INVISIBLE);
        bar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, gravity));
        return bar;
    }

    private View scrollingView() {
        View found = findScrolling(content);
        return found != null ? found : content;
    }

    private static View findScrolling(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof android.support.v7.widget.RecyclerView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof android.support.v4.widget.NestedScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrolling(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    View scrolling = scrollingView();
                    if (dy > 0 && !scrolling.canScrollVertically(-1)) {
                        pullDirection = 1;
                    } else if (dy < 0 && loadMoreEnabled && !scrolling.canScrollVertically(1)) {
                        pullDirection = -1;
                    }
                    if (pullDirection != 0) {
                        downY = ev.getY();
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullDirection == 0 || content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float dy = (ev.getY() - downY) / 2f;
                float max = barHeight * 2f;
                float offset = pullDirection > 0 ? Math.max(0, Math.min(dy, max)) : Math.min(0, Math.max(dy, -max));
                showOffset(offset);
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float offset = content.getTranslationY();
                if (pullDirection > 0 && offset >= barHeight) {
                    startRefresh();
                } else if (pullDirection < 0 && -offset >= barHeight) {
                    startLoadMore();
                } else {
                    slideTo(0);
                }
                pullDirection = 0;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                slideTo(0);
                pullDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        slideTo(barHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loadingMore = true;
        slideTo(-barHeight);
        if (listener != null) {
            listener.onRefreshLoadMore(this);
        }
    }

    private void showOffset(float offset) {
        content.setTranslationY(offset);
        float shown = Math.min(1f, Math.abs(offset) / barHeight);
        header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        View bar = offset > 0 ? header : footer;
        bar.setAlpha(shown);
        bar.setScaleX(shown);
        bar.setScaleY(shown);
    }

    private void slideTo(float target) {
        if (content == null) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(content.getTranslationY(), target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                showOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
