package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.Toast;

import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.wedgit.share.adapter.ShareManagerAdapter;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.util.ShareHelper;
import com.cyrofen.base.wedgit.share.OnShareActionListener;

import java.util.ArrayList;
import java.util.List;

import account.UserSession;
import callback.ApiCallback;
import event.FollowChangeEvent;
import event.HeaderRefreshEvent;
import network.ApiClient;
import retrofit2.Call;
import share.PostDetailHolder;

/**
 * The share sheet of a user's home page (from 2) and of a forum board (from 6): share through the
 * system share sheet, follow, and the manage panel (ShareManagerAdapter: copy the link, and the
 * user-page entries the Builder switches on: remark name, report, blacklist, remove fan,
 * refresh). The sheet follows or unfollows the user itself and tells the page by a
 * FollowChangeEvent that asks for an update; remove fan and the blacklist go to the page's
 * OnShareActionListener.
 */
public class ShareDialog {

    public static class Builder {
        private final Context context;
        private final int from;
        /** Follow / unfollow the user (not one's own page). */
        public boolean showFollow;
        public boolean showReport;
        /** Put on or take off the blacklist, by LocalShareEntity.isIntoBlackList. */
        public boolean showBlacklist;
        /** Author mode: the page hands the author id with the share. Nothing on a user page is saved. */
        public boolean showSave;
        /** The user follows the viewer, so they can be removed from the viewer's fans. */
        public boolean showPrivate;
        /** Reload the page's header. */
        public boolean showRefresh;

        public Builder(Context context, int from) {
            this.context = context;
            this.from = from;
        }

        public ShareDialog build() {
            return new ShareDialog(this);
        }
    }

    /** The manage panel's actions (ShareManagerAdapter's item types and messages). */
    static final int ACTION_REFRESH = 1;
    static final int ACTION_COPY_LINK = 2;
    static final int ACTION_REMARK_NAME = 8;
    static final int ACTION_REPORT = 9;
    static final int ACTION_BLACKLIST = 10;
    static final int ACTION_OUT_OF_BLACKLIST = 11;
    static final int ACTION_REMOVE_FAN = 20;

    private final Builder builder;
    private OnShareActionListener listener;
    private boolean followed;
    private Dialog dialog;

    private ShareDialog(Builder builder) {
        this.builder = builder;
    }

    public void setActionListener(OnShareActionListener listener) {
        this.listener = listener;
    }

    /** Whether the blacklist entry is offered, e.g. no longer once the user is on the blacklist. */
    public void setBlacklistVisible(boolean visible) {
        builder.showBlacklist = visible;
    }

    /** The follow entry's state; the page keeps it in step with its own follow button. */
    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void show(final ShareEntity shareEntity, final LocalShareEntity localShareEntity, Bitmap bitmap) {
        final Context context = builder.context;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        dialog = new Dialog(context);
        if (shareEntity != null) {
            addItem(list, "分享", new Runnable() {
                public void run() {
                    ShareHelper.share(context, shareEntity);
                }
            });
        }
        if (localShareEntity != null && builder.showFollow) {
            addItem(list, followed ? "取消关注" : "关注", new Runnable() {
                public void run() {
                    if (loggedIn(context)) {
                        follow(context, localShareEntity.getTid(), followed ? 0 : 1);
                    }
                }
            });
        }
        // the manage panel: copy link, remark name, report, blacklist, remove fan, refresh
        List<Integer> actions = new ArrayList<>();
        if (localShareEntity != null) {
            if (!TextUtils.isEmpty(localShareEntity.getLink())) {
                actions.add(ACTION_COPY_LINK);
            }
            if (builder.from == 2 && builder.showFollow) {
                actions.add(ACTION_REMARK_NAME);
            }
            if (builder.showReport) {
                actions.add(ACTION_REPORT);
            }
            if (builder.showBlacklist) {
                actions.add(ACTION_BLACKLIST);
            }
            if (builder.showPrivate) {
                actions.add(ACTION_REMOVE_FAN);
            }
        }
        if (builder.showRefresh) {
            actions.add(ACTION_REFRESH);
        }
        if (!actions.isEmpty()) {
            ShareManagerAdapter panel = new ShareManagerAdapter(context, new Handler(Looper.getMainLooper(), this::onAction), actions);
            panel.setShareEntity(localShareEntity != null ? localShareEntity : new LocalShareEntity("", ""));
            RecyclerView panelView = new RecyclerView(context);
            panelView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            panelView.setAdapter(panel);
            list.addView(panelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addItem(list, "取消", null);
        PostDetailHolder.showAtBottom(dialog, list);
    }

    /**
     * What the manage panel reports (ShareManagerAdapter's messages): the sheet closes, and 1
     * reloads the page's header, 10 / 11 put the user on or take them off the blacklist, 20 removes
     * the fan (through the page's listener).
     */
    private boolean onAction(Message message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (message.what == ACTION_REFRESH) {
            DefaultBus.post(new HeaderRefreshEvent());
        } else if (listener != null && message.what == ACTION_BLACKLIST) {
            listener.onBlacklist();
        } else if (listener != null && message.what == ACTION_OUT_OF_BLACKLIST) {
            listener.onRemoveBlacklist();
        } else if (listener != null && message.what == ACTION_REMOVE_FAN) {
            listener.onRemoveFan();
        }
        return true;
    }

    private boolean loggedIn(Context context) {
        if (UserSession.getInstance().isLogin()) {
            return true;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    /** status 1 follows, 0 unfollows; the page hears the outcome as a FollowChangeEvent. */
    private void follow(final Context context, final String uid, final int status) {
        ApiClient.getInstance().create(UserService.class).followUser(uid, status).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                followed = status == 1;
                Toast.makeText(context, status == 1 ? "关注成功" : "取消关注成功", Toast.LENGTH_SHORT).show();
                DefaultBus.post(new FollowChangeEvent(uid, status, true));
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void addItem(LinearLayout list, String title, Runnable action) {
        PostDetailHolder.addSheetItem(dialog, list, title, action);
    }
}
