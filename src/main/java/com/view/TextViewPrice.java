package com.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 价格：shows a price with its whole yuan large and the "¥" and the cents small, e.g. ¥12.50.
 */
public class TextViewPrice extends TextView {

    public TextViewPrice(Context context) {
        super(context);
    }

    public TextViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewPrice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The yuan at 18sp, the rest at 12sp, with "¥".
     */
    public void setmPrice(String price) {
        setmPrice(price, defaultBigSize(), defaultSmallSize(), true, false);
    }

    /**
     * @param bigSp     size of the whole yuan
     * @param smallSp   size of the "¥" and the cents
     * @param showYuan  whether "¥" leads the price
     */
    public void setmPrice(String price, int bigSp, int smallSp, boolean showYuan) {
        setmPrice(price, bigSp, smallSp, showYuan, false);
    }

    /**
     * @param bold whether the whole yuan are bold
     */
    public void setmPrice(String price, int bigSp, int smallSp, boolean showYuan, boolean bold) {
        String value = price == null ? "" : price.trim();
        int dot = value.indexOf('.');
        String whole = dot < 0 ? value : value.substring(0, dot);
        String cents = dot < 0 ? "" : value.substring(dot);
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (showYuan) {
            append(text, "¥", smallSp, false);
        }
        append(text, whole, bigSp, bold);
        append(text, cents, smallSp, false);
        setText(text);
    }

    protected int defaultBigSize() {
        return 18;
    }

    protected int defaultSmallSize() {
        return 12;
    }

    private static void append(SpannableStringBuilder text, String part, int sp, boolean bold) {
        if (part.length() == 0) {
            return;
        }
        int start = text.length();
        text.append(part);
        text.setSpan(new AbsoluteSizeSpan(sp, true), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
