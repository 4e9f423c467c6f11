/*
 * Static handlers that page JavaScript calls with the hosting WebView as the first argument. Most
 * of them turn their arguments into an event object and post it on the application bus, so the
 * real work is done by whichever subscribers handle those events, and the WebView only supplies a
 * Context. The follow, like, report and comment actions first check the user session and, when
 * nobody is logged in, start the login screen instead of posting anything. The rest act directly:
 * they open a URL or the admin comment page in a web activity, jump to a reply in the post screen,
 * or copy text to the clipboard.
 */
package com.pelmevex.app130937.js;

import android.content.ClipData;
import account.UserSession;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.activity.Forum.PostActivity;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app130937.callback.ApiUrls;
import com.pelmevex.app130937.event.ChangeReadStatusEvent;
import com.pelmevex.app130937.event.webview.CancelReplyEvent;
import com.pelmevex.app130937.event.webview.CommentUserEvent;
import com.pelmevex.app130937.event.webview.CloseEvent;
import com.pelmevex.app130937.event.webview.FollowUserEvent;
import com.pelmevex.app130937.event.webview.JumpForumCommentEvent;
import com.pelmevex.app130937.event.webview.LikeClickEvent;
import com.pelmevex.app130937.event.webview.PageChangeEvent;
import com.pelmevex.app130937.event.webview.PostParamsEvent;
import com.pelmevex.app130937.event.webview.ReportClickEvent;
import com.pelmevex.app130937.event.webview.RewardListEvent;
import com.pelmevex.app130937.event.webview.TotalPageEvent;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.tencent.smtt.sdk.WebView;

/**
 * Methods called from the page's JavaScript; most of them forward the call as an event on the bus.
 */
public class QfWapJsScope {
    /**
     * Used as the log tag by only some methods; the others pass their own method name or a literal
     * as the tag.
     */
    private static final String TAG = "QfWapJsScope";

