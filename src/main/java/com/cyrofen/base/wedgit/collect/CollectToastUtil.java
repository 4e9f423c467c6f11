package com.cyrofen.base.wedgit.collect;

import android.text.TextUtils;
import android.widget.Toast;

import com.wangjing.utilslibrary.LoginStateUtil;

/**
 * The toast after a thread is collected. favorite is the server's message about the collection;
 * type is 2 for forum threads and 1 for pai threads.
 */
public class CollectToastUtil {
    public static final CollectToastUtil INSTANCE = new CollectToastUtil();
    public static final CollectToastUtil Companion = INSTANCE;

    public void show(String favorite, int tid, int type) {
        Toast.makeText(LoginStateUtil.getAppContext(), TextUtils.isEmpty(favorite) ? (type == 1 ? "动态已收藏" : "帖子已收藏") : favorite, Toast.LENGTH_SHORT).show();
    }

    public void showCollected(String favorite, int tid, int type) {
        show(favorite, tid, type);
    }
}
