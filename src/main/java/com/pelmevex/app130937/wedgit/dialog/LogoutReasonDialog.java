/*
 * Builds an AlertDialog with a single-choice list from the my_logout_reasons string array. Each
 * tap stores the row index in checked, and OK passes that row's string to the listener; cancel
 * only closes. The listener is a public field that the caller sets before the dialog is shown.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelmevex.app130937.R;

/**
 * Asks why the account is being deleted: the user picks one of the reasons and confirms, and
 * reasonSelectListener gets the chosen reason's text.
 */
public class LogoutReasonDialog extends DialogFragment {

    public ReasonSelectListener reasonSelectListener;
    /**
     * Index into the reasons array, starting at the first row, so OK without any tap reports
     * reasons[0].
     */
    private int checked = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] reasons = getResources().getStringArray(R.array.my_logout_reasons);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.my_logout_reason_title)
                .setSingleChoiceItems(reasons, checked, (dialog, which) -> checked = which)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Without a listener, OK just closes the dialog.
                    if (reasonSelectListener != null) {
                        reasonSelectListener.onReasonSelected(reasons[checked]);
                    }
                })
                .create();
    }

    public interface ReasonSelectListener {
        void onReasonSelected(String reason);
    }
}
