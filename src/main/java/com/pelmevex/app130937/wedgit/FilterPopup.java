/*
 * setFilters replaces the sort list and forgets every page's choice. selectPage switches which
 * page the rows stand for. Both rebuild the rows, so the highlighted row always matches the
 * current page's choice. A row's tap records the choice for the page, posts the event and
 * dismisses the popup.
 */
package com.pelmevex.app130937.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrofen.base.entity.forum.ForumPlateFilterEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app130937.MyApplication;

import java.util.ArrayList;
import java.util.List;

import forumevent.SortSelectEvent;

/**
 * The filter under a forum plate's bar: "全部" and the forum's second-level categories (sorts).
 * Each page of the plate keeps its own choice; selectPage says which page the popup is for. A
 * tap posts a SortSelectEvent for that page on the app's bus and closes the popup.
 */
public class FilterPopup extends PopupWindow {
    private final Activity activity;
    private final LinearLayout listView;
    private final List<ForumPlateFilterEntity> filters = new ArrayList<>();
    /**
     * Maps page index to chosen sort id. A page with no entry falls back to defaultSortId.
     */
    private final SparseIntArray chosen = new SparseIntArray();
    private int defaultSortId;
    private int page;

    public FilterPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        listView = new LinearLayout(activity);
        listView.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(listView);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    /** The forum's sorts; every page starts with sortId chosen. */
    public void setFilters(List<ForumPlateFilterEntity> newFilters, int sortId) {
        // A null list leaves only the "全部" row.
        filters.clear();
        if (newFilters != null) {
            filters.addAll(newFilters);
        }
        // After the reset, every page highlights the new sortId until it is tapped again.
        chosen.clear();
        defaultSortId = sortId;
        rebuild();
    }

    public void selectPage(int page) {
        this.page = page;
        // Rebuilt so the highlight shows this page's choice rather than the previous page's.
        rebuild();
    }

    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void rebuild() {
        listView.removeAllViews();
        // "全部" is sort id 0, the same id a page's choice holds when it means no sort.
        addItem(0, "全部");
        for (ForumPlateFilterEntity filter : filters) {
            addItem(filter.getSortid(), filter.getSortname());
        }
    }

    private void addItem(final int sortId, String name) {
        // 12dp in pixels, for example 36px at density 3. The sides get twice that.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        TextView item = new TextView(activity);
        item.setText(name);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        item.setPadding(pad * 2, pad, pad * 2, pad);
        // A page that was never tapped highlights defaultSortId: with default 5, the row whose
        // sortid is 5 is drawn in the main colour.
        item.setTextColor(sortId == chosen.get(page, defaultSortId) ? ConfigHelper.getColorMainInt(activity) : Color.DKGRAY);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // page is the field, read at tap time, and rebuild runs on every selectPage, so it
                // is the page these rows were built for.
                chosen.put(page, sortId);
                // Posted before the popup closes, with the page and sort id the listener needs.
                MyApplication.getBus().post(new SortSelectEvent(page, sortId));
                dismiss();
            }
        });
        listView.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
