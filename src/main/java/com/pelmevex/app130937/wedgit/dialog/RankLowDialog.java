/*
 * Shows a dimmed full-screen dialog telling the user their rank is too low. Its left button only
 * closes it, and its right button opens a web page. It plugs into BaseDialog through the layout id
 * and the window, data and listener hooks, and its three view fields are filled by
 * RankLowDialog_ViewBinding. Callers build it with Factory.create and configure it with
 * setDescription and setRightButtonAction, which return the dialog for chaining.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.TextViewUtils;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.wangjing.utilslibrary.DensityUtil;

import basedialog.BaseDialog;

/**
 * 等级不够弹框
 */
public class RankLowDialog extends BaseDialog {

    @BindView(R.id.btn_left)
    Button btn_left;

    @BindView(R.id.btn_right)
    Button btn_right;

    @BindView(R.id.tv_des)
    TextView tv_des;

    public Context context;

    public RankLowDialog(Context context) {
        super(context);
    }

    public RankLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public RankLowDialog(Context context, int unused1, int unused2) {
        super(context);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rank_low;
    }

    @Override
    public void initWindow(Dialog dialog) {
        // The window covers the full screen with a transparent background, so only the layout's
        // content shows, centered over a 0.65 dim.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    @Override
    public void initData() {
        // Cached for the right-button click, which reads it when the click happens.
        this.context = getContext();
    }

    public static class Factory {
        public static RankLowDialog create(Context context) {
            return new RankLowDialog(context, 0, 0);
        }
    }

    public RankLowDialog setDescription(String content) {
        TextViewUtils.setText("", content, tv_des);
        return this;
    }

    public RankLowDialog setRightButtonAction(String action) {
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action string is used as the page address, and the dialog closes after
                // opening it.
                AppIntentHelper.openWebPage(context, action, null);
                dismiss();
            }
        });
        return this;
    }

    @Override
    public void initListener() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
