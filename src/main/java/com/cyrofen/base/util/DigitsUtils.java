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
}
