package com.cyrofen.base.wedgit.MainTabBar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

/**
 * The title bar of a main-screen tab page, drawn from the tab's module of the layout config: the
 * module's tab name on the theme's main colour. A double tap on it reaches its
 * OnDoubleClickListener (the page goes back to its top and reloads).
 */
public class MainTabBar extends DoubleTapRelativeLayout {
    private final TextView titleView;
    private Module module;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ConfigHelper.getColorMainInt(context));
    }

    public void setModule(Module module) {
        this.module = module;
        refresh();
    }

    /** Shows the module's title again (after a sign-in or sign-out, or the page coming back). */
    public void refresh() {
        titleView.setText(module == null ? "" : module.getTab_name());
    }
}
