/*
 * Shows a themed dialog holding a text field and ok/cancel buttons. initViews binds them from one
 * layout, showWithButtons labels both buttons and displays the dialog, and callers read the
 * entered text through getInputText.
 */
package com.pelmevex.app130937.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app130937.R;

/**
 * 带EditText的对话框
 */
public class InputDialog extends Dialog {

    public EditText inputView;

    /**
     * 底部的按钮
     */
    public Button okButton, cancelButton;

    public InputDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public InputDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    /**
     * 输入框中的文字
     *
     * @return 输入的文字，输入框不存在时为null
     */
    public String getInputText() {
        // Returns null only when the layout had no view with that id; an empty field gives an
        // empty string.
        return (inputView != null) ? (inputView.getText().toString()) : (null);
    }

    public Button getOkButton() {
        return okButton;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_input_custom);
        inputView = findViewById(R.id.content);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    /**
     * 显示带两个按钮的对话框
     *
     * @param okTxt  确认按钮文字
     * @param cancelTxt cancel button text
     */
    public void showWithButtons(String okTxt, String cancelTxt) {
        // The field's text is left as it was, so a reused dialog still shows what was typed
        // before.
        okButton.setText(okTxt);
        cancelButton.setText(cancelTxt);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }
}
