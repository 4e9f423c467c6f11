package com.pelmevex.app130937.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;

/** The classic style of the module top bar, as the module layouts declare it. */
public class ClassicModuleTopView extends BaseModuleTopView {

    public ClassicModuleTopView(Context context) {
        super(context);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
