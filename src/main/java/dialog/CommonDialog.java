package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app130937.R;

/**
 * The app's one-button notice: a title (hidden when empty), a message and one button that closes
 * it unless the caller sets its own click listener. It is shown with its texts in one call, or set
 * piece by piece (create().setTitle(..).setContent(..)...) and then shown. It shares the two-button dialog's layout, with
 * the cancel button hidden.
 */
public class CommonDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    public final Button confirmButton;
    public final Button positiveButton;

    public CommonDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_custom_2btn);
        titleView = findViewById(R.id.tv_dialog_title);
        contentView = findViewById(R.id.tv_dialog_content);
        confirmButton = findViewById(R.id.btn_dialog_confirm);
        positiveButton = confirmButton;
        findViewById(R.id.btn_dialog_cancel).setVisibility(View.GONE);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static CommonDialog create(Context context) {
        return new CommonDialog(context);
    }

    // ---- set piece by piece, then show() ----

    public CommonDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setContent(CharSequence content) {
        contentView.setText(content);
        return this;
    }

    public CommonDialog setMessage(CharSequence content) {
        return setContent(content);
    }

    public CommonDialog setContentColor(int color) {
        contentView.setTextColor(color);
        return this;
    }

    public CommonDialog setMessageColor(int color) {
        return setContentColor(color);
    }

    public CommonDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public CommonDialog setPositiveText(String text) {
        return setConfirmText(text);
    }

    public CommonDialog setConfirmColor(int color) {
        confirmButton.setTextColor(color);
        return this;
    }

    public CommonDialog setPositiveColor(int color) {
        return setConfirmColor(color);
    }

    public CommonDialog setButtonColor(int color) {
        return setConfirmColor(color);
    }

    /** What the button does instead of only closing the notice. */
    public CommonDialog setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setOnConfirmClickListener(View.OnClickListener listener) {
        return setConfirmListener(listener);
    }

    public CommonDialog setListener(View.OnClickListener listener) {
        return setConfirmListener(listener);
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public Button getOkButton() {
        return confirmButton;
    }

    /** Sets the texts and shows the notice. */
    public void showInfo(String title, CharSequence content, String button) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        confirmButton.setText(button);
        show();
    }

    public void showMessage(String title, CharSequence content, String button) {
        showInfo(title, content, button);
    }

    public void setDialogContent(String title, CharSequence content, String button) {
        showInfo(title, content, button);
    }
}
