/*
 * Builds a centered dialog with one message text and one OK view, and lets callers set both
 * through chained setters. Views are looked up in initViews, which the constructors run. Every
 * setter therefore relies on contentView and okView already being set, and on the layout
 * containing those ids.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.wangjing.utilslibrary.DensityUtil;

public class OneButtonDialog extends Dialog {

    public TextView contentView;
    public TextView okView;

    public OneButtonDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public OneButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public static OneButtonDialog create(Context context) {
        return new OneButtonDialog(context);
    }

    /**
     * Inflates the layout and caches the two text views. The window is centered and fixed at 268
     * dp wide, and its height follows the content.
     */
    public final void initViews() {
        setContentView(R.layout.dialog_niming_one_button);

        contentView = findViewById(R.id.tv_content);
        okView = findViewById(R.id.ok);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setLayout(DensityUtil.dp2px(getContext(), 268), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each setter returns the dialog itself, so calls chain, for example
     * create(ctx).setContentText(...).setOkText(...). Nothing here dismisses on OK, so closing the
     * dialog is up to the listener.
     */
    public OneButtonDialog setOkClickListener(View.OnClickListener listener) {
        okView.setOnClickListener(listener);
        return this;
    }

    public OneButtonDialog setOkTextColor(int color) {
        okView.setTextColor(color);
        return this;
    }

    public OneButtonDialog setOkText(String text) {
        okView.setText(text);
        return this;
    }

    public OneButtonDialog setContentText(String text) {
        contentView.setText(text);
        return this;
    }

    public OneButtonDialog setContentTextColor(int color) {
        contentView.setTextColor(color);
        return this;
    }
}
