/*
 * Shows a themed dialog built from one layout with a scrollable message and ok/cancel buttons.
 * initViews looks the views up, and each show method fills in the texts, sets which buttons are
 * visible, then displays the dialog. Callers attach click handlers through the exposed buttons.
 */
package com.pelmevex.app130937.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app130937.R;

/**
 *绑定手机的对话框
 */
public class BindPhoneDialog extends Dialog {

    public TextView contentView;

    /**
     * 内容底部的按钮
     */
    public Button okButton, cancelButton;

    public BindPhoneDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public BindPhoneDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getOkButton() {
        return okButton;
    }

    public final void initViews() {
        // setContentView has to come before the findViewById calls, since those search the layout
        // it inflates.
        setContentView(R.layout.dialog_regist_bind_phone);

        contentView = findViewById(R.id.content);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    /**
     * 显示内容，并且按钮是两个
     *
     * @param content 内容
     * @param okTxt 确认按钮文字
     * @param cancelTxt cancel button text
     */
    public void showWithButtons(String content, String okTxt, String cancelTxt) {
        contentView.setText(content);
        // Lets long content scroll inside the TextView instead of being cut off.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okTxt);
        cancelButton.setText(cancelTxt);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * 显示仅只有一个按钮的对话框
     *
     * @param content 内容
     * @param okTxt  确认按钮文字
     */
    public void showSingleButton(String content, String okTxt) {
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okTxt);
        okButton.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden button takes no space; a later showWithButtons
        // sets it back to VISIBLE.
        cancelButton.setVisibility(View.GONE);
        show();
    }
}
