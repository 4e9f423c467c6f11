/*
 * Shows a themed dialog of up to three tappable text items from a layout of its own, cancelable by
 * touching outside. Callers attach a listener per item and choose a show method for how many items
 * appear. The show methods only fill texts and visibility and do not call Dialog.show(), so
 * callers call it themselves.
 */
package com.pelmevex.app130937.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.wangjing.utilslibrary.LogUtil;

/**
 * 最多三个选项的对话框
 */

public class TripleTextDialog extends Dialog {

    public TextView firstTextView, secondTextView, thirdTextView;

    public TripleTextDialog(Context context) {
        super(context, R.style.DialogTheme);
        initViews();
    }

    public TripleTextDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public TextView getFirstTextView() {
        return firstTextView;
    }

    public TextView getSecondTextView() {
        return secondTextView;
    }

    public TextView getThirdTextView() {
        return thirdTextView;
    }

    public final void initViews() {
        // findViewById below searches this layout, so it has to be set first.
        setContentView(R.layout.dialog_custom_cash_item);
        firstTextView = findViewById(R.id.text_1);
        secondTextView = findViewById(R.id.text_2);
        thirdTextView = findViewById(R.id.text_3);
        setCanceledOnTouchOutside(true);
    }

    public void setFirstClickListener(View.OnClickListener listener) {
        firstTextView.setOnClickListener(listener);
    }

    public void setSecondClickListener(View.OnClickListener listener) {
        secondTextView.setOnClickListener(listener);
    }

    public void setThirdClickListener(View.OnClickListener listener) {
        thirdTextView.setOnClickListener(listener);
    }

    public void showTwoItems(String itemTxt1, String itemTxt2) {
        firstTextView.setText(itemTxt1);
        secondTextView.setText(itemTxt2);
        // Only the third item is hidden; the second keeps any visibility left by an earlier
        // showFirstOnly.
        thirdTextView.setVisibility(View.GONE);
    }

    public void showFirstOnly(String itemTxt1) {
        firstTextView.setText(itemTxt1);
        secondTextView.setVisibility(View.GONE);
        thirdTextView.setVisibility(View.GONE);
    }

    public void showThreeTexts(String itemTxt1, String itemTxt2, String itemTxt3) {
        LogUtil.e("morton_test", "first: "+itemTxt1);
        LogUtil.e("morton_test", "item1: "+firstTextView);
        firstTextView.setText(itemTxt1);
        secondTextView.setText(itemTxt2);
        thirdTextView.setText(itemTxt3);
        // The third item is restored to VISIBLE here, but the second item's visibility stays
        // unchanged.
        thirdTextView.setVisibility(View.VISIBLE);
    }
}
