/*
 * Lays out tag views left to right and wraps to a new row when the next tag would pass the width.
 * initStyle must be called before addTag, because addTag inflates the given layout for each tag.
 * addTag also keeps each Tag in mTags at the same index as its child view. Taps go to the
 * listener, which may call setCheckedTag to mark one tag checked and restyle the rest. onMeasure
 * and onLayout use the same wrapping rule, so the measured height matches the rows that get laid
 * out.
 */
package com.custom.tagGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in rows that wrap to the width. Each tag is a TagView inflated from the layout
 * given to initStyle; a tap goes to the OnTagClickListener, and setCheckedTag makes that tag the
 * only checked one.
 */
public class TagListView extends ViewGroup {

    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private int mTagLayout;
    private int mTagBackground;
    private OnTagClickListener mOnTagClickListener;
    private final List<Tag> mTags = new ArrayList<>();

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The gap between tags and between rows is 10dp in pixels, e.g. 30 px at density 3.
        mHorizontalSpacing = (int) (10 * density);
        mVerticalSpacing = (int) (10 * density);
    }

    /**
     * @param tagLayout     layout whose root is a TagView
     * @param tagBackground background of a tag that is not checked
     */
    public void initStyle(int tagLayout, int tagBackground) {
        mTagLayout = tagLayout;
        mTagBackground = tagBackground;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void addTag(final Tag tag) {
        // Inflating against this group gives the view its layout params; attaching is left to the
        // addView below.
        final TagView view = (TagView) LayoutInflater.from(getContext()).inflate(mTagLayout, this, false);
        view.setText(tag.getTitle());
        view.setChecked(tag.isChecked());
        // A background id of 0 keeps whatever background the tag layout itself sets.
        if (mTagBackground != 0) {
            view.setBackgroundResource(mTagBackground);
        }
        view.setOnClickListener(v -> {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick(view, tag);
            }
        });
        // mTags and the children stay aligned by index only while every child comes from addTag.
        mTags.add(tag);
        addView(view);
    }

    /**
     * Makes tag the only checked tag: it gets checkedBackground and checkedTextColor, every other
     * tag normalBackground and normalTextColor.
     */
    public void setCheckedTag(TagView view, Tag tag, int checkedBackground, int normalBackground,
                              int normalTextColor, int checkedTextColor) {
        // Tags are matched by view identity, so only the view passed in ends up checked, both in
        // its Tag and in its drawable state.
        for (int i = 0; i < getChildCount() && i < mTags.size(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof TagView)) {
                continue;
            }
            boolean checked = child == view;
            mTags.get(i).setChecked(checked);
            ((TagView) child).setChecked(checked);
            child.setBackgroundResource(checked ? checkedBackground : normalBackground);
            ((TagView) child).setTextColor(checked ? checkedTextColor : normalTextColor);
        }
        // Marks the passed Tag checked as well, because the loop touches only the Tags held in
        // mTags.
        tag.setChecked(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every tag goes on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A tag that is first on its row never wraps, so a tag wider than the row sits on a
            // row alone. With maxWidth 300, spacing 10 and tags 120 wide, the row holds 120, then
            // 250. A third tag would make 380, so it starts a new row, and the height grows by the
            // row height plus the spacing.
            if (lineWidth > 0 && lineWidth + mHorizontalSpacing + w > maxWidth) {
                height += lineHeight + mVerticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the given width; otherwise the width is the widest row plus padding,
        // capped by the AT_MOST size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same test as in onMeasure: x already includes the left padding and the spacing after
            // the previous tag, so a tag moves down when its right edge would pass the right
            // padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag);
    }
}
