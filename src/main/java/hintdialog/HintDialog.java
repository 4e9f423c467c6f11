package hintdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app130937.R;

/**
 * A dialog with a title, a text and two buttons. A button tap dismisses it unless auto-dismiss is
 * off; a screen that sets a button's own listener through its getter replaces that dismiss, and
 * dismisses the dialog in its listener.
 */
public class HintDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final Button leftButton;
    private final Button rightButton;
    private boolean autoDismiss = true;

    public HintDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_hint);
        titleView = findViewById(R.id.tv_hint_title);
        contentView = findViewById(R.id.tv_hint_content);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        leftButton = findViewById(R.id.btn_hint_left);
        rightButton = findViewById(R.id.btn_hint_right);
        View.OnClickListener dismiss = v -> {
            if (autoDismiss) {
                dismiss();
            }
        };
        leftButton.setOnClickListener(dismiss);
        rightButton.setOnClickListener(dismiss);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public TextView getContentTextView() {
        return contentView;
    }

    /** The box around title, text and buttons (a child of a FrameLayout). */
    public View getContentLayout() {
        return findViewById(R.id.ll_hint_content);
    }

    public Button getLeftButton() {
        return leftButton;
    }

    public Button getRightButton() {
        return rightButton;
    }

    public void showInfo(String title, CharSequence content, String left, String right) {
        titleView.setText(title);
        contentView.setText(content);
        leftButton.setText(left);
        rightButton.setText(right);
        show();
    }
}
