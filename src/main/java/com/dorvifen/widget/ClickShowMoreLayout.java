/*
 * A vertical LinearLayout built in code: a content TextView with a toggle TextView below it. mText
 * collects the text and its spans across calls. showText shows the text unfolded and hides the
 * toggle, then, once the view has been laid out, checks the line count and folds the text only
 * when it runs past MAX_LINES. The mExpanded flag is shared by the toggle's click handler and
 * applyFold. setText resets it, but the add methods keep it, so appended text opens in whatever
 * fold state was last chosen.
 */
package com.dorvifen.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * Text block that folds to MAX_LINES lines, with a toggle below it to unfold and fold again.
 * setText replaces the text; addTextNoSee / addTextHasSee append a post's category and content,
 * the latter followed by a "see" marker for posts that open a shared item.
 */
public class ClickShowMoreLayout extends LinearLayout {
    private static final int MAX_LINES = 6;

    private TextView mContent;
    private TextView mToggle;
    private boolean mExpanded = false;
    /**
     * Text is kept across calls: the add methods append to it, and only setText clears it, so text
     * from earlier calls stays shown until setText is called.
     */
    private final SpannableStringBuilder mText = new SpannableStringBuilder();

    public ClickShowMoreLayout(Context context) {
        super(context);
        init(context);
    }

    public ClickShowMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContent.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
        // The content view draws the pressed and other states of this layout, not its own.
        mContent.setDuplicateParentStateEnabled(true);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mToggle = new TextView(context);
        mToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mToggle.setTextColor(ContextCompat.getColor(context, R.color.app_home_color));
        // The toggle stays hidden until showText finds more than MAX_LINES lines.
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is only visible, and so only clickable, when the text is longer than
                // MAX_LINES.
                mExpanded = !mExpanded;
                applyFold();
            }
        });
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces the whole text and folds it again.
     */
    public void setText(String text) {
        mText.clear();
        // A null text leaves the content empty.
        if (text != null) {
            mText.append(text);
        }
        mExpanded = false;
        showText();
    }

    /**
     * Appends the category (highlighted) and the content.
     */
    public void addTextNoSee(String cname, String content, Context context) {
        appendPost(cname, content, context);
        showText();
    }

    /**
     * As addTextNoSee, then a highlighted "see" marker telling that a tap opens the shared item.
     */
    public void addTextHasSee(String cname, String content, Context context) {
        appendPost(cname, content, context);
        // start is taken before the space is added, so the colour covers the space and the marker.
        int start = mText.length();
        mText.append(" ").append(context.getString(R.string.click_show_more_see));
        mText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_home_color)),
                start, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        showText();
    }

    /**
     * Taps on the text leave no coloured highlight behind.
     */
    public void setmClickTextBackgroundColor() {
        mContent.setHighlightColor(Color.TRANSPARENT);
    }

    private void appendPost(String cname, String content, Context context) {
        if (!TextUtils.isEmpty(cname)) {
            int start = mText.length();
            // The category is wrapped in # signs and followed by a space, and the colour and bold
            // spans both cover that whole range; a cname of "News" adds "#News# ", 7 characters.
            // An empty or null cname adds nothing.
            mText.append("#").append(cname).append("# ");
            mText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_home_color)),
                    start, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mText.setSpan(new StyleSpan(Typeface.BOLD), start, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (content != null) {
            // A null content adds nothing, which leaves only the category.
            mText.append(content);
        }
    }

    private void showText() {
        mContent.setText(mText);
        // The line limit is lifted before measuring so that getLineCount reports the full text,
        // not the count left after an earlier fold.
        mContent.setMaxLines(Integer.MAX_VALUE);
        mToggle.setVisibility(GONE);
        // Line count is known only after layout.
        mContent.post(new Runnable() {
            @Override
            public void run() {
                // With 8 lines, 8 > 6, so the toggle shows and the text folds to 6 lines, or stays
                // open if mExpanded is already true; with 6 lines or fewer the text stays unfolded
                // and the toggle stays hidden.
                if (mContent.getLineCount() > MAX_LINES) {
                    mToggle.setVisibility(VISIBLE);
                    applyFold();
                }
            }
        });
    }

    private void applyFold() {
        if (mExpanded) {
            mContent.setMaxLines(Integer.MAX_VALUE);
            mToggle.setText(R.string.click_show_more_collapse);
        } else {
            mContent.setMaxLines(MAX_LINES);
            // The ellipsis is set only here and stays on the view after later unfolds.
            mContent.setEllipsize(TextUtils.TruncateAt.END);
            mToggle.setText(R.string.click_show_more_expand);
        }
    }
}
