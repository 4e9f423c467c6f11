/*
 * Handles a tap on a Pai upload row's cancel control by building a two-button dialog on the
 * adapter's context and colouring its content and confirm text from app color resources. Both
 * buttons are wired to listeners that hold this listener and the dialog.
 */
package com.pelmevex.app130937.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.pai.PaiPublishTask;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class CancelPaiTaskListener implements View.OnClickListener {
    public final UploadTaskAdapter adapter;
    public final PaiPublishTask task;

    public CancelPaiTaskListener(UploadTaskAdapter adapter, PaiPublishTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        Custom2btnDialog dialog = new Custom2btnDialog(UploadTaskAdapter.getPaiDialogContext(adapter));
        dialog.setTexts("确定取消", "确定", "取消");
        dialog.contentView.setTextColor(ContextCompat.getColor(UploadTaskAdapter.getPaiContentColorContext(adapter), R.color.color_account_dialog_content));
        dialog.confirmButton.setTextColor(ContextCompat.getColor(UploadTaskAdapter.getPaiConfirmColorContext(adapter), R.color.color_account_dialog_confirm));
        // The confirm button only dismisses the dialog. The cancel button runs
        // ConfirmPaiCancelListener, which stops the PaiPublishTask's file uploads and then the
        // task.
        dialog.confirmButton.setOnClickListener(new DismissPaiDialogListener(this, dialog));
        dialog.cancelButton.setOnClickListener(new ConfirmPaiCancelListener(this, dialog));
    }
}
