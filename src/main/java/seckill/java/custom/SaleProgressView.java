/*
 * Draws a 16dp-high pill that fills from the left by current over total, with a sold-count label
 * centred on it. It redraws whenever the counts are set.
 */
package seckill.java.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 秒杀进度：a rounded bar filled by the share sold, with "已抢N件" on it, or "已抢光" when
 * everything is sold.
 */
public class SaleProgressView extends View {

    private int mTotal;
    private int mCurrent;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SaleProgressView(Context context) {
        super(context);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clamps the counts before drawing. A negative total becomes 0 and current is held to
     * 0..total, so total 10 with current 15 stores 10 and the label reads 已抢光.
     */
    public void setTotalAndCurrentCount(int total, int current) {
        mTotal = Math.max(0, total);
        mCurrent = Math.max(0, Math.min(current, mTotal));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height in the spec replaces the 16dp, and an at-most height caps it.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FFD9D7"));
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        float share = mTotal == 0 ? 0f : (float) mCurrent / mTotal;
        if (share > 0) {
            mPaint.setColor(Color.parseColor("#E8382F"));
            // The fill is never narrower than the bar's height, so a small share still shows a
            // round cap. For example, w=300, h=32 and share 0.05 give 15, which is drawn as 32.
            mRect.set(0, 0, Math.max(h, w * share), h);
            canvas.drawRoundRect(mRect, r, r, mPaint);
        }
        String text = mTotal > 0 && mCurrent >= mTotal ? "已抢光" : "已抢" + mCurrent + "件";
        // The label turns white once the red fill covers more than half the bar, where the centred
        // label sits on red.
        mPaint.setColor(share > 0.5f ? Color.WHITE : Color.parseColor("#E8382F"));
        mPaint.setTextSize(h * 0.65f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Moving the baseline by half of ascent plus descent puts the glyphs' vertical centre on
        // the bar's middle.
        canvas.drawText(text, w / 2f, h / 2f - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
