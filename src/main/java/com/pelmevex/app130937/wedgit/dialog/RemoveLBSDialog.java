/*
 * Shows a dialog from the remove-LBS layout and exposes its confirm button, so callers can attach
 * their own action. Both constructors apply the same dialog theme and run initView. initView
 * inflates the layout, sets it as content and binds btnSure through ButterKnife.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;

public class RemoveLBSDialog extends Dialog {

    @BindView(R.id.btn_sure)
    Button btnSure;

    public Context context;

    public RemoveLBSDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public RemoveLBSDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remove_lbs, null, false);
        setContentView(view);

        ButterKnife.bind(this, view);

    }

    public Button getSureButton() {
        return btnSure;
    }
}
