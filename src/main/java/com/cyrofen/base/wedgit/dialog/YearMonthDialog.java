package com.cyrofen.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.pelmevex.app130937.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a year and a month; the sure button hands the first day of that month (yyyy-MM-dd) to the
 * listener.
 */
public class YearMonthDialog extends Dialog {

    public interface ClickSureListener {
        void getSelectDate(String time);
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;

    public YearMonthDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_year_month);
        yearPicker = findViewById(R.id.np_year);
        monthPicker = findViewById(R.id.np_month);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        yearPicker.setMinValue(thisYear - 10);
        yearPicker.setMaxValue(thisYear);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
    }

    /**
     * Shows the dialog at the month of dateSeconds (now when 0); onlyPast keeps the months after
     * this one out of this year.
     */
    public void showWithDate(long dateSeconds, final boolean onlyPast, final ClickSureListener listener) {
        final Calendar now = Calendar.getInstance();
        Calendar shown = Calendar.getInstance();
        if (dateSeconds > 0) {
            shown.setTimeInMillis(dateSeconds * 1000);
        }
        yearPicker.setValue(shown.get(Calendar.YEAR));
        monthPicker.setValue(shown.get(Calendar.MONTH) + 1);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = yearPicker.getValue();
                int month = monthPicker.getValue();
                if (onlyPast && year == now.get(Calendar.YEAR) && month > now.get(Calendar.MONTH) + 1) {
                    month = now.get(Calendar.MONTH) + 1;
                }
                dismiss();
                listener.getSelectDate(String.format(Locale.CHINA, "%04d-%02d-01", year, month));
            }
        });
        show();
    }
}
