/*
 * Keeps a list of TypesBean and rebuilds one centred text row per bean in a vertical, scrollable
 * popup. The popup is focusable and closes on an outside touch. A tap only posts the event; this
 * class does not change which type is marked selected or close itself.
 */
package com.pelmevex.app130937.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app130937.MyApplication;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import forumevent.TypeSelectEvent;

/**
 * The drop-down under a forum plate's title listing the forum's theme types, the chosen one in
 * the theme colour. A tap on a type posts a TypeSelectEvent with its id on the app's bus.
 */
public class TypePopup extends PopupWindow {
    private final Activity activity;
    private final LinearLayout listView;
    /**
     * The popup's own copy of the types; setTypes replaces its contents and show redraws from it.
     */
    private final List<TypesBean> types = new ArrayList<>();

    public TypePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        listView = new LinearLayout(activity);
        listView.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(listView);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setTypes(List<TypesBean> newTypes) {
        // Clears first, so a null argument leaves an empty popup with no rows.
        types.clear();
        if (newTypes != null) {
            types.addAll(newTypes);
        }
        listView.removeAllViews();
        // Padding of 12dp; the rows use twice that on the left and right.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (final TypesBean type : types) {
            TextView item = new TextView(activity);
            item.setText(type.getTypename());
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad * 2, pad, pad * 2, pad);
            // isSelect is read only here, so the colours reflect each bean's flag at the time the
            // rows are built.
            item.setTextColor(type.isSelect() ? ConfigHelper.getColorMainInt(activity) : Color.DKGRAY);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler captures the type's id when the row is built.
                    MyApplication.getBus().post(new TypeSelectEvent(type.getTypeid()));
                }
            });
            listView.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Opens the list under anchor (the title), showing which type is chosen now. */
    public void show(View anchor) {
        // Passes a copy because setTypes clears types before adding; passing types itself would
        // empty the list and show nothing.
        setTypes(new ArrayList<>(types));
        showAsDropDown(anchor);
    }

    /**
     * Calls dismiss() only while the popup is showing.
     */
    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }
}
