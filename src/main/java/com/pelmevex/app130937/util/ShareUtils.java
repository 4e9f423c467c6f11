package com.pelmevex.app130937.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.ShareHelper;

/**
 * Shares a thread to the platform a page names (WeChat, Moments, QQ, QZone, Weibo). The platform
 * SDKs are not had here (stubs/cn/sharesdk): each hands the thread to ShareHelper, the system's
 * share sheet.
 */
public class ShareUtils {
    private final Context context;
    private final ShareEntity entity;
    private Bitmap bitmap;

    public ShareUtils(Context context, String tid, String title, String link, String content, String imageUrl, int from) {
        this.context = context;
        this.entity = new ShareEntity(tid, title, link, content, imageUrl, from, 0, "");
    }

    /** The page's picture, shared where a platform takes one. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void shareWechat() {
        ShareHelper.share(context, entity);
    }

    public void shareWechatMoments() {
        ShareHelper.share(context, entity);
    }

    public void shareQQ() {
        ShareHelper.share(context, entity);
    }

    public void shareQZone() {
        ShareHelper.share(context, entity);
    }

    public void shareSina() {
        ShareHelper.share(context, entity);
    }
}
