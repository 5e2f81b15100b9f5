/*
 * Draws a TextView's own text turned about its centre, while measuring and layout stay unrotated.
 */
package bargaining.java.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 斜角标签：a TextView drawn turned by 45 degrees around its centre (a price on a corner ribbon).
 */
public class RotateTextView extends TextView {

    /**
     * Negative degrees turn the drawing counter-clockwise on an Android canvas.
     */
    private static final float DEGREES = -45f;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving here and restoring after the text is drawn keeps the rotation out of anything
        // drawn on this canvas later.
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
