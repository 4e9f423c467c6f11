package com.pelmevex.app130937.wedgit.camera.switchwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/** The camera's mode wheel: its words in a row under the record button. */
public class TextSwitchWheelView extends LinearLayout {

    public TextSwitchWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
