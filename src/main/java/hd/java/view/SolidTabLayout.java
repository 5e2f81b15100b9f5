/*
 * Draws a segmented tab bar linked to a ViewPager: a rounded border, vertical dividers and a
 * filled block behind the selected tab. setupWithViewPager creates one equal-width TextView per
 * page title and registers a page listener. When a page is selected, anim slides the block from
 * its current x to the new tab, and text colors update when the slide ends. onMeasure computes
 * mRange, which both dispatchDraw and anim use for the tab width, and nothing is drawn until the
 * tab views exist.
 */
package hd.java.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class SolidTabLayout extends LinearLayout {


    private Paint mPaint;
    private float mStrokeWidth;
    private float mRadius;
    /**
     * Border rectangle, inset by half the stroke width so the stroke stays inside the view; it is
     * rebuilt on every measure.
     */
    private RectF mRange;

    private TextView[] mViews; // 每一个Tab的TextView
    private int mSelectPosition = 0;
    /**
     * Left x of the selection block in pixels; the animator drives it between tab positions.
     */
    private float mSelectStart;
    /**
     * Tab selected before the latest page change.
     */
    private int prePos = 0;

    /**
     * Running slide animation, kept so a new selection can cancel it.
     */
    private ValueAnimator mAnimator;

    private int mTabTextColor; // tab文字未选中的颜色
    private int mTabTextSelectColor; // tab文字选中的颜色

    private int mTabSelectBgColor; // 选中矩形的颜色
    private int mTabBorderColor; // 边线的颜色

    public SolidTabLayout(Context context) {
        this(context, null);
    }

    public SolidTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SolidTabLayout);
        // attribute indices within R.styleable.SolidTabLayout
        mTabTextColor = a.getColor(0, Color.parseColor("#FF3742"));
        mTabTextSelectColor = a.getColor(1, Color.parseColor("#FFE5AF"));
        mTabSelectBgColor = a.getColor(2, Color.parseColor("#FF3742"));
        // The border color defaults to the selected-text color when no border attribute is set.
        mTabBorderColor = a.getColor(3, mTabTextSelectColor);
        a.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mTabBorderColor);
        mStrokeWidth = dip2px(0.5f);
        mPaint.setStrokeWidth(mStrokeWidth);

        mRadius = dip2px(4f);
    }

    private int dip2px(float dpValue) {
        // The cast truncates: 0.5dp at density 1.5 gives 0.75, which becomes a 0 px stroke.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Nothing is drawn, not even the child views, until setupWithViewPager has created the
        // tabs.
        if (mViews == null || mViews.length == 0) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mTabBorderColor);
        canvas.drawRoundRect(mRange, mRadius, mRadius, mPaint);

        Path path = new Path();
        // Truncated tab width; for example, a width of 301 with 3 tabs gives 100.
        int itemSize = (int) (mRange.width() / mViews.length);

        // Draws n-1 dividers, at x = itemSize, 2×itemSize, and so on.
        for (int i = 0; i < mViews.length - 1; i++) {
            path.moveTo(itemSize * (i + 1), 0);
            path.lineTo(itemSize * (i + 1), getMeasuredHeight());
            canvas.drawPath(path, mPaint);
        }

        for (int i = 0; i < mViews.length; i++) {
            if (mSelectPosition == i) { // select
                RectF select = new RectF(mSelectStart, 0, mSelectStart + itemSize, getMeasuredHeight());
                Path select_rect = new Path();
                // Corner radii in pairs: top-left, top-right, bottom-right, bottom-left. The first
                // tab rounds its left corners, the last rounds its right, middle tabs stay square,
                // and a single tab is rounded on all four.
                float[] rect = new float[8];
                if (i == 0) { // 最左
                    rect[0] = mRadius;
                    rect[1] = mRadius;
                    rect[6] = mRadius;
                    rect[7] = mRadius;
                    select.offset(mStrokeWidth, 0);
                }
                if (i == mViews.length - 1) { // 最右
                    rect[2] = mRadius;
                    rect[3] = mRadius;
                    rect[4] = mRadius;
                    rect[5] = mRadius;
                    select.offset(mStrokeWidth, 0);
                }

                select_rect.addRoundRect(select, rect, Path.Direction.CCW);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mTabSelectBgColor);
                canvas.drawPath(select_rect, mPaint);
            }
        }
        // Children are drawn after the block, so the tab text sits on top of the fill.
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content height (AT_MOST) is replaced by an exact 30dp.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dip2px(30), MeasureSpec.EXACTLY);
        }
        float half = mStrokeWidth / 2;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); // 初始化高
        // Computed after super.onMeasure, so the measured width and height are already known.
        mRange = new RectF(half, half, getMeasuredWidth() - half, getMeasuredHeight() - half);
    }

    private void anim(int targetPos) {
        int itemSize = (int) (mRange.width() / mViews.length);
        // Tab 2 with itemSize 100 puts the block at 200 px.
        float end = targetPos * itemSize;
        if (mAnimator != null) {
            // Cancelling the old animator stops two animators from writing mSelectStart at once.
            mAnimator.cancel();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mSelectStart, end);
        mAnimator = valueAnimator;
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSelectStart = (float) animation.getAnimatedValue();
                invalidate();
                // Text colors switch only on the final frame, so they change after the block
                // arrives.
                if (animation.getAnimatedFraction() == 1.0f) {
                    setTextColor();
                }
            }
        });
        valueAnimator.start();
    }


    private void setTextColor() {
        for (int i = 0; i < mViews.length; i++) {
            TextView tv = mViews[i];
            if (mSelectPosition != i)
                tv.setTextColor(mTabTextColor);
            else { // selected position
                tv.setTextColor(mTabTextSelectColor);
            }
        }
    }

    public void setupWithViewPager(final ViewPager pager) {
        // With no adapter attached, no tabs are created and the bar stays blank.
        if (pager.getAdapter() == null)
            return;
        PagerAdapter adapter = pager.getAdapter();
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Weight 1 on every tab gives them equal widths, which matches the itemSize math in
        // drawing.
        params.weight = 1;
        mViews = new TextView[adapter.getCount()];
        invalidate();
        String text;
        for (int i = 0; i < adapter.getCount(); i++) {
            // The cast requires each page title to be a String.
            text = (String) adapter.getPageTitle(i);
            TextView tv = new TextView(getContext());
            tv.setText(text);
            mViews[i] = tv;
            tv.setGravity(Gravity.CENTER);
            final int finalI = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only changes the pager; the block moves through onPageSelected below.
                    pager.setCurrentItem(finalI);
                }
            });
            addView(tv, params);
        }
        // The initial colors mark tab 0 as selected, whatever page the pager is currently on.
        setTextColor();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The old position is saved before it is overwritten.
                prePos = mSelectPosition;
                mSelectPosition = position;
                // The block slides from its current x to the new tab, so repeated quick changes
                // restart from mid-slide.
                anim(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
