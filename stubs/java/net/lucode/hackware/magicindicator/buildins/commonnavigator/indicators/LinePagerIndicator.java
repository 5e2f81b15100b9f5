// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line at the bottom of the tab strip
// under the current title, sliding along as the pager scrolls. MODE_MATCH_EDGE spans the whole
// title, MODE_WRAP_CONTENT only its text, MODE_EXACTLY a fixed width centred under it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private int mode = MODE_MATCH_EDGE;
    private final float lineHeight;
    private final float lineWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<Integer> colors = new ArrayList<>(Arrays.asList(Color.BLACK));
    private List<PositionData> positions = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        this.positions = dataList;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        // Positions outside the list are clamped to the first or last title here, so scrolling
        // past either end keeps the line on that end title. MagicIndicator builds an imitated
        // position beyond the ends instead.
        PositionData current = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        float left0 = left(current), right0 = right(current);
        float left1 = left(next), right1 = right(next);
        float bottom = getHeight();
        line.set(left0 + (left1 - left0) * positionOffset, bottom - lineHeight,
                right0 + (right1 - right0) * positionOffset, bottom);
        if (!colors.isEmpty()) {
            int c0 = colors.get(Math.abs(position) % colors.size());
            int c1 = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor((Integer) EVALUATOR.evaluate(positionOffset, c0, c1));
        }
        invalidate();
    }

    private float left(PositionData p) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return p.mContentLeft;
            case MODE_EXACTLY:
                return (p.mLeft + p.mRight) / 2f - lineWidth / 2f;
            default:
                return p.mLeft;
        }
    }

    private float right(PositionData p) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return p.mContentRight;
            case MODE_EXACTLY:
                return (p.mLeft + p.mRight) / 2f + lineWidth / 2f;
            default:
                return p.mRight;
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }
}
