/*
 * Opens a bottom dialog on the top activity with a text field and a send button. On send it builds
 * a form post of the forum, thread, replied-to post, reply type, text and extra parameters, and
 * sends it on a background thread through the shared OkHttp client. The answer comes back to the
 * main thread, where deliver parses it. An error shows a toast. A success goes to the page's JS
 * callback and a reply event when a web view made the request, and to the OnReplyListener when one
 * is set. Both public entry points lead into open.
 */
package com.cyrofen.base.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.event.forum.ForumReplySuccessEvent;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.util.Map;

import config.UrlConfig;
import jsbridge.JsCallback;
import network.ApiClient;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import webview.IWebView;

/**
 * The reply box a page opens: the text the user writes is posted to the reply address with the
 * thread, the replied-to post and the page's extra parameters. A page (web view) hears the
 * server's answer through the config's JS callback; a native caller through its OnReplyListener.
 */
public class JsReplyView {
    /** The thread reply address a page's reply goes to (ReplyService's fast reply). */
    private static final String REPLY_PATH = "reply/fast-reply";

    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity paiReplyCallBackEntity);
    }

    private OnReplyListener onReplyListener;

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    /** A native reply: targetId is the thread, replyId the post replied to ("0" for the thread). */
    public void show(FragmentManager fragmentManager, ReplyConfig config, String replyUrl, boolean showKeyboard,
            int replyType, int forumId, int targetId, String replyId, String authorId, String extra,
            String title, Map<String, String> extraParams) {
        // Passes no web view, so only the listener hears the answer; replyUrl is used as given.
        open(config, null, replyUrl, replyType, forumId, targetId, replyId, title, extraParams);
    }

    /** A page's reply: the answer goes back to the page's callback. */
    public void showReply(FragmentManager fragmentManager, ReplyConfig config, IWebView webView, boolean showKeyboard,
            int replyType, int fid, int tid, String targetPid, String authorId, String targetExtra, String title,
            Map<String, String> extraParams, boolean showRepost, PaiPublishZhuanFaEntity repostEntity) {
        // The post always goes to the fast-reply path as UrlConfig resolves it.
        open(config, webView, UrlConfig.getUrl(REPLY_PATH), replyType, fid, tid, targetPid, title, extraParams);
    }

    private void open(final ReplyConfig config, final IWebView webView, final String url, final int replyType,
            final int fid, final int tid, final String pid, String title, final Map<String, String> extraParams) {
        // The dialog needs an activity; with no top activity the reply box is not opened and
        // nothing is sent.
        final Context context = LoginStateUtil.getTopActivity();
        if (context == null) {
            return;
        }
        final Dialog dialog = new Dialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        final EditText input = new EditText(context);
        if (config != null && !TextUtils.isEmpty(config.contentPlaceholder)) {
            input.setHint(config.contentPlaceholder);
        }
        Button send = new Button(context);
        send.setText("发送");
        // Width 0 with weight 1 lets the field take all the width the button leaves.
        box.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        box.addView(send);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        send.setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            // Text that is empty after trimming is refused with a toast, and the dialog stays
            // open.
            if (content.isEmpty()) {
                Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // A null pid is sent as "0", the value that stands for a reply to the thread itself.
            FormBody.Builder form = new FormBody.Builder()
                    .add("fid", String.valueOf(fid))
                    .add("tid", String.valueOf(tid))
                    .add("pid", pid == null ? "0" : pid)
                    .add("reply_type", String.valueOf(replyType))
                    .add("content", content);
            if (extraParams != null) {
                for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                    // Extra parameters go after the fixed fields, and a null value is sent as an
                    // empty string.
                    form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            final Request request = new Request.Builder().url(url).post(form.build()).build();
            // The dialog closes as the post starts; from here the outcome shows only through the
            // toast or the callbacks.
            dialog.dismiss();
            post(context, request, config, webView, tid, content);
        });
        dialog.show();
    }

    private void post(final Context context, final Request request, final ReplyConfig config, final IWebView webView,
            final int tid, final String content) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String body = null;
            // The network call blocks, hence the plain thread, and try-with-resources closes the
            // response. A non-2xx status, an empty body or any exception leaves body null.
            try (Response response = ApiClient.getInstance().getOkHttpClient().newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    body = response.body().string();
                }
            } catch (Exception ignored) {
            }
            final String answer = body;
            // Delivery is posted to the main looper because it shows toasts and touches the web
            // view and the listener.
            main.post(() -> deliver(context, answer, config, webView, tid, content));
        }).start();
    }

    private void deliver(Context context, String answer, ReplyConfig config, IWebView webView, int tid, String content) {
        JSONObject json = null;
        try {
            json = answer == null ? null : JSON.parseObject(answer);
        } catch (Exception ignored) {
        }
        // Failure covers no answer, text that is not JSON, and any ret other than 0. The server's
        // text field is shown when present, a fixed message otherwise.
        if (json == null || json.getIntValue("ret") != 0) {
            Toast.makeText(context, json != null && json.getString("text") != null ? json.getString("text") : "回复失败", Toast.LENGTH_SHORT).show();
            return;
        }
        String data = json.getString("data");
        if (webView != null && config != null && !TextUtils.isEmpty(config.callBackName)) {
            // The raw data string, empty when absent, goes to the page function named by
            // config.callBackName.
            JsCallback.invokeWithData(webView, data == null ? "" : data, config.callBackName);
        }
        if (webView != null) {
            // the thread's page shows the new reply under it (its screen hears this event)
            ForumReplySuccessEvent replied = new ForumReplySuccessEvent();
            // The event carries the thread id as its tag, the sent text, and the new post's pid,
            // which is empty when the answer has no data object.
            replied.setTag(String.valueOf(tid));
            replied.setReplyContent(content);
            JSONObject reply = json.getJSONObject("data");
            replied.setPid(reply == null ? "" : reply.getString("pid"));
            DefaultBus.post(replied);
        }
        if (onReplyListener != null) {
            // A success with no data still reaches the listener, as an empty entity.
            PaiReplyCallBackEntity entity = data == null ? new PaiReplyCallBackEntity() : JSON.parseObject(data, PaiReplyCallBackEntity.class);
            onReplyListener.onReply(entity);
        }
    }
}