    /**
     * Posts the thread parameters, including the total page count, before the log text is built.
     * The try/catch prints any exception from posting or logging, so the caller never sees one.
     */
    public static void client_get_params(WebView view, int fid, int threadid, int authorid, String threadTitle, int isping, int isfavor, String sharelink, String shareimg, String sharecontent, String replynum, int totalpage) {
        try {
            LogUtil.log(TAG,  "收到client_get_params");
            MyApplication.getBus().post(new PostParamsEvent(fid, threadid, authorid, threadTitle, isping, isfavor, sharelink, shareimg, sharecontent, replynum, totalpage));
            // Used only for logging, one "name==>value" pair per line, for example
            // "fid==>12\nid==>345\n...".
            String desc = "fid==>" + fid + "\n" + "id==>" + threadid + "\n" + "authorid==>" + authorid + "\n" + "threadTitle==>" + threadTitle + "\n" + "isping==>" + isping + "\n" + "isfavor==>" + isfavor + "\n" + "sharelink==>" + sharelink + "\n" + "shareimg==>" + shareimg + "\n" + "sharecontent==>" + sharecontent + "\n" + "replynum==>" + replynum + "\n" + "totalpage==>" + totalpage;
            LogUtil.log("client_get_params",  desc);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as client_get_params but without totalpage, so it uses the PostParamsEvent constructor
     * that takes one argument fewer.
     */
    public static void client_get_params4Android(WebView view, int fid, int threadid, int authorid, String threadTitle, int isping, int isfavor, String sharelink, String shareimg, String sharecontent, String replynum) {
        try {
            MyApplication.getBus().post(new PostParamsEvent(fid, threadid, authorid, threadTitle, isping, isfavor, sharelink, shareimg, sharecontent, replynum));
            String desc = "fid==>" + fid + "\n" + "id==>" + threadid + "\n" + "authorid==>" + authorid + "\n" + "threadTitle==>" + threadTitle + "\n" + "isping==>" + isping + "\n" + "isfavor==>" + isfavor + "\n" + "sharelink==>" + sharelink + "\n" + "shareimg==>" + shareimg + "\n" + "sharecontent==>" + sharecontent + "\n" + "replynum==>" + replynum;
            LogUtil.log("client_get_params4Android", desc);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both counts go into TotalPageEvent unchanged, with no range checks; zero or negative values
     * pass straight through.
     */
    public static void client_get_totalpage(WebView view, int totalpage, int pingnum) {
        try {
            LogUtil.log("client_get_totalpage",  "收到client_get_totalpage==》" + totalpage + "\n" + "pingnum==>" + pingnum);
            MyApplication.getBus().post(new TotalPageEvent(totalpage, pingnum));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The JsCallback travels inside the event so that a subscriber can answer the page later.
     * There is no try/catch here, unlike the parameter handlers. When the user is not logged in,
     * fuid is dropped, so the page must call again after login.
     */
    public static void client_follow_user(WebView view, int fuid, JsCallback jsCallback) {
        if (UserSession.getInstance().isLogin()) {
            MyApplication.getBus().post(new FollowUserEvent(fuid, jsCallback));
        } else {
            LogUtil.log("client_follow_user",  "is not login");
            Intent intent = new Intent(view.getContext(), LoginActivity.class);
            view.getContext().startActivity(intent);
        }

    }

    /**
     * Same login gate as follow. Only the callback is posted, so subscribers must already know
     * which thread is shown.
     */
    public static void client_ping_thread(WebView view, JsCallback jsCallback) {
        if (UserSession.getInstance().isLogin()) {
            LogUtil.log("client_ping_thread",  "点赞");
            MyApplication.getBus().post(new LikeClickEvent(jsCallback));
        } else {
            Intent intent = new Intent(view.getContext(), LoginActivity.class);
            view.getContext().startActivity(intent);
        }

    }

    /**
     * The login check sits inside the try, so a failure while starting LoginActivity is also
     * caught and printed.
     */
    public static void client_report_userping(WebView view, String pid, String to_authorid) {
        try {
            LogUtil.log("client_report_thread",  "举报当前帖子pid==>" + pid + "==>authorid==>" + to_authorid);
            if (UserSession.getInstance().isLogin()) {
                MyApplication.getBus().post(new ReportClickEvent(pid, to_authorid));
            } else {
                Intent intent = new Intent(view.getContext(), LoginActivity.class);
                view.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only pid, to_authorid, replypid and nickname go into CommentUserEvent. The login-or-redirect
     * pattern matches the report handler.
     */
    public static void client_comment_user(WebView view, String pid, String to_authorid, String replypid, String nickname, JsCallback jsCallback) {
        try {
            LogUtil.log("client_comment_user",  "评论当前帖子");
            if (UserSession.getInstance().isLogin()) {
                MyApplication.getBus().post(new CommentUserEvent(pid, to_authorid, replypid, nickname));
            } else {
                Intent intent = new Intent(view.getContext(), LoginActivity.class);
                view.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * There is no login check, so the cancel event is posted for any user.
     */
    public static void client_cancel_reply(WebView view) {
        LogUtil.log("client_cancel_reply",  "client_cancel_reply");
        MyApplication.getBus().post(new CancelReplyEvent());
    }

    /**
     * The page number is carried in CloseEvent, and subscribers decide what it means.
     */
    public static void jump_from_error(WebView view, int page) {
        LogUtil.log("jump_from_error",  "jump_from_error");
        MyApplication.getBus().post(new CloseEvent(page));
    }

    /**
     * The event is filled through setters rather than a constructor. pid stays an int, while both
     * user ids stay strings as received.
     */
    public static void rewardTopList(WebView view, int pid, String userId, String rewardUserId) {
        try {
            LogUtil.log(TAG,  "rewardTopList");
            RewardListEvent rewardListEvent = new RewardListEvent();
            rewardListEvent.setPid(pid);
            rewardListEvent.setUserId(userId);
            rewardListEvent.setRewardUserId(rewardUserId);
            MyApplication.getBus().post(rewardListEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only logs the call; no event is posted and nothing else changes.
     */
    public static void client_enable_loadmore(WebView view) {
        LogUtil.log(TAG,  "收到client_enable_loadmore");
    }

    /**
     * Any text that StringUtils reports as non-empty is accepted without checking it as a URL. It
     * is passed to SystemWebviewActivity under the "url" extra.
     */
    public static void openUrl(WebView view, String url) {
        if (!StringUtils.isEmpty(url)) {
            Intent intent = new Intent(view.getContext(), SystemWebviewActivity.class);
            // The new-task flag is added only on this path; manageComment and jumpThreadTargetReply
            // start their activities from the same view context without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", "" + url);
            view.getContext().startActivity(intent);
        } else {
            // A duration argument of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(view.getContext(), "参数不能为空哦", 0).show();
        }

    }

    public static void jumpForumComment(WebView view) {
        try {
            LogUtil.log("QfWapH5JsScope",  "收到jumpForumComment");
            MyApplication.getBus().post(new JumpForumCommentEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The page number is set on a fresh PageChangeEvent with no validation or try/catch.
     */
    public static void updatePage(WebView view, int page) {
        PageChangeEvent pageChangeEvent = new PageChangeEvent();
        pageChangeEvent.setPage(page);
        MyApplication.getBus().post(pageChangeEvent);
    }

    /**
     * The string is copied exactly as given under the label "text", whatever its format. The
     * success toast appears once setPrimaryClip returns.
     */
    public static void contentCopy(WebView view, String json) {
        ClipboardManager cm = (ClipboardManager)view.getContext().getSystemService( Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", json);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(view.getContext(), "复制成功", 0).show();
    }

    /**
     * isLoadMore is an int flag passed through as is, next to the id and count.
     */
    public static void changeReadStatus(WebView view, int id, int num, int isLoadMore) {
        ChangeReadStatusEvent changeReadStatusEvent = new ChangeReadStatusEvent();
        changeReadStatusEvent.setId(id);
        changeReadStatusEvent.setNum(num);
        changeReadStatusEvent.setIsLoadMore(isLoadMore);
        MyApplication.getBus().post(changeReadStatusEvent);
    }

    /**
     * The gate is the admin flag, not the login state. For pid 42 the extra becomes
     * MANAGE_COMMENT_URL followed by "?pid=42".
     */
    public static void manageComment(WebView view, int pid) {
        if (UserSession.getInstance().getIsAdmin()) {
            Intent intent = new Intent(view.getContext(), SystemWebviewActivity.class);
            intent.putExtra("url", ApiUrls.MANAGE_COMMENT_URL + "?pid=" + pid);
            view.getContext().startActivity(intent);
        } else {
            Toast.makeText(view.getContext(), "只有管理员可以进行此操作哦~", 0).show();
        }

    }

    /**
     * Both ids are turned into strings before being put in the extras. For example, tid 7 and pid
     * 99 give "tid"="7" and "reply_id"="99", so PostActivity has to read them as strings, not
     * ints.
     */
    public static void jumpThreadTargetReply(WebView view, int tid, int pid) {
        Intent intent = new Intent(view.getContext(), PostActivity.class);
        intent.putExtra("tid", "" + tid);
        intent.putExtra("reply_id", "" + pid);
        view.getContext().startActivity(intent);
    }
}
