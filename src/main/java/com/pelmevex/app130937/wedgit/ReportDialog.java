/*
 * Builds the dialog's sheet in code as three 50dp rows stacked top to bottom: two option rows,
 * then a cancel row. The screen fills the option rows with setOptions and wires their taps with
 * setOnClickListeners.
 */
package com.pelmevex.app130937.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A bottom sheet of up to two options (an empty option stays hidden) and a cancel row. */
public class ReportDialog extends Dialog {
    private final TextView first;
    private final TextView second;

    public ReportDialog(Context context) {
        super(context);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        // The option rows have no click listener until setOnClickListeners is called, and tapping
        // them does not dismiss the dialog.
        first = row(sheet);
        second = row(sheet);
        TextView cancel = row(sheet);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        setContentView(sheet);
        // getWindow() can return null, so gravity is set only when a window exists.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private TextView row(LinearLayout sheet) {
        TextView row = new TextView(getContext());
        row.setGravity(Gravity.CENTER);
        row.setTextSize(16);
        // The height is 50 scaled by screen density; at density 3 that gives 150 pixels.
        sheet.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (50 * getContext().getResources().getDisplayMetrics().density)));
        return row;
    }

    public void setOptions(String firstText, String secondText) {
        first.setText(firstText);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the row.
        first.setVisibility(TextUtils.isEmpty(firstText) ? View.GONE : View.VISIBLE);
        second.setText(secondText);
        second.setVisibility(TextUtils.isEmpty(secondText) ? View.GONE : View.VISIBLE);
    }

    public void setOnClickListeners(View.OnClickListener onFirst, View.OnClickListener onSecond) {
        first.setOnClickListener(onFirst);
        second.setOnClickListener(onSecond);
    }
}
