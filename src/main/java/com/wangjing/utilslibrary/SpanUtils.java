package com.wangjing.utilslibrary;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each append starts a piece, and the style set after it (the
 * fields isBold, fontSize with fontSizeIsDp, and setClickSpan) applies to that piece. A piece's
 * style is written when the next piece is appended or at create(), so {@link #builder} read after
 * a last append("") holds every style.
 */
public class SpanUtils {
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    public boolean isBold;
    /** The piece's text size, -1 to keep the view's. */
    public int fontSize = -1;
    /** fontSize in dp rather than px. */
    public boolean fontSizeIsDp;
    private ClickableSpan clickSpan;
    private int start;
    private int end;
    private final TextView textView;

    public SpanUtils() {
        this(null);
    }

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    /** For the text of this view: a clickable piece makes the view follow links. */
    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        applyStyle();
        start = builder.length();
        builder.append(text);
        end = builder.length();
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan span) {
        clickSpan = span;
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return this;
    }

    public SpannableStringBuilder create() {
        applyStyle();
        return builder;
    }

    private void applyStyle() {
        if (end > start) {
            int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (isBold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
            }
            if (fontSize >= 0) {
                builder.setSpan(new AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, flags);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flags);
            }
        }
        isBold = false;
        fontSize = -1;
        fontSizeIsDp = false;
        clickSpan = null;
        start = end;
    }
}
