/*
 * setImageResources builds the dots and gives the pager an adapter. With more than one picture,
 * that adapter claims Integer.MAX_VALUE pages and maps each one to a picture by position modulo
 * size, so paging wraps around. mNext, posted on mHandler, moves one page on every CYCLE_MS and
 * posts itself again. startCycle (from setImageResources, attach and touch up) starts it, while
 * touch down and detach remove it. Each page change lights the matching dot.
 */
package com.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Map;

/**
 * 轮播图：pictures that page by themselves every few seconds, with a dot per picture. Each
 * picture is a map whose "image" is the url; the listener loads it and gets the taps.
 */
public class ImageCycleViewHome1 extends FrameLayout {

    /**
     * Delay in milliseconds between automatic page changes.
     */
    private static final long CYCLE_MS = 3000;

    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final Handler mHandler = new Handler();
    /**
     * The list is read by the adapter, the dots and mNext, and is replaced on every
     * setImageResources call.
     */
    private ArrayList<Map<String, String>> mData = new ArrayList<>();
    private ImageCycleViewListener mListener;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // With zero or one picture the runnable does nothing and does not post itself again,
            // so the cycle ends.
            if (mData.size() > 1) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
                // It posts itself again, so one chain keeps running until it is removed.
                mHandler.postDelayed(this, CYCLE_MS);
            }
        }
    };

    public ImageCycleViewHome1(Context context) {
        this(context, null);
    }

    public ImageCycleViewHome1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        addView(mDots, dotsParams);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setImageResources(ArrayList<Map<String, String>> list, ImageCycleViewListener listener) {
        // The given list is kept, not copied; null becomes an empty list.
        mData = list == null ? new ArrayList<Map<String, String>>() : list;
        mListener = listener;
        mDots.removeAllViews();
        // Dots are made only when there are at least two pictures.
        for (int i = 0; i < mData.size() && mData.size() > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(7), dp(7));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            mDots.addView(dot, params);
        }
        mPager.setAdapter(new CycleAdapter());
        // Starts far from both ends so it can page either way.
        int start = mData.size() > 1 ? mData.size() * 1000 : 0;
        // For 5 pictures, start is 5000, and 5000 % 5 is 0, so paging begins on the first picture.
        mPager.setCurrentItem(start, false);
        // The dot is set here directly instead of waiting for a page-change callback.
        selectDot(start);
        startCycle();
    }

    /**
     * Without a fixed height the pictures are shown square (as wide as the view).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                // When the height is AT_MOST, the square is capped by it. For example, a width of
                // 1080 with at most 600 gives 600 × 600 in height.
                width = Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void selectDot(int position) {
        if (mData.isEmpty()) {
            return;
        }
        // The page position maps to a picture index; page 5003 with 5 pictures lights dot 3.
        int selected = position % mData.size();
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The current dot is white, and the others are half-transparent white.
            d.setColor(i == selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mDots.getChildAt(i).setBackground(d);
        }
    }

    private void startCycle() {
        // Any pending run is removed first, so at most one chain of mNext is ever queued.
        mHandler.removeCallbacks(mNext);
        if (mData.size() > 1) {
            mHandler.postDelayed(mNext, CYCLE_MS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Holding a picture pauses the cycling.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mNext);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startCycle();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This restarts the cycle that onDetachedFromWindow stopped.
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    private int dp(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 7 dp at density
        // 2.625 is 18.375, which gives 18.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class CycleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One picture gives a single page with no wrapping; an empty list gives no pages.
            return mData.size() > 1 ? Integer.MAX_VALUE : mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The index is computed once per page and kept for the click listener.
            final int index = position % mData.size();
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onImageClick(mData.get(index), index, v);
                }
            });
            container.addView(imageView);
            if (mListener != null) {
                // The listener gets the map's "image" value and loads it into this page.
                mListener.displayImage(mData.get(index).get("image"), imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Supplied with the data in setImageResources and used by the adapter for each page it
     * creates.
     */
    public interface ImageCycleViewListener {

        /**
         * Loads imageURL into imageView.
         */
        void displayImage(String imageURL, ImageView imageView);

        /**
         * A tap on the picture at postion, whose map is info.
         */
        void onImageClick(Map<String, String> info, int postion, View imageView);
    }
}
