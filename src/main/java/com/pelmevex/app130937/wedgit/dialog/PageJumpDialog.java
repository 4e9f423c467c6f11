/*
 * Builds its whole layout in code: a vertical column with a centered title, a numbers-only input,
 * and a row of two equal-width buttons. It sets no title text and no click actions. The screen
 * reaches the views through the getters to fill the title, read the input and attach listeners.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for a page number to jump to in a thread: a title (the current page of the total), the
 * number input, and cancel / confirm buttons whose clicks the screen sets.
 */
public class PageJumpDialog extends Dialog {
    private final TextView titleView;
    private final EditText inputView;
    private final Button cancelButton;
    private final Button confirmButton;

    public PageJumpDialog(Context context) {
        super(context);
        // Converts 16 dp to pixels, e.g. 48 px at density 3, and uses it as padding on all sides.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        inputView = new EditText(context);
        // Number input gives a digits keyboard with no sign or decimal flags. The text still comes
        // back as a string, possibly empty, which the caller parses and range-checks.
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputView.setHint("\u8bf7\u8f93\u5165\u9875\u6570");
        root.addView(inputView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new Button(context);
        cancelButton.setText("\u53d6\u6d88");
        confirmButton = new Button(context);
        confirmButton.setText("\u786e\u5b9a");
        // Width 0 with weight 1 on both buttons splits the row evenly; -2 is WRAP_CONTENT for the
        // height.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public EditText getInputView() {
        return inputView;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }
}
