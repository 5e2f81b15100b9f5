// Stand-in for the youth banner (com.youth.banner.Banner): a picture carousel. start() shows the
// pictures given by setImages through the ImageLoader, one page at a time, going round endlessly
// and turning every few seconds (until stopAutoPlay()), with a row of dots at the bottom for the
// current picture. A tap tells the OnBannerClickListener the picture's number, counting from 1.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final int DELAY_MS = 3000;
    private static final int ROUNDS = 200;

    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<Object> images = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface imageLoader;
    private OnBannerClickListener clickListener;
    private boolean started;
    private boolean attached;
    private boolean stopped;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                postDelayed(this, DELAY_MS);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Here attrs goes only to FrameLayout, so the banner's own layout attributes, such as
     * delay_time or is_auto_play, are never read. The youth banner takes its settings from those
     * attributes.
     */
    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // No turning while the user drags.
                removeCallbacks(turn);
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    autoPlay();
                }
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    @SuppressWarnings("rawtypes")
    public Banner setImageLoader(ImageLoaderInterface loader) {
        this.imageLoader = loader;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /** Builds the pages from the images and starts turning them. */
    public Banner start() {
        started = true;
        stopped = false;
        removeCallbacks(turn);
        dots.removeAllViews();
        for (int i = 0; i < images.size() && images.size() > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
            lp.leftMargin = lp.rightMargin = dp(3);
            dots.addView(dot, lp);
        }
        pager.setAdapter(new Pages());
        if (images.size() > 1) {
            pager.setCurrentItem(images.size() * ROUNDS / 2, false);
        }
        markDot(pager.getCurrentItem());
        autoPlay();
        return this;
    }

    /** Stops the pictures turning by themselves. */
    public void stopAutoPlay() {
        stopped = true;
        removeCallbacks(turn);
    }

    private void autoPlay() {
        removeCallbacks(turn);
        if (started && !stopped && attached && images.size() > 1) {
            postDelayed(turn, DELAY_MS);
        }
    }

    private void markDot(int page) {
        if (images.isEmpty()) {
            return;
        }
        int current = page % images.size();
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == current ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            dots.getChildAt(i).setBackground(shape);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        autoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size() > 1 ? images.size() * ROUNDS : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % images.size();
            View page;
            if (imageLoader != null) {
                page = imageLoader.createImageView(getContext());
                imageLoader.displayImage(getContext(), images.get(index), page);
            } else {
                page = new View(getContext());
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.OnBannerClick(index + 1);
                    }
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
