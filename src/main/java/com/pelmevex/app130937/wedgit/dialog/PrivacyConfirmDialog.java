package com.pelmevex.app130937.wedgit.dialog;

import android.content.Context;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asked when the user logs in or registers without ticking the privacy box: agreeing goes on with
 * the action (the box stays as it was), refusing only closes the question.
 */
public class PrivacyConfirmDialog extends Custom2btnDialog {

    public PrivacyConfirmDialog(Context context) {
        super(context);
    }

    /** Shows the question; on agreement it closes and runs onConfirm. */
    public void showDialog(final Function0<Unit> onConfirm) {
        getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onConfirm.invoke();
            }
        });
        showInfo("请阅读并同意《用户协议》和《隐私政策》后继续", "同意", "不同意");
    }

    public void showWithConfirm(Function0<Unit> onConfirm) {
        showDialog(onConfirm);
    }

    public void showConfirm(Function0<Unit> onConfirm) {
        showDialog(onConfirm);
    }

    public void setOnConfirmListener(Function0<Unit> onConfirm) {
        showDialog(onConfirm);
    }
}
