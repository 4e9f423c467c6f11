/*
 * Extends HintDialog with a two-button consent. The constructor wires both buttons and blocks
 * cancelling, and showDialog builds the message with two tappable phrases before showing it. The
 * right button records consent both in the persisted AppConfig key and in the in-memory
 * BaseSettingUtils flag, so the running process sees it at once.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.util.AppIntentHelper;

import config.AppConfig;
import hintdialog.HintDialog;

/**
 * The privacy-policy consent of a first start. "Agree" stores the consent (the flag MyApplication
 * reads at the next start) and closes the dialog; "refuse" closes it with no consent. The screen
 * that shows it decides what follows in its dismiss listener. Back and outside taps do nothing.
 */
public class PrivacyPolicyDialog extends HintDialog {
    private final Context context;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // With both switched off, only the two buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getLeftButton().setTextColor(context.getResources().getColor(R.color.color_999999));
        getRightButton().setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
        getRightButton().setOnClickListener(v -> {
            // Both flags are set before dismiss, so a dismiss listener that checks either one
            // already sees consent.
            AppConfig.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
            BaseSettingUtils.isAgreePrivacy = true;
            dismiss();
        });
        // The left button closes without touching either flag, so the screen reads refusal as the
        // flags still being unset.
        getLeftButton().setOnClickListener(v -> dismiss());
    }

    public void showDialog() {
        SpannableStringBuilder text = new SpannableStringBuilder(context.getString(R.string.privacy_policy_dialog_content));
        // The phrases are separate string resources, matched inside the content text; if a
        // translation of the content lacks a phrase, that phrase stays unlinked.
        link(text, context.getString(R.string.privacy_policy_dialog_privacy), () -> AppIntentHelper.openPrivacyPolicy(context));
        link(text, context.getString(R.string.privacy_policy_dialog_service), () -> AppIntentHelper.openServiceProvision(context));
        showInfo(context.getString(R.string.privacy_policy_dialog_title), text,
                context.getString(R.string.privacy_policy_dialog_refuse), context.getString(R.string.privacy_policy_dialog_agree));
    }

    private static void link(SpannableStringBuilder text, String words, Runnable open) {
        // indexOf on the plain text finds only the first match; e.g. content "Read the Privacy
        // Policy" with words "Privacy Policy" gives start 9 and a span from 9 to 23.
        int start = text.toString().indexOf(words);
        // A missing phrase leaves the text as it is rather than reaching setSpan with a negative
        // index.
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                open.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the base link drawing, then applies the fixed ARGB color and removes the
                // underline.
                super.updateDrawState(ds);
                ds.setColor(0xFF4C9EE8);
                ds.setUnderlineText(false);
            }
        }, start, start + words.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
