/*
 * A paged emoji picker built as a LinearLayout: the constructors only keep the Context, and
 * nothing else is ready until initView inflates the layout, sizes the pager and draws the page
 * dots. initView splits EmojiCache's display count into pages of EMOJI_PER_PAGE and hands
 * emojiListener to EmojiPagerAdapter. The view also registers itself as the pager's page-change
 * listener, so each page selection rebuilds the dot indicator. A click is turned into a global
 * emoji index and reported to the IEmojiSelectedListener either as that emoji's display text or as
 * "/DEL".
 */
package com.custom.emoji;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adapter.EmojiPagerAdapter;
import com.common.CommonUtil;
import com.common.EmojiCache;

import org.obvaren.ihuihao.R;

public class ChooseEmoticonView extends LinearLayout implements ViewPager.OnPageChangeListener {

    public static final String TAG = " ChooseEmoticonView";
    /**
     * Kept by every constructor because initView, the indicator dots and the adapter all need it
     * after construction.
     */
    private Context context;
    //初始化一个viewpager（表情翻页）
    private ViewPager viewPager;
    // 导航小圆点
    private LinearLayout indicator;
    /** 每页显示的表情数 */
    public static final int EMOJI_PER_PAGE = 20;
    /**当前表情屏数 */
    private int pageCount;

    /**
     * Nothing in the shown code reads or writes this field; the current page is taken from
     * viewPager.getCurrentItem() instead.
     */
    private int pageCurrent;

    // 表情适配器
    private EmojiPagerAdapter pagerAdapter;

    /**
     * Set by initView; emojiListener reports nothing while it is null.
     */
    private IEmojiSelectedListener listener;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ChooseEmoticonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public ChooseEmoticonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChooseEmoticonView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 初始化view
     */
    public void initView(IEmojiSelectedListener l) {

        // The layout is inflated into this view itself, so the findViewById calls below work only
        // after this step.
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_choose_emoticon_view, this);

        this.listener = l;
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = (LinearLayout) findViewById(R.id.indicator);

        // Rounds up so a partial last page still gets a page, e.g. 45 emoji gives ceil(45 / 20.0)
        // = ceil(2.25) = 3 pages, and 0 emoji gives 0 pages.
        pageCount = (int) Math.ceil(EmojiCache.getDisplayCount() / (float) EMOJI_PER_PAGE);

        pagerAdapter = new EmojiPagerAdapter(context, pageCount, emojiListener);

        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page alive, so swiping back does not rebuild
        // its grid.
        viewPager.setOffscreenPageLimit(pageCount);
        viewPager.setOnPageChangeListener(this);

        // Draws the dots for the first page, because onPageSelected is not called for the page
        // shown at start.
        setCurIndicator(0);
    }

    /**
     * 设置当前的分页
     */
    private void setCurIndicator( int page) {
        // Rebuilds the whole row on each call rather than restyling existing dots, so pageCount
        // dots are created every time the page changes.
        indicator.removeAllViews();
        // With zero or one page there is nothing to page through, so the indicator is hidden.
        if (pageCount <= 1) {
            indicator.setVisibility(GONE);
        } else {
            for (int i = 0; i < pageCount; i++) {
                ImageView imgCur = new ImageView(context);
                imgCur.setId(i);
                // Only dots before the last get a 5dp right margin, so there is spacing between
                // dots but none after the final one.
                if (i < pageCount - 1) {
                    android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, 0, CommonUtil.dip2px(context, 5), 0);
                    imgCur.setLayoutParams(lp);
                }
                if (i == page) {
                    imgCur.setBackgroundResource(R.drawable.shape_circle_blue_4);
                } else {
                    imgCur.setBackgroundResource(R.drawable.shape_circle_blue_4_unselected);
                }
                indicator.addView(imgCur);
            }
            indicator.setVisibility(VISIBLE);
        }
    }

    /**
     * 各个表情的点击事件
     */
    public AdapterView.OnItemClickListener emojiListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The grid reports a position relative to its own page, so the current page is needed
            // to find the global index.
            int current = viewPager.getCurrentItem();
            // Example: position 3 on page index 2 gives 3 + 2 * 20 = 43.
            int curPosition = position + current * EMOJI_PER_PAGE;

            if (listener != null) {
                // Position 20, the cell after a page's 20 emoji slots, and any global index at or
                // past the display count both send "/DEL"; e.g. with 45 emoji, position 5 on page
                // 2 gives 45, which counts as delete.
                if (position == EMOJI_PER_PAGE || curPosition >= EmojiCache.getDisplayCount()) {//删除的点击
                    if(listener != null) {
                        listener.onEmojiSelected("/DEL");
                    }
                } else {
                    String curName = EmojiCache.getDisplayText(curPosition);

                    // An empty display text for a valid index is dropped, and the listener hears
                    // nothing.
                    if (!TextUtils.isEmpty(curName)) {
                        if(listener != null){
                            listener.onEmojiSelected(curName);
                        }
                    }
                }
            }
            Log.e(TAG, "onItemClick  position=" + current + " arg2=" + position
                    + " arg3=" + id);
        }
    };

    /**
     * Receives either an emoji's display text from EmojiCache or the literal "/DEL" for the delete
     * cell.
     */
    public interface IEmojiSelectedListener {
        void onEmojiSelected(String s);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the selected dot to the page now shown by rebuilding the indicator.
        setCurIndicator(position);
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
