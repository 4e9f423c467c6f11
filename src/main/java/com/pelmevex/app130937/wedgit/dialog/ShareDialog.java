package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelmevex.app130937.activity.LoginActivity;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.util.ReportHelper;
import com.cyrofen.base.util.ShareHelper;
import com.cyrofen.base.wedgit.share.OnShareActionListener;

import account.UserSession;
import callback.ApiCallback;
import event.FollowChangeEvent;
import event.HeaderRefreshEvent;
import network.ApiClient;
import retrofit2.Call;
import share.PostDetailHolder;

/**
 * The share sheet of a user's home page (from 2) and of a forum board (from 6): share through the
 * system share sheet and copy the link, plus the user-page entries the Builder switches on. The
 * sheet follows or unfollows the user itself and tells the page by a FollowChangeEvent that asks
 * for an update; remove fan and the blacklist go to the page's OnShareActionListener.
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
        final String link = localShareEntity != null && !TextUtils.isEmpty(localShareEntity.getLink())
                ? localShareEntity.getLink() : shareEntity != null ? shareEntity.getLink() : null;
        if (!TextUtils.isEmpty(link)) {
            addItem(list, "复制链接", new Runnable() {
                public void run() {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
                    Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show();
                }
            });
        }
        if (localShareEntity != null) {
            if (builder.showFollow) {
                addItem(list, followed ? "取消关注" : "关注", new Runnable() {
                    public void run() {
                        if (loggedIn(context)) {
                            follow(context, localShareEntity.getTid(), followed ? 0 : 1);
                        }
                    }
                });
            }
            if (builder.showReport) {
                // A user page reports the user (type 1) or the company page (type 2), as the
                // first commit's share panel does for from 2.
                addItem(list, "举报", new Runnable() {
                    public void run() {
                        if (!loggedIn(context)) {
                            return;
                        }
                        if (localShareEntity.getReportType() == 1) {
                            ReportHelper.reportPaiThread(context, localShareEntity.getReportBelongId());
                        } else {
                            ReportHelper.reportPaiComment(context, localShareEntity.getReportBelongId(), localShareEntity.getReportUid());
                        }
                    }
                });
            }
            // The page sets its listener right after show, so the entries call the listener set at
            // the time of the tap.
            if (builder.showBlacklist) {
                final boolean inBlacklist = localShareEntity.isIntoBlackList();
                addItem(list, inBlacklist ? "移出黑名单" : "拉黑", new Runnable() {
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (inBlacklist) {
                            listener.onRemoveBlacklist();
                        } else {
                            listener.onBlacklist();
                        }
                    }
                });
            }
            if (builder.showPrivate) {
                addItem(list, "移除粉丝", new Runnable() {
                    public void run() {
                        if (listener != null) {
                            listener.onRemoveFan();
                        }
                    }
                });
            }
        }
        if (builder.showRefresh) {
            addItem(list, "刷新", new Runnable() {
                public void run() {
                    DefaultBus.post(new HeaderRefreshEvent());
                }
            });
        }
        addItem(list, "取消", null);
        PostDetailHolder.showAtBottom(dialog, list);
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
