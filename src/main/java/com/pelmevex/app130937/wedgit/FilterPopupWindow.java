/*
 * setSortList stores the board's sorts and setCurrentPage picks the list page. show rebuilds the
 * rows from both, then drops the popup below the anchor. A row's tap records the sort for the
 * current page and posts a FilterEvent describing it. The tap then closes the popup, and the next
 * show rebuilds the rows with the new highlight.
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

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.entity.forum.ForumListActivityEntity;
import com.pelmevex.app130937.event.forum.FilterEvent;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter under a board's thread list bar: "全部" and the board's second-level sorts. Each list
 * page (0 latest reply, 1 latest publish) keeps its own choice; a tap posts a "fliter_confirm"
 * FilterEvent for the current page (its type) with the chosen sort, and closes the popup.
 */
public class FilterPopupWindow extends PopupWindow {
    private final Activity activity;
    private final LinearLayout listView;
    private final List<ForumListActivityEntity.DataEntity.SortEntity> sorts = new ArrayList<>();
    /**
     * Maps page index to chosen sort id. A missing page reads as 0, which is "全部".
     */
    private final SparseIntArray chosen = new SparseIntArray();
    private int currentPage;

    public FilterPopupWindow(Activity activity) {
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

    public void setCurrentPage(int page) {
        currentPage = page;
    }

    /**
     * Stored only; the rows are built on the next show. A null list leaves just "全部".
     */
    public void setSortList(List<ForumListActivityEntity.DataEntity.SortEntity> sortList) {
        sorts.clear();
        if (sortList != null) {
            sorts.addAll(sortList);
        }
    }

    public void show(View anchor) {
        // Rows are rebuilt on every show so they reflect the latest sorts and the current page's
        // choice.
        listView.removeAllViews();
        addItem(0, "全部");
        for (ForumListActivityEntity.DataEntity.SortEntity sort : sorts) {
            addItem(sort.getSortid(), sort.getSortname());
        }
        showAsDropDown(anchor);
    }

    private void addItem(final int sortId, String name) {
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        TextView item = new TextView(activity);
        item.setText(name);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        item.setPadding(pad * 2, pad, pad * 2, pad);
        // An untouched page gets 0 from chosen, so its "全部" row is highlighted.
        item.setTextColor(chosen.get(currentPage) == sortId ? ConfigHelper.getColorMainInt(activity) : Color.DKGRAY);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentPage is read at tap time, so a page change after show moves the recorded
                // choice to that page.
                chosen.put(currentPage, sortId);
                FilterEvent event = new FilterEvent();
                // The event carries this tag string exactly as spelled here.
                event.setTag("fliter_confirm");
                event.setType(currentPage);
                event.setFilterId(sortId);
                // Filter type is 0 for "全部" and 1 for a real sort. For sortId 7 the event holds
                // type 1, id 7 and value "7".
                event.setFilterType(sortId == 0 ? 0 : 1);
                event.setFilterValue(String.valueOf(sortId));
                MyApplication.getBus().post(event);
                // close dismisses only while the popup is showing.
                close();
            }
        });
        listView.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
