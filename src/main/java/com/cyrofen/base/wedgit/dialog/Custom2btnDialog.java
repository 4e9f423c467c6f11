/*
 * Inflates one layout and binds its title, message and two buttons, then exposes each view under
 * several public names that all refer to the same objects. The show-style calls all end in
 * showInfo, which sets texts and visibilities and then shows; the button listeners set here close
 * the dialog and then report to the one OperationLisenter. Callers must register the dialog as a
 * lifecycle observer for the destroy hook to run.
 */
package com.cyrofen.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pelmevex.app130937.R;

/**
 * The app's two-button dialog: a message (with an optional title), a confirm and a cancel button.
 * Each call that sets the texts also shows it; with one button text, only the confirm button shows. A button closes the dialog after
 * telling the {@link OperationLisenter}, unless the caller sets its own click listener. Added to a
 * lifecycle, it closes when its owner is destroyed.
 */
public class Custom2btnDialog extends Dialog implements LifecycleObserver {

    /**
     * Only the two button clicks call these; a dialog closed by back press, an outside tap or
     * dismiss calls neither.
     */
    public interface OperationLisenter {
        void onConfirm();

        void onCancel();
    }

    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView contentView;
    public final Button btnConfirm;
    /**
     * confirmButton, positiveButton and tvConfirm are the same Button as btnConfirm, so a text or
     * listener set on one changes that one button.
     */
    public final Button confirmButton;
    public final Button positiveButton;
    public final Button tvConfirm;
    public final Button cancelButton;
    public final Button negativeButton;
    public final Button tvCancel;
    /**
     * Null until set; the buttons then only close the dialog.
     */
    private OperationLisenter operationListener;

    public Custom2btnDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public Custom2btnDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Must precede the findViewById calls, which look up views in this layout.
        setContentView(R.layout.dialog_custom_2btn);
        tvTitle = findViewById(R.id.tv_dialog_title);
        tvContent = findViewById(R.id.tv_dialog_content);
        contentView = tvContent;
        btnConfirm = findViewById(R.id.btn_dialog_confirm);
        confirmButton = btnConfirm;
        positiveButton = btnConfirm;
        tvConfirm = btnConfirm;
        cancelButton = findViewById(R.id.btn_dialog_cancel);
        // negativeButton and tvCancel are the same Button as cancelButton.
        negativeButton = cancelButton;
        tvCancel = cancelButton;
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For both buttons, dismissal comes first and the callback second.
                dismiss();
                if (operationListener != null) {
                    operationListener.onConfirm();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (operationListener != null) {
                    operationListener.onCancel();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; null turns the callbacks off.
     */
    public void setOperationListener(OperationLisenter listener) {
        this.operationListener = listener;
    }

    public Button getConfirmButton() {
        return btnConfirm;
    }

    public Button getOkButton() {
        return btnConfirm;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    /**
     * Shows the dialog with the message (an empty title stays hidden) and the buttons' texts; an
     * empty cancel text hides the cancel button.
     */
    public void showInfo(String title, CharSequence content, String confirm, String cancel) {
        tvTitle.setText(title);
        // A null or empty title is hidden; the confirm button stays visible whatever its text.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        btnConfirm.setText(confirm);
        cancelButton.setText(cancel);
        cancelButton.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        show();
    }

    public void showInfo(CharSequence content, String confirm, String cancel) {
        // These overloads all pass a null title, so their dialogs never show one; only the
        // four-argument showInfo and setContent take a title.
        showInfo(null, content, confirm, cancel);
    }

    public void showInfo(CharSequence content, String confirm) {
        showInfo(null, content, confirm, null);
    }

    public void showMessage(CharSequence content, String confirm, String cancel) {
        showInfo(null, content, confirm, cancel);
    }

    public void setContent(String title, CharSequence content, String confirm, String cancel) {
        showInfo(title, content, confirm, cancel);
    }

    public void setContent(CharSequence content, String confirm, String cancel) {
        showInfo(null, content, confirm, cancel);
    }

    public void setContent(CharSequence content, String confirm) {
        showInfo(null, content, confirm, null);
    }

    public void setTexts(CharSequence content, String confirm, String cancel) {
        showInfo(null, content, confirm, cancel);
    }

    public void setContentAndButtons(CharSequence content, String confirm, String cancel) {
        showInfo(null, content, confirm, cancel);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onOwnerDestroyed() {
        // The check skips dismiss when the dialog is already closed.
        if (isShowing()) {
            dismiss();
        }
    }
}
