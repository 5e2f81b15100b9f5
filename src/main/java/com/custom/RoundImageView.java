/*
 * onDraw clips the canvas to a circle and then lets ImageView draw the picture, so nothing outside
 * that circle is drawn.
 */
package com.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：an ImageView that shows its picture inside the largest centred circle.
 */
public class RoundImageView extends ImageView {

    private final Path mClip = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // With zero width or height there is nothing to draw.
        if (w == 0 || h == 0) {
            return;
        }
        mClip.reset();
        // The radius is half the shorter side. A 200 × 100 view gets a circle centred at (100, 50)
        // with radius 50.
        mClip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Saving and restoring the canvas keeps the clip from reaching anything drawn after this
        // view.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
