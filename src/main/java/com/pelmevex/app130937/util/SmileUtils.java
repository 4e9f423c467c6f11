package com.pelmevex.app130937.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** A chat text as a span: the text itself, and with a text view given, its web links in the link colour. */
public class SmileUtils {

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }

    public static SpannableStringBuilder getSmiledText(Context context, String text, TextView textView, int linkColorRes) {
        SpannableStringBuilder span = getSmiledText(context, text);
        if (Linkify.addLinks(span, Linkify.WEB_URLS)) {
            for (android.text.style.URLSpan url : span.getSpans(0, span.length(), android.text.style.URLSpan.class)) {
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, linkColorRes)),
                        span.getSpanStart(url), span.getSpanEnd(url), 0);
            }
        }
        return span;
    }
}
