/*
 * Centered dialog with two buttons for confirming a payment result; it cannot be dismissed by
 * touching outside. Callers get the buttons through getLeftButton and getRightButton to set their
 * text and actions.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.wangjing.utilslibrary.DensityUtil;

public class SurePayResultDialog extends Dialog {

    public TextView leftButton;
    public TextView rightButton;
    public Context context;

    public SurePayResultDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setContentView(R.layout.dialog_surepayresult);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // The width is the full screen width in pixels and the height wraps the content.
        window.setLayout(DensityUtil.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);

        setCanceledOnTouchOutside(false);
        leftButton = findViewById(R.id.leftBtn);
        rightButton = findViewById(R.id.rightBtn);
    }

    /**
     * Looks the button up again if the field is null, so it always returns the view from the
     * current content layout.
     */
    public TextView getLeftButton() {
        if (leftButton==null){

            leftButton = findViewById(R.id.leftBtn);
        }
        return leftButton;
    }

    public TextView getRightButton() {
        if (rightButton==null){

            rightButton = findViewById(R.id.rightBtn);
        }
        return rightButton;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
