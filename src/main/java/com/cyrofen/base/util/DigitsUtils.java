package com.cyrofen.base.util;

/** Digit checks on typed text. */
public class DigitsUtils {

    /** True when the text holds only the digits 0-9 (an empty text too: nothing typed is no error). */
    public static boolean isNumeric(String text) {
        return text == null || text.matches("[0-9]*");
    }

    /**
     * A post's text as a list shows it: the text, then its topics as "#name#" in the given colour.
     * The other arguments say where it shows (the view, source, author) and are not needed here.
     */
    public static CharSequence getContentSpan(android.content.Context context, android.widget.TextView view, String content,
                                              boolean withTopics, java.util.List<com.cyrofen.base.entity.pai.TopicEntity.DataEntity> tags,
                                              String from, int type, int authorId, boolean clickable, int colorRes, boolean singleLine) {
        android.text.SpannableStringBuilder text = new android.text.SpannableStringBuilder(content);
        if (withTopics && tags != null) {
            for (com.cyrofen.base.entity.pai.TopicEntity.DataEntity tag : tags) {
                int start = text.length();
                text.append(" #").append(tag.getName()).append("#");
                text.setSpan(new android.text.style.ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, colorRes)),
                        start, text.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    /** Makes each occurrence of name in span a link in the given colour that opens url. */
    public static void addClickableLink(android.content.Context context, android.widget.TextView textView,
                                        android.text.SpannableStringBuilder span, String name, String url, int colorRes) {
        if (name == null || name.isEmpty()) {
            return;
        }
        int color = androidx.core.content.ContextCompat.getColor(context, colorRes);
        String text = span.toString();
        for (int at = text.indexOf(name); at >= 0; at = text.indexOf(name, at + name.length())) {
            span.setSpan(new android.text.style.ClickableSpan() {
                @Override
                public void onClick(android.view.View widget) {
                    com.pelmevex.app130937.util.AppNavigator.openUrlWithLogin(context, url, false);
                }

                @Override
                public void updateDrawState(android.text.TextPaint paint) {
                    paint.setColor(color);
                }
            }, at, at + name.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    /** A title led by its tag as a label in the main colour, e.g. "[付费] title". */
    public static CharSequence getTagTitle(android.content.Context context, String tag, String title) {
        android.text.SpannableStringBuilder text = new android.text.SpannableStringBuilder("[" + tag + "] ");
        text.setSpan(new android.text.style.ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, com.pelmevex.app130937.R.color.color_main)),
                0, text.length() - 1, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text.append(title == null ? "" : title);
    }
}
