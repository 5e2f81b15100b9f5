package com.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.EditText;

/**
 * Shows emoticon tags ("[微笑]", see EmojiCache) as emoji inside text, and keeps keyboard emoji out
 * of input fields (only the tags are sent).
 */
public class EmojiUtil {

    /** Alignment values, as for image spans. */
    private static final int ALIGN_BOTTOM = 0;
    private static final int ALIGN_BASELINE = 1;

    /** The scale at which an emoji is as large as the text around it. */
    private static final float TEXT_SCALE = 0.5f;

    /** Replaces the tags within the changed range [start, start + count) of s. */
    public static void replaceEmoticons(Context context, Spannable s, int start, int count) {
        if (s == null || count <= 0) {
            return;
        }
        // A tag may begin before the change (e.g. a "]" just typed), so the scan starts at the
        // nearest "[" on the left.
        int from = Math.max(0, Math.min(start, s.length()));
        int open = s.toString().lastIndexOf('[', from);
        if (open >= 0) {
            from = open;
        }
        int to = Math.min(s.length(), start + count);
        replace(s, from, to, TEXT_SCALE, ALIGN_BASELINE);
    }

    /** Replaces every tag of str (the text of style) with emoji drawn at the given scale. */
    public static void replaceEmoticons(Context context, SpannableStringBuilder style, String str, float scale, int align) {
        if (style == null || str == null) {
            return;
        }
        replace(style, 0, Math.min(str.length(), style.length()), scale, align);
    }

    private static void replace(Spannable s, int from, int to, float scale, int align) {
        String text = s.toString();
        int i = from;
        while (i < to) {
            int open = text.indexOf('[', i);
            if (open < 0 || open >= to) {
                break;
            }
            int close = text.indexOf(']', open);
            if (close < 0) {
                break;
            }
            String emoji = EmojiCache.getEmoji(text.substring(open, close + 1));
            if (emoji != null) {
                for (EmojiSpan old : s.getSpans(open, close + 1, EmojiSpan.class)) {
                    s.removeSpan(old);
                }
                s.setSpan(new EmojiSpan(emoji, scale / TEXT_SCALE, align), open, close + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i = close + 1;
            } else {
                i = open + 1;
            }
        }
    }

    /** Refuses typed emoji (pictographs and symbol ranges) in editText; tags still go in. */
    public static void setProhibitEmoji(EditText editText) {
        InputFilter noEmoji = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; ) {
                    int cp = Character.codePointAt(source, i);
                    int n = Character.charCount(cp);
                    if (isEmoji(cp)) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.appendCodePoint(cp);
                    }
                    i += n;
                }
                return kept;
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noEmoji;
        editText.setFilters(filters);
    }

    private static boolean isEmoji(int cp) {
        return cp >= 0x1F000 || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F || cp == 0x200D;
    }

    /** Draws an emoji in place of the spanned tag. */
    private static class EmojiSpan extends ReplacementSpan {
        private final String emoji;
        private final float size;
        private final int align;

        EmojiSpan(String emoji, float size, int align) {
            this.emoji = emoji;
            this.size = size;
            this.align = align;
        }

        private Paint sized(Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(paint.getTextSize() * size);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint p = sized(paint);
            if (fm != null) {
                Paint.FontMetricsInt m = p.getFontMetricsInt();
                fm.ascent = Math.min(fm.ascent, m.ascent);
                fm.top = Math.min(fm.top, m.top);
                fm.descent = Math.max(fm.descent, m.descent);
                fm.bottom = Math.max(fm.bottom, m.bottom);
            }
            return (int) Math.ceil(p.measureText(emoji));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = sized(paint);
            float baseline = align == ALIGN_BOTTOM ? bottom - p.getFontMetrics().descent : y;
            canvas.drawText(emoji, x, baseline, p);
        }
    }
}
