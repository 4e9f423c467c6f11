/*
 * A horizontal LinearLayout that builds its two TextViews in code, with no layout file. The title
 * takes all spare width through weight 1, and the description keeps its natural width at the right
 * end. setConfig copies a TopViewConfig's title and description into them.
 */
package com.pelmevex.app130937.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.app.base.module.infoflow.view.topview.TopViewConfig;

/**
 * A module's top bar: its title on the left, and the description text on the right when the
 * module's desc_status turns it on.
 */
public class BaseModuleTopView extends LinearLayout {

    private final TextView titleView;
    private final TextView descView;

    public BaseModuleTopView(Context context) {
        this(context, null);
    }

    public BaseModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        titleView = new TextView(context);
        descView = new TextView(context);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(descView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setConfig(TopViewConfig config) {
        titleView.setText(config.title);
        descView.setText(config.descContent);
        // Any nonzero descStatus shows the description; zero removes it from layout, so the title
        // can use the freed width.
        descView.setVisibility(config.descStatus == 0 ? View.GONE : View.VISIBLE);
    }
}
