package com.cyrofen.base.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app130937.entity.WxParams;

/**
 * Shares one thread straight to a platform the page names (WeChat, Moments, QQ, Qzone, Weibo):
 * the share goes to that platform's app, or to the system share sheet where it is not installed.
 */
public class ShareDialogHelper {
    /** The page's picture at the time of sharing (for image shares). */
    public Bitmap bitmap;

    private final Context context;
    private final ShareEntity entity;

    public ShareDialogHelper(Context context, FragmentManager fragmentManager, String tid, String title, String link,
            String content, String imageUrl, int from, int shareType, WxParams wxParams, String forumId) {
        this.context = context;
        this.entity = new ShareEntity(tid, title, link, content, imageUrl, from, shareType, 0, 0, "", link, forumId, wxParams);
    }

    public void shareWechat() {
        ShareHelper.share(context, entity, "com.tencent.mm");
    }

    public void shareMoments() {
        ShareHelper.share(context, entity, "com.tencent.mm");
    }

    public void shareQq() {
        ShareHelper.share(context, entity, "com.tencent.mobileqq");
    }

    public void shareQzone() {
        ShareHelper.share(context, entity, "com.qzone");
    }

    public void shareWeibo() {
        ShareHelper.share(context, entity, "com.sina.weibo");
    }
}
