/*
 * Carries out the cancellation chosen in the dialog built by CancelPaiTaskListener, reaching the
 * Pai task through that listener's task field. Because it extends NoDoubleClickListener, the work
 * runs in onNoDoubleClick.
 */
package com.pelmevex.app130937.activity.My.fragment;

import android.view.View;

import listener.NoDoubleClickListener;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import upload.FileUploadTask;

public class ConfirmPaiCancelListener extends NoDoubleClickListener {
    public final CancelPaiTaskListener cancelListener;
    public final Custom2btnDialog dialog;

    public ConfirmPaiCancelListener(CancelPaiTaskListener cancelListener, Custom2btnDialog dialog) {
        this.cancelListener = cancelListener;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Each file upload of the task is cancelled first, then the task itself, and only then is
        // the dialog dismissed.
        for (FileUploadTask fileUploadTask : cancelListener.task.getFileUploadTasks()){
            fileUploadTask.cancelUpload();
        }
        cancelListener.task.cancel();
        dialog.dismiss();
    }
}
