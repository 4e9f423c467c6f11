package com.pelmevex.app130937.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app130937.util.AppIntentHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A post's comments as the site's web page (its reply_url), for posts whose comments are kept on
 * the web: show opens that page in the app's web screen.
 */
public class JsCommentListView {
    public int forumId;
    private final Context context;
    private final FragmentManager fragmentManager;
    private final int replyNum;
    private final int targetId;
    private final String pageKey;
    private final String replyUrl;
    private Function0<Unit> onReplySuccess;

    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int targetId, String pageKey, String replyUrl) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.replyNum = replyNum;
        this.targetId = targetId;
        this.pageKey = pageKey;
        this.replyUrl = replyUrl;
    }

    public void setOnReplySuccess(Function0<Unit> onReplySuccess) {
        this.onReplySuccess = onReplySuccess;
    }

    public void show() {
        AppIntentHelper.openWebPage(context, replyUrl, null);
    }
}
