package org.torbevo.view.textview;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Styles parts of a text: each call finds the given part at or after from and styles that
 * occurrence; a part not found is skipped.
 */
public class SpannableBuilder {

    private final SpannableString text;

    private SpannableBuilder(String text) {
        this.text = new SpannableString(text);
    }

    public static SpannableBuilder create(String text) {
        return new SpannableBuilder(text);
    }

    public SpannableBuilder textColor(String part, int from, int color) {
        int start = text.toString().indexOf(part, from);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * size in dp when dip is true, else in pixels.
     */
    public SpannableBuilder textSize(String part, int from, int size, boolean dip) {
        int start = text.toString().indexOf(part, from);
        if (start >= 0) {
            text.setSpan(new AbsoluteSizeSpan(size, dip), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public Spannable build() {
        return text;
    }
}
