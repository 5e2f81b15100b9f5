// Stand-in for CountdownView (cn.iwgang.countdownview): a text view that counts a given time down
// to zero once a second, shown as "HH:mm:ss" (with a day count in front when a day or more is left).
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {
    private long endAt;        // SystemClock.elapsedRealtime() at which the count reaches zero
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, endAt - SystemClock.elapsedRealtime());
            show(left);
            if (left == 0) {
                running = false;
            } else {
                // Next tick on the next whole second of the remaining time.
                long delay = left % 1000;
                postDelayed(this, delay == 0 ? 1000 : delay);
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER_VERTICAL);
        }
        setSingleLine(true);
        show(0);
    }

    /** Counts down from millis milliseconds; a new start replaces a running count. */
    public void start(long millis) {
        removeCallbacks(tick);
        endAt = SystemClock.elapsedRealtime() + Math.max(0, millis);
        running = millis > 0;
        tick.run();
    }

    /** Stops the count where it is. */
    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private void show(long millis) {
        long seconds = (millis + 999) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (days > 0) {
            setText(String.format(Locale.US, "%d天 %02d:%02d:%02d", days, hours, minutes, secs));
        } else {
            setText(String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs));
        }
    }
}
