package com.pelmevex.app130937.wedgit.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app130937.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks before an action that needs the paid dating service: the message (the dialog's own text
 * when empty), "go" and "cancel". Confirming hands the type to onConfirm and closes the dialog.
 */
public class ActionConfirmDialog extends Custom2btnDialog {

    public ActionConfirmDialog(Context context, final int type, String message, final Function1<Integer, Unit> onConfirm) {
        super(context);
        setContent(TextUtils.isEmpty(message) ? context.getString(R.string.action_confirm_pay_dating) : message,
                context.getString(R.string.action_confirm_go), context.getString(R.string.cancel));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onConfirm.invoke(type);
            }
        });
    }
}
