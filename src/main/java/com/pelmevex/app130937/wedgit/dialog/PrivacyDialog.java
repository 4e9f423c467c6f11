/*
 * Presents a privacy notice in a HintDialog whose body holds two tappable links: one opens the
 * privacy policy and one opens the service terms. initView sizes the content area, sets text
 * spacing and button colors, then builds the rich text once into privacyText. showPrivacyHint
 * shows that text with a title and two button labels. It relies on initView having run first,
 * which the constructor ensures.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import config.AppConfig;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.SpanUtils;

import hintdialog.HintDialog;

public class PrivacyDialog extends HintDialog {

    public Context context;
    public SpannableStringBuilder privacyText;

    public PrivacyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public final void initView() {
        // Back presses and outside taps do not close this dialog.
        setAutoDismiss(false);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView content = getContentTextView();
        content.setGravity(Gravity.START);
        // A transparent highlight means tapping a link leaves no colored flash behind it.
        content.setHighlightColor(0x00000000);
        View contentParent = getContentLayout();
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) contentParent.getLayoutParams();
        // The content area is 82.6% of screen width, for example 1080 px gives 892 px. Its height
        // wraps the text.
        flp.width = (int) (DensityUtil.getScreenWidth(context) * 0.826);
        flp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        contentParent.setLayoutParams(flp);

        // Line spacing and padding are raw pixels, not dp. The max height keeps 200 dp clear, for
        // example a 2340 px screen at density 3 allows 1740 px.
        content.setLineSpacing(21, 1.0f);
        content.setPadding(23, 19, 27, 21);
        content.setMaxHeight(AppConfig.screenHeight - DensityUtil.dp2px(context, 200));
        // Left button text is gray, and setButtonColor colors the right button.
        getLeftButton().setTextColor(context.getResources().getColor(R.color.color_999999));
        setButtonColor();
        buildPrivacyText(content);
    }

    public final void setButtonColor() {
        getRightButton().setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
    }

    /**
     * Joins the fixed message strings in order. Each setClickSpan call sits right after the append
     * of the link text it belongs to.
     */
    public final void buildPrivacyText(TextView tv) {
        privacyText = SpanUtils.with(tv)
                .append(context.getString(R.string.base_function_dialog_content_if_not_allow))
                .append(context.getString(R.string.base_function_dialog_content_privacy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AppIntentHelper.openPrivacyPolicy(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Links are drawn in a fixed color with no underline, overriding what
                        // super set.
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append(context.getString(R.string.base_function_dialog_content_and))
                .append(context.getString(R.string.base_function_dialog_content_service))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AppIntentHelper.openServiceProvision(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("")
                .append(context.getString(R.string.base_function_dialog_content_we_not_provide) +
                        context.getString(R.string.app_name) +
                        context.getString(R.string.base_function_dialog_content_choose_mode))
                .append("")
                .builder;
    }

    /**
     * Shows the title, the prebuilt text and the allow and basic-mode labels. Which label lands on
     * which button is decided by HintDialog.showInfo.
     */
    public void showPrivacyHint() {

        showInfo(context.getString(R.string.base_function_dialog_title),
                privacyText,
                context.getString(R.string.base_function_dialog_allow),
                context.getString(R.string.base_function_dialog_use_base));

    }
}
