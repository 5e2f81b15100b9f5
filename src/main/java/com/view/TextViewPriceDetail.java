package com.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

/**
 * 详情页价格：the larger price of a goods detail page; it can also show a price written in html.
 */
public class TextViewPriceDetail extends TextViewPrice {

    public TextViewPriceDetail(Context context) {
        super(context);
    }

    public TextViewPriceDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewPriceDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHtml(String html) {
        setText(Html.fromHtml(html == null ? "" : html));
    }

    @Override
    protected int defaultBigSize() {
        return 24;
    }

    @Override
    protected int defaultSmallSize() {
        return 15;
    }
}
