/*
 * Shows a titled bottom sheet with a horizontal, endlessly repeating list of the given built-in
 * filters. The list's adapter reports taps by real position, and the sheet turns that position
 * into the filter's name before passing both to its own listener. On construction, and on each
 * setCurrentFilter, the list scrolls so the named filter's place near the middle of the loop sits
 * at the row's start.
 */
package com.pelmevex.app130937.wedgit.camera.filter;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelmevex.app130937.activity.publish.camera.adapter.SingleFilterDisplayAdapter;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.wangjing.utilslibrary.DensityUtil;

/** The filter sheet: the built-in filters in a row that goes round; a tap picks one. */
public class ChooseFilterBottomSheetDialog extends BottomSheetDialog {

    public interface OnFilterSelectListener {
        void onFilterSelected(int pos, String filterName);
    }

    /**
     * Kept here to look up names by real position; the adapter is built from the same array.
     */
    private final PLBuiltinFilter[] filters;
    private final SingleFilterDisplayAdapter adapter;
    private final LinearLayoutManager layoutManager;
    private OnFilterSelectListener listener;

    public ChooseFilterBottomSheetDialog(Context context, PLBuiltinFilter[] filters, String filterName) {
        super(context);
        this.filters = filters;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFF222222);
        TextView title = new TextView(context);
        title.setText("滤镜");
        title.setTextColor(0xFFFFFFFF);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 40)));
        RecyclerView list = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
        adapter = new SingleFilterDisplayAdapter(context, filters);
        adapter.setListener(new SingleFilterDisplayAdapter.OnFilterSelectListener() {
            @Override
            public void onFilterSelected(int position) {
                if (listener != null) {
                    // position indexes filters directly, so the adapter must report the real
                    // position, below filters.length, not a loop place.
                    listener.onFilterSelected(position, ChooseFilterBottomSheetDialog.this.filters[position].getName());
                }
            }
        });
        list.setAdapter(adapter);
        content.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 100)));
        setContentView(content);
        // Called last because setCurrentFilter needs both the adapter and the layout manager to
        // exist.
        setCurrentFilter(filterName);
    }

    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    /** Brings the filter filterName to the start of the row. */
    public void setCurrentFilter(String filterName) {
        // An empty array, a null name or an unknown name scrolls nothing. If several filters share
        // a name, each match scrolls again, so the last one wins.
        for (int i = 0; i < filters.length; i++) {
            if (filters[i].getName().equals(filterName)) {
                // An offset of 0 puts the filter's loop place flush with the row's start edge.
                layoutManager.scrollToPositionWithOffset(adapter.loopPositionOf(i), 0);
            }
        }
    }
}
