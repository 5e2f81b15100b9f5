// Stand-in for MagicIndicator's CommonNavigator: a horizontally scrolling strip of tab titles
// with an indicator under them, both made by its CommonNavigatorAdapter. It follows the pager:
// the titles are told which page is current and how far the pager is between pages, the
// indicator is told where the titles are, and the strip scrolls to keep the current title in view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's CommonNavigator, this stub has no setters for options such as adjust mode,
 * follow touch or indicator on top: titles always take their own width and the strip always
 * scrolls to centre the current title.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();
    private int count;
    private int current;
    private float lastOffset;
    private int lastPosition;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * The strip is built from the adapter's count at this moment and is not rebuilt when the
     * adapter's data changes later, unlike the library, where setAdapter registers a data set
     * observer that rebuilds it.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    @Override
    public void onAttachToMagicIndicator() {
        build();
    }

    private void build() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout strip = new FrameLayout(getContext());
        scrollView.addView(strip, new HorizontalScrollView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        strip.addView(titleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            strip.addView((View) indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        current = Math.max(0, Math.min(current, count - 1));
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titleAt(i);
            if (title == null) continue;
            if (i == current) {
                title.onSelected(i, count);
                title.onEnter(i, count, 1f, true);
            } else {
                title.onDeselected(i, count);
                title.onLeave(i, count, 1f, true);
            }
        }
        titleContainer.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                measurePositions();
                if (indicator != null) {
                    indicator.onPositionDataProvide(positions);
                    indicator.onPageScrolled(current, 0f, 0);
                }
                scrollToTitle(current, 0f);
            }
        });
    }

    private IPagerTitleView titleAt(int i) {
        if (titleContainer == null || i < 0 || i >= titleContainer.getChildCount()) {
            return null;
        }
        View child = titleContainer.getChildAt(i);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    private void measurePositions() {
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData p = new PositionData();
            p.mLeft = v.getLeft();
            p.mTop = v.getTop();
            p.mRight = v.getRight();
            p.mBottom = v.getBottom();
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                int textWidth = Math.round(t.getPaint().measureText(String.valueOf(t.getText())));
                int centre = (p.mLeft + p.mRight) / 2;
                p.mContentLeft = centre - textWidth / 2;
                p.mContentRight = centre + textWidth / 2;
                int textHeight = Math.round(t.getPaint().getFontMetrics().descent - t.getPaint().getFontMetrics().ascent);
                int middle = (p.mTop + p.mBottom) / 2;
                p.mContentTop = middle - textHeight / 2;
                p.mContentBottom = middle + textHeight / 2;
            } else {
                p.mContentLeft = p.mLeft;
                p.mContentRight = p.mRight;
                p.mContentTop = p.mTop;
                p.mContentBottom = p.mBottom;
            }
            positions.add(p);
        }
    }

    private void scrollToTitle(int position, float offset) {
        if (scrollView == null || positions.isEmpty()) {
            return;
        }
        PositionData a = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        PositionData b = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        float centreA = (a.mLeft + a.mRight) / 2f;
        float centreB = (b.mLeft + b.mRight) / 2f;
        float centre = centreA + (centreB - centreA) * offset;
        scrollView.scrollTo(Math.round(centre - scrollView.getWidth() / 2f), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        boolean leftToRight = position + positionOffset >= lastPosition + lastOffset;
        IPagerTitleView here = titleAt(position);
        IPagerTitleView next = titleAt(position + 1);
        if (positionOffset > 0f) {
            if (here != null) here.onLeave(position, count, positionOffset, leftToRight);
            if (next != null) next.onEnter(position + 1, count, positionOffset, leftToRight);
        } else if (here != null) {
            here.onEnter(position, count, 1f, leftToRight);
        }
        lastPosition = position;
        lastOffset = positionOffset;
        scrollToTitle(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        int old = current;
        current = position;
        IPagerTitleView before = titleAt(old);
        if (before != null && old != position) {
            before.onDeselected(old, count);
            before.onLeave(old, count, 1f, position > old);
        }
        IPagerTitleView now = titleAt(position);
        if (now != null) {
            now.onSelected(position, count);
            now.onEnter(position, count, 1f, position > old);
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
