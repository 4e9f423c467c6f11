package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wangjing.utilslibrary.DensityUtil;

/**
 * Payment password boxes: a row of cells split by thin lines over a hidden EditText that holds the
 * digits; checkInput shows one dot in a cell for each digit entered.
 */
public class PayPwdEditText extends RelativeLayout {

    private final EditText editText;
    private final LinearLayout cells;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setVisibility(GONE);
        addView(editText);
        cells = new LinearLayout(context);
        addView(cells, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * bgResId: the boxes' background; pwdLength cells; splitLineWidth (dp) and splitLineColorRes:
     * the lines between them; pwdColorRes and pwdSize (sp): the dots.
     */
    public void initStyle(int bgResId, int pwdLength, float splitLineWidth, int splitLineColorRes, int pwdColorRes, int pwdSize) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        cells.setBackgroundResource(bgResId);
        cells.removeAllViews();
        int lineWidth = Math.max(1, DensityUtil.dp2px(getContext(), splitLineWidth));
        for (int i = 0; i < pwdLength; i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), splitLineColorRes));
                cells.addView(line, new LinearLayout.LayoutParams(lineWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(ContextCompat.getColor(getContext(), pwdColorRes));
            cell.setTextSize(pwdSize);
            cells.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public void clearText() {
        editText.setText("");
        checkInput();
    }

    /** Shows the entered digits as dots, one cell each. */
    public void checkInput() {
        int length = editText.getText().length();
        int cell = 0;
        for (int i = 0; i < cells.getChildCount(); i++) {
            View child = cells.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setText(cell < length ? "●" : "");
                cell++;
            }
        }
    }
}
