package com.pelmevex.app130937.activity.photo.editpic.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/** The pen colours: radio buttons whose tag holds their colour ("#RRGGBB"). */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The checked button's colour, white when none is checked. */
    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        return checked != null && checked.getTag() != null ? Color.parseColor(checked.getTag().toString()) : Color.WHITE;
    }
}
