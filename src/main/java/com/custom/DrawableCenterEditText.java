package com.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * 搜索框：while not in use, its left drawable (the search icon) and its text or hint sit in the
 * middle of the box; translationLeft(true) moves them to the left edge for typing, false back to
 * the middle.
 */
public class DrawableCenterEditText extends EditText {

    private boolean mLeft;

    public DrawableCenterEditText(Context context) {
        super(context);
        init();
    }

    public DrawableCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawableCenterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The box lays its content out from the left; onDraw shifts it to the middle.
     */
    private void init() {
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    public void translationLeft(boolean left) {
        mLeft = left;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (mLeft || left == null) {
            super.onDraw(canvas);
            return;
        }
        CharSequence shown = TextUtils.isEmpty(getText()) ? getHint() : getText();
        float textWidth = shown == null ? 0 : getPaint().measureText(shown.toString());
        float contentWidth = left.getIntrinsicWidth() + getCompoundDrawablePadding() + textWidth;
        float free = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth;
        canvas.save();
        canvas.translate(Math.max(0, free / 2), 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
