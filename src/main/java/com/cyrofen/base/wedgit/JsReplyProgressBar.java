package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The small spinning progress shown while a reply or an upload is being sent.
 */
public class JsReplyProgressBar extends ProgressBar {

    public JsReplyProgressBar(Context context) {
        this(context, null);
    }

    public JsReplyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleSmall);
        setIndeterminate(true);
    }
}
