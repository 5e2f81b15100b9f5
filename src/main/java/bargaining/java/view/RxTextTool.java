/*
 * Collects text in one SpannableStringBuilder and shows it through into(); mStart marks where the
 * last appended piece begins.
 */
package bargaining.java.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 富文本：builds a text piece by piece; a style call applies to the piece appended last.
 */
public class RxTextTool {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        private final SpannableStringBuilder mText = new SpannableStringBuilder();
        /**
         * Start of the last piece; setForegroundColor colours from here to the end of the text.
         */
        private int mStart;

        private Builder(CharSequence text) {
            append(text);
        }

        public Builder append(CharSequence text) {
            // Recorded before appending: after "Price: " and then "12", mStart is 7, so a colour
            // set next covers only "12".
            mStart = mText.length();
            // A null piece adds nothing but still moves mStart to the end, so a colour set next
            // covers an empty range.
            mText.append(text == null ? "" : text);
            return this;
        }

        public Builder setForegroundColor(int color) {
            mText.setSpan(new ForegroundColorSpan(color), mStart, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public void into(TextView textView) {
            textView.setText(mText);
        }
    }
}
