/*
 * Dismisses the cancel dialog built by CancelForumTaskListener without touching the upload task;
 * it is attached to that dialog's confirm button.
 */
package com.pelmevex.app130937.activity.My.fragment;

import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class DismissForumDialogListener implements View.OnClickListener {
    public final CancelForumTaskListener cancelListener;
    public final Custom2btnDialog dialog;

    public DismissForumDialogListener(CancelForumTaskListener cancelListener, Custom2btnDialog dialog) {
        this.cancelListener = cancelListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
