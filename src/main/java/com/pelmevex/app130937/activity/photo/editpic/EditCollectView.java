package com.pelmevex.app130937.activity.photo.editpic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The page of the picture editor that holds one picture and the marks drawn over it.
 */
public class EditCollectView extends FrameLayout {

    public EditCollectView(Context context) {
        this(context, null);
    }

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
