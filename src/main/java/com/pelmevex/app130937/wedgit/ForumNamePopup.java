/*
 * Builds a white drop-down whose content is a vertical LinearLayout inside a ScrollView, so a long
 * type list scrolls. The caller hands over the list with setTypes, then calls show, which rebuilds
 * one centred row per type from the list as it is at that moment and anchors the popup below the
 * given view; close hides it. Each row's tap builds a SortChangeEvent from that row's own type and
 * posts it on the application bus.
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

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.entity.forum.ThemeTypeEntity;
import com.pelmevex.app130937.event.forum.SortChangeEvent;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import java.util.List;

/**
 * The drop-down under a board's name on its thread list: "全部" and the board's theme types, the
 * chosen one in the theme colour. A tap posts a SortChangeEvent for that type on the app's bus.
 */
public class ForumNamePopup extends PopupWindow {
    private final Activity activity;
    private final LinearLayout listView;
    private List<ThemeTypeEntity.TypesBean> types;

    public ForumNamePopup(Activity activity) {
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
        // Together with the background drawable set above, a touch outside the popup dismisses it.
        setOutsideTouchable(true);
    }

    /** The board's types (the list is shared with the screen, which marks the chosen one). */
    public void setTypes(List<ThemeTypeEntity.TypesBean> types) {
        this.types = types;
    }

    public void show(View anchor) {
        // Rows from an earlier show are dropped first, so repeated calls never stack duplicate
        // rows and a changed selection is redrawn.
        listView.removeAllViews();
        // 12 dp in pixels: on a density-3 screen pad is 36, giving rows 36 px above and below and
        // 72 px on each side.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        if (types != null) {
            for (final ThemeTypeEntity.TypesBean type : types) {
                TextView item = new TextView(activity);
                item.setText(type.getTypename());
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                item.setGravity(Gravity.CENTER);
                item.setPadding(pad * 2, pad, pad * 2, pad);
                // The selected flag is read only here, when the row is built, so changing it while
                // the popup is open recolours nothing until the next show.
                item.setTextColor(type.getSelect() ? ConfigHelper.getColorMainInt(activity) : Color.DKGRAY);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SortChangeEvent event = new SortChangeEvent();
                        event.setTypeId(type.getTypeid());
                        event.setSortType(type.getTypeid());
                        event.setOrderMode(type.getTypeid());
                        event.setSortKey("THEME_CHANGE");
                        MyApplication.getBus().post(event);
                    }
                });
                listView.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // With a null or empty list the popup still opens, just with no rows.
        showAsDropDown(anchor);
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
