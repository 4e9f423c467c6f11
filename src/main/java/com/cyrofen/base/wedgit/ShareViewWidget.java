package com.cyrofen.base.wedgit;

import android.content.Context;

import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.webview.ShareEntity;

import share.PostDetailHolder;

/** The share panel of a thread opened from its share button: the post share sheet, share entries only. */
public class ShareViewWidget {
    private final PostDetailHolder holder;

    public ShareViewWidget(Context context, int from) {
        holder = new PostDetailHolder.Builder(context, from).buildLimited(true);
    }

    public void showShare(ShareEntity entity, PaiPublishZhuanFaEntity repostEntity) {
        holder.shareSimple(entity, null, null);
    }
}
