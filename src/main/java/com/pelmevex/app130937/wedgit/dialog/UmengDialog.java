/*
 * Shows a centered two-button hint dialog with a title and message. initView inflates the layout,
 * binds the views, sets up the window and wires both buttons. Callers then supply text and a
 * ClickListener through setTitleAndContent and setButtons. Each button calls the matching listener
 * method if one is set, then dismisses the dialog.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.wangjing.utilslibrary.DensityUtil;

public class UmengDialog extends Dialog {

    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.dialog_content)
    TextView dialog_content;

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;

    public Context context;

    public ClickListener listener;

    public UmengDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public UmengDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_hint, null, false);
        setContentView(view);

        // Binding must happen before bindClicks, which uses btnCancel and btnSure.
        ButterKnife.bind(this, view);

        // The width works out to screen width minus 36 dp, for example 1080 px at density 3 gives
        // 972 px.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        //dialog宽度为屏幕宽度减去36dp
        window.setLayout(DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 36), ViewGroup.LayoutParams.WRAP_CONTENT);
        bindClicks();
    }

    public final void bindClicks() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, the button just closes the dialog. The listener always runs
                // before dismiss.
                if (listener != null) {
                    listener.onCancel(view);
                }
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSure(view);
                }
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener. Both buttons read the field at click time, so this can be
     * called before or after show.
     */
    public void setButtons(String sureBtn, String cancelBtj, ClickListener listener) {
        this.btnSure.setText(sureBtn);
        this.btnCancel.setText(cancelBtj);
        this.listener = listener;
    }

    public void setTitleAndContent(String dialog_title, String dialog_content) {
        this.dialog_title.setText(dialog_title);
        this.dialog_content.setText(dialog_content);
    }

    public interface ClickListener {
        void onSure(View view);

        void onCancel(View view);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
