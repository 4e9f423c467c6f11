/*
 * Shows a themed dialog with a title, a scrollable message and ok/cancel buttons from one layout.
 * initViews binds the four views, and the three show methods set texts and button visibility
 * before calling Dialog.show(). Callers reach the buttons and content view through getters to
 * attach handlers or restyle them. Each show method writes only the views it takes, so texts left
 * by an earlier call stay on a reused dialog.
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
 * 通用确认对话框
 */
public class ConfirmDialog extends Dialog {

    public TextView titleView;

    public TextView contentView;

    /**
     * 标题和内容底部的按钮
     */
    public Button okButton, cancelButton;

    public ConfirmDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    /**
     * 显示内容的控件
     *
     * @return TextView
     */
    public TextView getContentView() {
        return contentView;
    }

    public Button getOkButton() {
        return okButton;
    }

    public final void initViews() {
        // The find calls below depend on this layout having been set first.
        setContentView(R.layout.dialog_logout);
        titleView = findViewById(R.id.title_dialog);
        contentView = findViewById(R.id.content_dialog);
        okButton = findViewById(R.id.ok_dialog);
        cancelButton = findViewById(R.id.cancel_dialog);
    }


    /**
     * 显示有标题和内容，并且按钮是两个
     *
     * @param title  标题
     * @param content  内容
     * @param okTxt  确认按钮文字
     * @param cancelTxt cancel button text
     */
    public void showWithTitle(String title, String content, String okTxt, String cancelTxt) {
        titleView.setText(title);
        contentView.setText(content);
        // Makes overlong content scroll inside its TextView.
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
     * @param content  内容
     * @param okTxt  确认按钮文字
     */
    public void showSingleButton(String content, String okTxt) {
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okTxt);
        okButton.setVisibility(View.VISIBLE);
        // GONE removes the cancel button from the layout; the two-button methods set it back to
        // VISIBLE.
        cancelButton.setVisibility(View.GONE);
        show();
    }

    /**
     * Shows the content with two buttons, keeping the title it last had.
     *
     * @param content  内容
     * @param okTxt  确认按钮文字
     * @param cancelTxt cancel button text
     */
    public void show(String content, String okTxt, String cancelTxt) {
        // Unlike the other show methods, this one sets no scrolling movement method, so scrolling
        // stays however an earlier call left it.
        contentView.setText(content);
        okButton.setText(okTxt);
        cancelButton.setText(cancelTxt);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }
}
