/*
 * STAND-IN for the third-party sign-in run (QQ / WeChat / Weibo through the share SDK, a sign-in
 * service that is not rebuilt): start() reports at once, as message 3 to callback (or, with no
 * callback, in a toast as the platform's own page would), that the platform's sign-in is not
 * available in this build; no identity (message 4) is ever produced.
 */
package com.pelmevex.app130937.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** One sign-in with a third-party platform, its result sent to callback (3 failure, 4 identity bundle). */
public class CountDownHelper {
    /** Receives the result messages; none when null. */
    public Handler callback;
    /** Set by callers that patch an account (bind) rather than log in. */
    public boolean patch;

    private final SHARE_MEDIA platform;
    private final Context context;
    private boolean cancelled;

    public CountDownHelper(SHARE_MEDIA platform, Context context, boolean webAuth, Activity activity) {
        this.platform = platform;
        this.context = context;
    }

    public void start() {
        String name = platform == SHARE_MEDIA.QQ ? "QQ" : platform == SHARE_MEDIA.WEIXIN ? "微信" : "微博";
        String text = name + "登录暂不可用";
        if (cancelled) {
            return;
        }
        if (callback != null) {
            callback.sendMessage(Message.obtain(callback, 3, text));
        } else {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /** Drops the result of a sign-in still under way. */
    public void cancel() {
        cancelled = true;
        if (callback != null) {
            callback.removeCallbacksAndMessages(null);
        }
    }

    public void release() {
        cancel();
        callback = null;
    }
}
