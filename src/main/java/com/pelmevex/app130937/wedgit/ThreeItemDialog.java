/*
 * Shows a themed dialog of up to three tappable text items plus a divider, cancelable by touching
 * outside. Callers set a click listener per item and pick one show method to fill in texts and
 * visibility. None of the show methods calls Dialog.show(), so the caller must call it afterwards.
 * showStyledItems also applies one color, one size and a fixed first-row height.
 */
package com.pelmevex.app130937.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;

public class ThreeItemDialog extends Dialog {

    public TextView firstTextView, secondTextView, thirdTextView;
    public View divider;
    public Context context;

    public ThreeItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews();
    }

    public ThreeItemDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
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
        setContentView(R.layout.dialog_custom_item);
        firstTextView = findViewById(R.id.text_1);
        secondTextView = findViewById(R.id.text_2);
        thirdTextView = findViewById(R.id.text_3);
        divider = findViewById(R.id.divider_2);
        // Default that showStyledItems switches off; no other method turns it back on.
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
        // Only the third item's visibility changes; the second keeps whatever visibility an
        // earlier call left.
        thirdTextView.setVisibility(View.GONE);
    }

    public void showFirstOnly(String itemTxt1) {
        firstTextView.setText(itemTxt1);
        // GONE items take no layout space; showThreeTexts restores only the third one.
        secondTextView.setVisibility(View.GONE);
        thirdTextView.setVisibility(View.GONE);
    }

    public void showThreeTexts(String itemTxt1, String itemTxt2, String itemTxt3) {
        LogUtil.e("morton_test", "first: "+itemTxt1);
        LogUtil.e("morton_test", "item1: "+firstTextView);
        firstTextView.setText(itemTxt1);
        secondTextView.setText(itemTxt2);
        thirdTextView.setText(itemTxt3);
        // The second item's visibility is not touched, so after showFirstOnly it stays hidden.
        thirdTextView.setVisibility(View.VISIBLE);
    }

    public void showStyledItems(String itemTxt1, String itemTxt2, String itemTxt3, int color, float textSize) {
        // item1单独设置高度、padding和居中
        firstTextView.setHeight(DensityUtil.dp2px(context,48.0f));
        firstTextView.setPadding(0,0,0,0);
        firstTextView.setGravity(Gravity.CENTER);
        firstTextView.setText(itemTxt1);
        secondTextView.setText(itemTxt2);
        thirdTextView.setText(itemTxt3);
        firstTextView.setTextColor(color);
        secondTextView.setTextColor(color);
        thirdTextView.setTextColor(color);
        // setTextSize with one argument takes scaled sp units.
        firstTextView.setTextSize(textSize);
        secondTextView.setTextSize(textSize);
        thirdTextView.setTextSize(textSize);
        // The divider is shown only here; the other methods leave it as the layout defines it.
        divider.setVisibility(View.VISIBLE);
        thirdTextView.setVisibility(View.VISIBLE);
        setCanceledOnTouchOutside(false);
    }
}
