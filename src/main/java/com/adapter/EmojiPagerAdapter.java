/*
 * Builds the emoji picker pages on demand. instantiateItem creates a GridView per page with its
 * own PageAdapter and the shared click listener, and destroyItem removes it again. A cell's emoji
 * index is page × EMOJI_PER_PAGE + cell, looked up in EmojiCache. The pageCount given by the
 * caller decides how many emojis can be reached.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.common.CommonUtil;
import com.common.EmojiCache;
import com.common.EmojiUtil;
import com.custom.emoji.ChooseEmoticonView;

import org.obvaren.ihuihao.R;

/**
 * Pages of the emoji picker. Each page is a grid of EMOJI_PER_PAGE emojis followed by one delete
 * cell; cells past the last emoji stay blank. Taps go to the listener with the cell index on the
 * page.
 */
public class EmojiPagerAdapter extends PagerAdapter {
    private static final int COLUMNS = 7;
    private Context context;
    private int pageCount;
    /**
     * Gets the cell position within its page, not the emoji index; cell EMOJI_PER_PAGE is the
     * delete cell on every page.
     */
    private AdapterView.OnItemClickListener listener;

    public EmojiPagerAdapter(Context context, int pageCount, AdapterView.OnItemClickListener listener) {
        this.context = context;
        this.pageCount = pageCount;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object instantiateItem returns is the grid itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setGravity(Gravity.CENTER);
        grid.setVerticalSpacing(CommonUtil.dip2px(context, 8));
        grid.setSelector(android.R.color.transparent);
        grid.setAdapter(new PageAdapter(position));
        grid.setOnItemClickListener(listener);
        // ViewPager expects instantiateItem to add the page to the container itself.
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private class PageAdapter extends BaseAdapter {
        private final int page;

        PageAdapter(int page) {
            this.page = page;
        }

        @Override
        public int getCount() {
            // One cell more than the emojis per page, for the delete cell, which always comes
            // last.
            return ChooseEmoticonView.EMOJI_PER_PAGE + 1;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell gets all its properties set again below, so reuse carries over
            // nothing from the cell it showed before.
            TextView cell = convertView == null ? new TextView(context) : (TextView) convertView;
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    CommonUtil.dip2px(context, 36)));
            // For example, if EMOJI_PER_PAGE were 20, cell 5 of page 2 would be emoji 45.
            int index = page * ChooseEmoticonView.EMOJI_PER_PAGE + position;
            if (position == ChooseEmoticonView.EMOJI_PER_PAGE) {
                cell.setText(R.string.delete);
            } else if (index < EmojiCache.getDisplayCount()) {
                String text = EmojiCache.getDisplayText(index);
                // A null text shows as an empty cell; replaceEmoticons then runs over the whole
                // text, from 0 to its length.
                SpannableStringBuilder emoji = new SpannableStringBuilder(text == null ? "" : text);
                EmojiUtil.replaceEmoticons(context, emoji, 0, emoji.length());
                cell.setText(emoji);
            } else {
                // Cells past the last emoji are cleared, because a recycled cell could still hold
                // an emoji.
                cell.setText("");
            }
            return cell;
        }
    }
}
