package com.pelmevex.app130937.wedgit.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

/** The WAP thread page's page-jump dialog: PageJumpDialog, its input the page and its title the tip. */
public class ReplyJumpDialog extends PageJumpDialog {

    public ReplyJumpDialog(Context context) {
        super(context);
    }

    public EditText getPageEdit() {
        return getInputView();
    }

    public TextView getPageTip() {
        return getTitleView();
    }
}
