package com.cyrofen.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrofen.base.entity.webview.ShareEntity;

/**
 * Shares a thread as text (title, summary and link) through the system share sheet, or straight
 * to one app when a package is given. The platform SDKs are not had here (stubs/cn/sharesdk), so
 * the system sheet does the sharing.
 */
public class ShareHelper {

    public static void share(Context context, ShareEntity entity) {
        share(context, entity, null);
    }

    static void share(Context context, ShareEntity entity, String packageName) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(entity.getTitle())) {
            text.append(entity.getTitle()).append('\n');
        }
        if (!TextUtils.isEmpty(entity.getContent()) && !entity.getContent().equals(entity.getTitle())) {
            text.append(entity.getContent()).append('\n');
        }
        text.append(entity.getLink());
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, entity.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent intent = send;
        if (packageName != null) {
            send.setPackage(packageName);
        } else {
            intent = Intent.createChooser(send, "分享到");
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (packageName != null) {
                share(context, entity, null);
            }
        }
    }
}
