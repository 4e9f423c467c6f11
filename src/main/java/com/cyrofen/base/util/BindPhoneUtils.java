package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app130937.wedgit.BindPhoneDialog;

import account.UserSession;

/**
 * Before an action in a scene that the base settings mark as needing a bound phone (1 forum
 * post, 2 pai post ...), a logged-in user without a phone number is asked to bind one.
 */
public class BindPhoneUtils {

    /** True when the action may go on; otherwise the bind-phone prompt shows and false is returned. */
    public static boolean checkBindPhone(final Context context, int scene) {
        if (!UserSession.getInstance().isLogin()
                || !TextUtils.isEmpty(UserSession.getInstance().getPhone())
                || !BaseSettingUtils.getInstance().getBindPhoneScenes().contains(scene)) {
            return true;
        }
        final BindPhoneDialog dialog = new BindPhoneDialog(context);
        dialog.showWithButtons("为了账号安全，请先绑定手机号", "去绑定", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                context.startActivity(new Intent(context, VerifyBindPhoneActivity.class));
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return false;
    }
}
