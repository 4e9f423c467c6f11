package com.cyrofen.base.wedgit.dialog.gift;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.wangjing.utilslibrary.LoginStateUtil;

/**
 * Stand-in for the gift sheet: sending a gift is a payment, and no payment service is had here
 * (README, stand-ins), so the sheet names the receiver and sends nothing.
 */
public class GiftDialog {

    public void show(FragmentManager fragmentManager, GiftSourceEntity source) {
        Context context = LoginStateUtil.getTopActivity();
        if (context == null || source == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("送礼物")
                .setMessage("送给用户 " + source.getToUid() + "：礼物需要支付，支付服务不可用。")
                .setPositiveButton("知道了", null)
                .show();
    }
}
