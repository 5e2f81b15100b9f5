/*
 * A TextView that shows one comment as the author's name, coloured, then ": " and the comment
 * text. setCommentText builds the spanned text and keeps the comment bean, which getData returns
 * later.
 */
package com.dorvifen.widget.commentwidget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.entity.DorviFenItemEntity;

import org.obvaren.ihuihao.R;

/**
 * One comment line under a circle post: the author's name highlighted, then the text. The comment
 * it shows is kept so a tap can reply to it.
 */
public class CommentWidget extends TextView {
    private DorviFenItemEntity.CommentBean mData;

    public CommentWidget(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
    }

    public void setCommentText(DorviFenItemEntity.CommentBean data) {
        // data must not be null, because its fields are read right away.
        mData = data;
        SpannableStringBuilder text = new SpannableStringBuilder();
        // A null username becomes empty, so the line then starts with ": ".
        String name = data.getUsername() == null ? "" : data.getUsername();
        text.append(name);
        // The span is set before ": " is appended, so it colours the name only.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.dorvifen_companyname)),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(": ");
        if (data.getContent() != null) {
            text.append(data.getContent());
        }
        setText(text);
    }

    public DorviFenItemEntity.CommentBean getData() {
        return mData;
    }
}
