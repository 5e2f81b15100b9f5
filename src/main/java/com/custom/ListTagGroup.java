package com.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.custom.tagGroup.TagListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of one spec (colour, size ...) as tags, at most one of them checked. setTags starts
 * over with every tag enabled and none checked; CanNotChooseList then checks the selected value
 * and greys out the values that cannot be combined with the selection. A tap on an enabled tag
 * checks it (or unchecks it when it was checked) and reports to the OnTagViewClick.
 */
public class ListTagGroup extends TagListView {

    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_CHECKED = Color.parseColor("#E8382F");
    private static final int COLOR_DISABLED = Color.parseColor("#CCCCCC");

    private final List<String> mValues = new ArrayList<>();
    private final List<TextView> mViews = new ArrayList<>();
    private int mChecked = -1;
    private OnTagViewClick mOnTagViewClick;

    public ListTagGroup(Context context) {
        super(context);
    }

    public ListTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        List<String> values = tags == null ? new ArrayList<String>() : tags;
        if (!values.equals(mValues)) {
            removeAllViews();
            mViews.clear();
            mValues.clear();
            mValues.addAll(values);
            for (int i = 0; i < mValues.size(); i++) {
                TextView view = newTagView(mValues.get(i));
                final int index = i;
                view.setOnClickListener(v -> onTagClick(index));
                mViews.add(view);
                addView(view);
            }
        }
        mChecked = -1;
        for (int i = 0; i < mViews.size(); i++) {
            mViews.get(i).setEnabled(true);
            paint(i);
        }
    }

    /**
     * key is a selected value: it is checked when it belongs to this group. The values in
     * notChoose cannot go with it and are greyed out.
     */
    public void CanNotChooseList(String key, List<String> notChoose) {
        int index = mValues.indexOf(key);
        if (index >= 0) {
            mChecked = index;
        }
        CanNotChooseList(notChoose);
    }

    /**
     * Greys out the values in notChoose; the checked value stays as it is.
     */
    public void CanNotChooseList(List<String> notChoose) {
        for (int i = 0; i < mViews.size(); i++) {
            if (i != mChecked && notChoose != null && notChoose.contains(mValues.get(i))) {
                mViews.get(i).setEnabled(false);
            }
            paint(i);
        }
    }

    public void setTagViewOnClick(OnTagViewClick onTagViewClick) {
        mOnTagViewClick = onTagViewClick;
    }

    private void onTagClick(int index) {
        if (!mViews.get(index).isEnabled()) {
            return;
        }
        boolean checked = mChecked != index;
        mChecked = checked ? index : -1;
        for (int i = 0; i < mViews.size(); i++) {
            paint(i);
        }
        if (mOnTagViewClick != null) {
            mOnTagViewClick.onClick(checked, mValues.get(index), index);
        }
    }

    private TextView newTagView(String text) {
        TextView view = new TextView(getContext());
        float density = getResources().getDisplayMetrics().density;
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setPadding((int) (14 * density), (int) (6 * density), (int) (14 * density), (int) (6 * density));
        return view;
    }

    private void paint(int i) {
        TextView view = mViews.get(i);
        float density = getResources().getDisplayMetrics().density;
        int color = i == mChecked ? COLOR_CHECKED : view.isEnabled() ? COLOR_TEXT : COLOR_DISABLED;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * density);
        bg.setColor(Color.WHITE);
        bg.setStroke((int) Math.max(1, density), color);
        view.setBackground(bg);
        view.setTextColor(color);
    }

    /**
     * A tap on a tag: isChecked tells whether it is now checked, key is its value, position its
     * index in the group.
     */
    public interface OnTagViewClick {
        void onClick(boolean isChecked, String key, int position);
    }
}
