/*
 * onScrollChanged is overridden to pass each change of scroll position on to the one
 * ScrollViewListener set with setScrollViewListener.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position (e.g. to fade a toolbar in as the page scrolls).
 */
public class RecycerScrollView extends ScrollView {

    private ScrollViewListener mScrollViewListener;

    public RecycerScrollView(Context context) {
        super(context);
    }

    public RecycerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        mScrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // ScrollView handles the change first, then the listener hears of it.
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, the view just scrolls.
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * x and y are the new scroll offsets, and oldx and oldy the previous ones, in pixels.
     */
    public interface ScrollViewListener {
        void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
