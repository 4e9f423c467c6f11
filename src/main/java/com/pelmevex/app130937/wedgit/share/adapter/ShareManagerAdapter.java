/*
 * Builds the action buttons of a share sheet, one row per integer in itemTypes, where the integer
 * picks the icon, the label, the "new" badge and what a tap does. Taps do one or more of three
 * things: post a message code to the caller's Handler, open a screen or URL, or send a network
 * request through ApiClient. Results come back to the Handler as what=4 after a delete and what=7
 * after a collect or favour change. Every row reads the single LocalShareEntity given to
 * setShareEntity, and some rows also change it. The sort and view-author rows flip a flag on that
 * entity and rebind their own row, so the next bind shows the new state.
 */
package com.pelmevex.app130937.wedgit.share.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.My.SetBakNameActivity;
import com.pelmevex.app130937.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app130937.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app130937.util.AppNavigator;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.ReportHelper;
import com.cyrofen.base.util.CommandHelper;
import com.cyrofen.base.wedgit.collect.CollectToastUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.cyrofen.base.wedgit.dialog.videodownload.DownVideoDialog;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.StringUtils;

import permission.PermissionListener;
import permission.PermissionRequest2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import event.FollowEvent;


import retrofit2.Call;

import callback.ApiSuccessCallback;

import callback.ApiCallback;

import url.AuditUrls;
import config.UrlConfig;

import tracker.PermissionTracker;
import network.ApiClient;
import tracking.AppLoginTracker;
import account.UserSession;
import config.AppConfig;

public class ShareManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, resolve strings, start activities and show toasts. Every click path
     * that opens a screen calls startActivity on this context directly.
     */
    public Context context;
    public LayoutInflater inflater;
    /**
     * Owned by the caller. The adapter only posts message codes to it and never reads replies, so
     * the meaning of each code (1, 4, 7, 10–14, 20, 999) is defined by whoever handles this
     * Handler.
     */
    public Handler handler;
    /**
     * The order of this list is the display order, and its size is the row count. A value with no
     * matching case binds nothing, so a recycled row of that type keeps the icon, text and click
     * listener of its previous use.
     */
    public List<Integer> itemTypes;
    /**
     * Null until setShareEntity is called. Rows 5, 7, 10, 12, 13 and 16 dereference it while
     * binding, and every other row does so when tapped, so it must be set before the list is
     * shown.
     */
    public LocalShareEntity shareEntity;
    /**
     * Created on the first permitted save-to-album tap and reused by every later tap, whether the
     * tap came through the direct path or the permission-granted callback.
     */
    public DownVideoDialog downVideoDialog;

    /**
     * The inflater is built once from the same context and reused by every onCreateViewHolder
     * call.
     */
    public ShareManagerAdapter(Context context, Handler handler, List<Integer> itemTypes) {
        this.context = context;
        this.handler = handler;
        this.itemTypes = itemTypes;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Shared by the collect, remark-name and report rows when UserSession reports no login. It
     * opens LoginActivity and does nothing else; in particular it does not repeat the action after
     * login.
     */
    private void startLoginActivity() {
        Intent loginActivityIntent = new Intent(context, LoginActivity.class);
        context.startActivity(loginActivityIntent);
    }

    @Override
    public int getItemCount() {
        // Counts every entry in itemTypes, including values that no case handles.
        return itemTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The cast cannot fail, because onCreateViewHolder returns a ShareItemHolder for every
        // view type.
        final ShareItemHolder shareItemHolder = (ShareItemHolder) holder;

        // The type is read once per bind. Each listener below captures this bind's position, and
        // notifyItemChanged(position) inside a listener refreshes the row at that captured index.
        int type = itemTypes.get(position);

        // Each case sets the icon, the title, the badge visibility and a new click listener.
        // Setting all of them is what keeps a recycled holder from showing leftovers of another
        // row type.
        switch (type) {
            case 1:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_refresh);
                shareItemHolder.titleView.setText(context.getString(R.string.forum_refresh));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The refresh row only forwards code 1. It neither sends 999 nor changes
                        // the entity.
                        handler.sendEmptyMessage(1);
                    }
                });
                break;
            case 2:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_copy_url);
                shareItemHolder.titleView.setText(context.getString(R.string.forum_copy_url));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A forum item (from 0) with no link of its own falls back to the thread
                        // path plus its tid; for example a tid of "123" gives the configured
                        // thread URL followed by "123". Other sources keep their link even when it
                        // is empty.
                        String link = shareEntity.getLink();
                        if (shareEntity.getFrom() == 0 && StringUtils.isEmpty(link)) {
                            link = UrlConfig.getUrl(UrlConfig.THREAD_PATH) + shareEntity.getTid();
                        }
                        String shareData = "";
                        // The share word, when present, replaces the link entirely. shareTitle
                        // stays empty, so shareData always equals shareContent; for example a
                        // share word "Look at this" copies exactly "Look at this".
                        String shareContent = TextUtils.isEmpty(shareEntity.getShareWord()) ?
                                link : shareEntity.getShareWord();
                        String shareTitle = "";
                        shareData = shareContent + shareTitle;
                        // The text goes to the clipboard under the label "QFCommand", and the
                        // "link copied" toast appears only when the helper invokes this callback.
                        CommandHelper.Companion.copyText("QFCommand",shareData, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                Toast.makeText(context, "拷贝链接成功", Toast.LENGTH_SHORT).show();
                                return null;
                            }
                        });
                        // Sent right after the copy call, without waiting for the callback, so the
                        // sheet's handler hears 999 whether or not the toast has shown yet.
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 3:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_manager);
                shareItemHolder.titleView.setText(context.getString(R.string.forum_manager));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url;
                        // The source code picks the admin page. From 2 gives the audit
                        // user-manager page keyed by author id. From 0 gives the forum manage page
                        // with tid and uid; for example tid "88" and author 5 give
                        // "...?tid=88&uid=5". Any other source gives the pai page with id=tid.
                        if (shareEntity.getFrom() == 2) {
                            url = AuditUrls.BASE_URL + "audit-view/userManager/" + shareEntity.getAuthorId();
                        } else if (shareEntity.getFrom() == 0) {
                            url = UrlConfig.getUrl(UrlConfig.FORUM_MANAGE_KEY) + "?tid=" + shareEntity.getTid() + "&uid=" + shareEntity.getAuthorId();
                        } else {
                            url = UrlConfig.getUrl(UrlConfig.PAI_KEY) + "?id=" + shareEntity.getTid();
                        }
                        // The URL is handed to AppNavigator with the login flag set to true, and
                        // code 999 follows right after.
                        AppNavigator.openUrlWithLogin(context,url,true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 4:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_btn_delete_normal);
                shareItemHolder.titleView.setText(context.getString(R.string.forum_delete));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 999 is posted before either confirmation dialog is built, so the sheet's
                        // handler is told first and the dialog follows.
                        handler.sendEmptyMessage(999);
                        // A red-packet status of 1 chooses the longer dialog, which warns that the
                        // content holds a share red packet and that its balance goes back to the
                        // account within 24 hours.
                        if (shareEntity.getRedPacketStatus()==1) {
                            final Custom2btnDialog confirmDialog = new Custom2btnDialog(context);
                            confirmDialog.setContent("您在内容中设置了“分享红包”，确定要删除此内容吗？",
                                    "删除后，余额将在24小时内原路返回至您的账户中", "确定删除", "我再想想");
                            confirmDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Source 0 deletes through the forum API; every other source,
                                    // not just the pai source, goes to deletePaiThread. Both
                                    // delete calls report success to the handler as code 4.
                                    if (shareEntity.getFrom() == 0) {
                                        deleteForumThread();
                                    } else {
                                        deletePaiThread();
                                    }
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    confirmDialog.dismiss();
                                }
                            });
                            // Only the red-packet dialog recolours its two buttons; the plain
                            // dialog keeps its default colours.
                            confirmDialog.confirmButton.setTextColor(Color.parseColor("#0072FF"));
                            confirmDialog.cancelButton.setTextColor(Color.parseColor("#0072FF"));
                        } else {
                            final Custom2btnDialog dialog = new Custom2btnDialog(context);
                            dialog.setContent("确定要删除此内容吗", "确定删除", "我再想想");
                            dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (shareEntity.getFrom() == 0) {
                                        deleteForumThread();
                                    } else {
                                        deletePaiThread();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
                break;
            case 5:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_add_red_packet);
                shareItemHolder.titleView.setText(context.getResources().getString(R.string.add_share_red_packet));
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tid that is not numeric leaves tid at 0, and the red-packet entity is
                        // then built with target id 0.
                        int tid = 0;
                        try {
                            tid = Integer.parseInt(shareEntity.getTid());
                        } catch (NumberFormatException e) {
                            //ignore
                        }
                        if (shareEntity.getFrom() == 0) {
                            handler.sendEmptyMessage(999);
                            // Forum posts pass 1 and pai posts pass 2 to the bind-phone check. The
                            // send screen opens only when that check passes and the red-packet
                            // setting equals 1.
                            if (BindPhoneUtils.checkBindPhone(context, 1) && BaseSettingUtils.getInstance().getRedPacketSetting() == 1) {
                                SendPacketEntity redPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, tid);
                                // The first tap stores a per-source "seen" flag and rebinds this
                                // row, so the badge code below hides the NEW badge from then on.
                                // Forum and pai keep separate flags, so seeing one does not clear
                                // the other.
                                if (!AppConfig.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                                    AppConfig.getInstance().putBoolean("forum_add_share_red_packet", true);
                                    notifyItemChanged(position);
                                }
                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", redPacketEntity);
                                context.startActivity(intent);
                            }
                        } else {
                            // 999 is sent before the phone and setting checks, so it goes out even
                            // when the send screen never opens.
                            handler.sendEmptyMessage(999);
                            if (BindPhoneUtils.checkBindPhone(context, 2) && BaseSettingUtils.getInstance().getRedPacketSetting() == 1) {
                                SendPacketEntity redPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI, tid);
                                if (!AppConfig.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                                    AppConfig.getInstance().putBoolean("pai_add_share_red_packet", true);
                                    notifyItemChanged(position);
                                }
                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", redPacketEntity);
                                context.startActivity(intent);
                            }
                        }
                    }
                });
                // The badge stays visible until the stored flag for this source is true. Source 0
                // reads the forum flag; every other source reads the pai flag.
                if (shareEntity.getFrom() == 0) {
                    if (AppConfig.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                        shareItemHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        shareItemHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (AppConfig.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                        shareItemHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        shareItemHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 6:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_red_packet_record);
                shareItemHolder.titleView.setText(context.getResources().getString(R.string.red_packet_record));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The record screen receives only the entity's pid.
                        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
                        intent.putExtra("pid", shareEntity.getPid());
                        context.startActivity(intent);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 7:
                // Only 1 and 0 set an icon and title. Any other value leaves whatever the recycled
                // holder showed before; the click handler below still treats every value except 1
                // as "not collected".
                int isCollect = shareEntity.getIsCollect();
                if (isCollect == 1) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_collected);
                    shareItemHolder.titleView.setText(context.getString(R.string.forum_uncollect));
                } else if (isCollect == 0) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_collect_normal);
                    shareItemHolder.titleView.setText(context.getString(R.string.forum_collect));
                }
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //登录判断
                        if (UserSession.getInstance().isLogin()) {
                            try {
                                int collectState;
                                // The request asks for the opposite of the current state: 1
                                // (collected) sends 0 (uncollect), and anything else sends 1.
                                if (shareEntity.getIsCollect() == 1) { //已经收藏了
                                    collectState = 0;
                                } else {
                                    collectState = 1;
                                }
                                String userId = "" + UserSession.getInstance().getUserId();
                                // Each source gets its own tracker tag ("4" for forum, "6" for
                                // source 1, "1" for source 6) and its own request. A source
                                // outside these three does nothing at all, not even posting 999.
                                if (shareEntity.getFrom() == 0) {
                                    handler.sendEmptyMessage(999);
                                    // A non-numeric tid throws here after 999 has already been
                                    // posted. The catch below then shows the "collect failed"
                                    // toast, and neither the tracker nor the request runs.
                                    int tid = Integer.valueOf(shareEntity.getTid());
                                    if (collectState == 1) {
                                        AppLoginTracker.getTracker().newsInfoCollectV2(userId, shareEntity.getTid(), shareEntity.gettTitle(), "4", true);
                                    } else {
                                        AppLoginTracker.getTracker().newsInfoCollectV2(userId, shareEntity.getTid(), shareEntity.gettTitle(), "4", false);
                                    }
                                    // collectForumThread posts 999 once more itself, so a forum
                                    // collect tap sends 999 twice.
                                    collectForumThread(tid, collectState, position);
                                } else if (shareEntity.getFrom() == 1) {
                                    handler.sendEmptyMessage(999);
                                    if (collectState == 1) {
                                        AppLoginTracker.getTracker().newsInfoCollectV2(userId, shareEntity.getTid(), shareEntity.gettTitle(), "6", true);
                                    } else {
                                        AppLoginTracker.getTracker().newsInfoCollectV2(userId, shareEntity.getTid(), shareEntity.gettTitle(), "6", false);
                                    }
                                    // The pai path gets no position and never updates isCollect,
                                    // so this row's label stays as it was until the entity is
                                    // changed and the row rebinds elsewhere.
                                    collectPaiThread(collectState); //牌不需要传递position
                                } else if (shareEntity.getFrom() == 6) { //内容社区收藏版块
                                    handler.sendEmptyMessage(999);
                                    if (collectState == 1) {
                                        AppLoginTracker.getTracker().newsInfoCollectV2(userId, shareEntity.getTid(), shareEntity.gettTitle(), "1", true);
                                    } else {
                                        AppLoginTracker.getTracker().newsInfoCollectV2(userId, shareEntity.getTid(), shareEntity.gettTitle(), "1", false);
                                    }
                                    // The community-plate path sends the tid with the new state
                                    // and passes the plate info that favorForumPlate updates on
                                    // success.
                                    favorForumPlate(collectState, shareEntity.getHeadForumInfo());
                                }
                            } catch (NumberFormatException e) {
                                Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            startLoginActivity();
                        }
                    }
                });
                break;
            case 8:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_bakname);
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.titleView.setText(context.getResources().getString(R.string.set_bak_name));
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //登录判断
                        if (!UserSession.getInstance().isLogin()) {
                            startLoginActivity();
                        } else {
                            //找出用户名
                            String userName = "";
                            boolean isFirstIn;
                            // An empty remark name means none has been set yet, so the other
                            // user's name is offered as the starting text and first_enter is true.
                            // Otherwise the existing remark is offered and first_enter is false.
                            if (TextUtils.isEmpty(shareEntity.getRemarkName())) { //表示第一次设置备注
                                userName = shareEntity.getOtherName();
                                isFirstIn = true;
                            } else { //已有备注名称，获取备注名称
                                userName = shareEntity.getRemarkName();
                                isFirstIn = false;
                            }
                            Intent intent = new Intent(context, SetBakNameActivity.class);
                            intent.putExtra("user_name", userName);
                            // For this row the entity's tid carries the other user's id, sent as
                            // an int under "user_id".
                            intent.putExtra("user_id", Integer.parseInt(shareEntity.getTid()));
                            intent.putExtra("first_enter", isFirstIn);
                            context.startActivity(intent);
                            handler.sendEmptyMessage(999);
                        }
                    }
                });
                break;
            case 9:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_report);
                shareItemHolder.titleView.setText(context.getString(R.string.forum_report));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 999 is posted first, so it goes out even when the tap leads to the login
                        // screen.
                        handler.sendEmptyMessage(999);
                        if (!UserSession.getInstance().isLogin()) {
                            startLoginActivity();
                        } else {
                            // Source 0 reports a forum thread only when it has both a non-zero
                            // author id and a non-empty tid; otherwise a toast asks the user to
                            // refresh. Source 1 reports a news comment. Source 2 reports a pai
                            // thread when the report type is 1 and a pai comment otherwise. Any
                            // other source does nothing.
                            switch (shareEntity.getFrom()) {
                                case 0:
                                    if (shareEntity.getAuthorId() != 0 && !TextUtils.isEmpty(shareEntity.getTid())) {
                                        ReportHelper.reportForumThread(context, Integer.valueOf(shareEntity.getTid()), shareEntity.getAuthorId());
                                    } else {
                                        Toast.makeText(context, "举报举报帖子失败，请重新刷新该贴子...", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case 1:
                                    ReportHelper.reportNewsComment(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    break;
                                case 2:
                                    if (shareEntity.getReportType() == 1) {
                                        ReportHelper.reportPaiThread(context, shareEntity.getReportBelongId());
                                    } else {
                                        ReportHelper.reportPaiComment(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
                break;
            case 10:
                // The label offers the reverse of the current blacklist state: "pull out" when the
                // user is already blacklisted, "pull into" otherwise.
                if (shareEntity.isIntoBlackList()) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_pull_out_blacklist);
                    shareItemHolder.titleView.setText(context.getResources().getString(R.string.person_pull_out_blacklist));
                } else {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_pull_into_blacklist);
                    shareItemHolder.titleView.setText(context.getResources().getString(R.string.person_pull_into_blacklist));
                }
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Code 11 asks for removal and 10 asks for addition. The entity is not
                        // changed here, so the label stays the same until the caller updates
                        // isIntoBlackList and the row rebinds.
                        if (shareEntity.isIntoBlackList()) {
                            handler.sendEmptyMessage(11);
                        } else {
                            handler.sendEmptyMessage(10);
                        }
                    }
                });
                break;
            case 13:
                // The icon and title show the current order, which the tap below reverses.
                if (shareEntity.isOrderDesc()) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_sort_desc);
                    shareItemHolder.titleView.setText(context.getString(R.string.forum_sort_desc));
                } else {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_sort_asc);
                    shareItemHolder.titleView.setText(context.getString(R.string.forum_sort_asc));
                }
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = new Message();
                        msg.what = 13;
                        // arg1 holds the old order. If it was descending, arg1 is 1 and the entity
                        // becomes ascending; otherwise arg1 is 0 and the entity becomes
                        // descending. For example a descending list sends what=13, arg1=1, and the
                        // row rebinds to show the ascending state.
                        if (shareEntity.isOrderDesc()) {
                            msg.arg1 = 1;
                            shareEntity.setOrderDesc(false);
                        } else {
                            msg.arg1 = 0;
                            shareEntity.setOrderDesc(true);
                        }
                        // The entity is flipped before the rebind, so the bind reads the new
                        // order. The message then goes out with the value worked out above.
                        notifyItemChanged(position);
                        handler.sendMessage(msg);
                    }
                });
                break;
            case 12:
                // When the view is limited to the author, the row offers "view all"; otherwise it
                // offers "view author only".
                if (shareEntity.isViewMaster()) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_view_all);
                    shareItemHolder.titleView.setText(context.getString(R.string.forum_view_all));
                } else {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_view_author);
                    shareItemHolder.titleView.setText(context.getString(R.string.forum_view_author));
                }
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = new Message();
                        // Here arg1 holds the new state, the reverse of the sort row. Turning
                        // author-only off sends 0, and turning it on sends 1, both with what=12.
                        if (shareEntity.isViewMaster()) {
                            msg.arg1 = 0;
                            shareEntity.setViewMaster(false);
                        } else {
                            shareEntity.setViewMaster(true);
                            msg.arg1 = 1;
                        }
                        notifyItemChanged(position);
                        msg.what = 12;
                        handler.sendMessage(msg);
                    }
                });
                break;
            case 14:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_to_page);
                shareItemHolder.titleView.setText(context.getString(R.string.forum_to_page));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The go-to-page row only forwards code 14; page choice happens wherever
                        // the handler sends it.
                        handler.sendEmptyMessage(14);
                    }
                });
                break;
            case 15:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_share_edit);
                shareItemHolder.titleView.setText(context.getResources().getString(R.string.edit));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the entity's edit URL with the login flag set to true, then posts
                        // 999.
                        AppNavigator.openUrlWithLogin(context,shareEntity.getAllowEditUrl(),true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 16:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_share_save);
                shareItemHolder.titleView.setText(context.getResources().getString(R.string.save_to_photo));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                // Downloads are blocked only when the video allow flag is 0 and the current user
                // is not the author; the author can always save. Alpha is set in both branches
                // because a recycled holder could otherwise keep the dimmed look.
                if (shareEntity.getVideoAllow() == 0 && UserSession.getInstance().getUserId() != shareEntity.getAuthorId()) {
                    shareItemHolder.itemView.setAlpha(0.5f);
                    shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "作者已关闭下载功能", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    shareItemHolder.itemView.setAlpha(1f);
                    shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When the storage permission is already held, the video dialog opens
                            // at once. Without it, an explanation dialog comes first, and only its
                            // confirm button starts the system request.
                            boolean hasWriteStoragePermission = PermissionRequest2.hasPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE");
                            if (hasWriteStoragePermission) {
                                handler.sendEmptyMessage(999);
                                // An empty video URL gives a toast instead of the download dialog,
                                // after 999 has already been posted.
                                if(!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                    if (downVideoDialog == null) {
                                        downVideoDialog = new DownVideoDialog();
                                    }
                                    // The dialog is shown on the top activity's fragment manager
                                    // rather than on the context field, and the video URL is
                                    // passed as the show tag.
                                    downVideoDialog.show(((FragmentActivity) LoginStateUtil.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                } else {
                                    Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // This dialog explains the request using a "save pictures/videos
                                // to album" purpose. Its cancel button only closes it.
                                StoragePermissionDialog dialog =
                                        new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                                dialog.show();
                                dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        // The same purpose text is tracked before the request.
                                        // trackResult then runs in both the granted and the denied
                                        // callback.
                                        PermissionTracker.INSTANCE.trackStorageRequest("保存图片/视频到本地相册");
                                        Activity topActivity = LoginStateUtil.getTopActivity();
                                        new PermissionRequest2(topActivity)
                                                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                                .request(new PermissionListener() {
                                                    @Override
                                                    public void onDenied(List<String> deniedPermissions, boolean alwaysDenied) {
                                                        PermissionTracker.INSTANCE.trackResult();
                                                        // A permanent denial sends the user to the system
                                                        // settings page for this permission; any other
                                                        // denial only shows a toast.
                                                        if (alwaysDenied) {
                                                            PermissionRequest2.openPermissionSettings(context, "android.permission.WRITE_EXTERNAL_STORAGE");
                                                        } else {
                                                            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                                                        PermissionTracker.INSTANCE.trackResult();
                                                        // Only full approval repeats the direct download
                                                        // path; a partial grant gets the same toast as a
                                                        // denial.
                                                        if (allGranted) {
                                                            handler.sendEmptyMessage(999);
                                                            if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                                                if (downVideoDialog == null) {
                                                                    downVideoDialog = new DownVideoDialog();
                                                                }
                                                                downVideoDialog.show(((FragmentActivity) LoginStateUtil.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                                            } else {
                                                                Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 20:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_remove_fan);
                shareItemHolder.titleView.setText(context.getResources().getString(R.string.remove_fan));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The remove-fan row only forwards code 20.
                        handler.sendEmptyMessage(20);
                    }
                });
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type uses the same layout, and viewType is not read, so holders are shared freely
        // between row types. This is why each bind resets every view it uses.
        View itemView = inflater.inflate(R.layout.item_share_dialog_detail, parent, false);
        return new ShareItemHolder(itemView);
    }

    /**
     * Holds the views of one row. The constructor hides the layout's default icon and shows the
     * custom icon view that every bind case fills and attaches its click listener to.
     */
    public class ShareItemHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView titleView;
        public LinearLayout itemLayout;
        public TextView newBadge;

        public ShareItemHolder(View itemView) {
            super(itemView);
            View imageView = itemView.findViewById(R.id.icon_share);
            imageView.setVisibility(View.GONE);
            icon = itemView.findViewById(R.id.icon_share_cus);
            icon.setVisibility(View.VISIBLE);
            titleView = itemView.findViewById(R.id.text_title);
            itemLayout = itemView.findViewById(R.id.ll_item);
            newBadge = itemView.findViewById(R.id.imv_new);
        }
    }

    /**
     * 删除Forum帖子请求
     */
    public final void deleteForumThread() {
        // The tid is sent as is and the fid is turned into a string. On success the adapter shows
        // a toast and posts code 4; ApiSuccessCallback receives the argument 0 and handles any
        // other outcome itself.
        ApiClient.getInstance().create(ForumService.class).deleteMyThread(shareEntity.getTid(), shareEntity.getFid() + "").enqueue(new ApiSuccessCallback<BaseEntity<Void>>(0) {
            @Override
            public void onSuccess(BaseEntity<Void> result) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }
        });
    }

    /**
     * 收藏Forum帖子请求
     *
     * @param tid          tid
     * @param collectState collectState 0表示取消收藏， 1表示收藏
     */
    public final void collectForumThread(int tid, int collectState, int position) {
        // Posts 999 again even when called from the collect row. On success the entity's isCollect
        // is set to the requested state and this row rebinds, which swaps the icon and title. The
        // failure callbacks are empty, so on failure the entity keeps its old state and no message
        // 7 is sent.
        handler.sendEmptyMessage(999);
        ApiClient.getInstance().create(ForumService.class).requestCollectThread(tid, collectState).enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onSuc(BaseEntity<CollectResponse> result) {
                shareEntity.setIsCollect(collectState);
                notifyItemChanged(position);
                if (collectState == 1) {
                    // A collect shows the collected toast using the server's favorite data, the
                    // tid and the type 2. An uncollect shows a plain "uncollect succeeded" toast.
                    CollectToastUtil.Companion.showCollected(result.getData().getFavorite(), tid, 2);
                } else if (collectState == 0) {
                    Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                }
                // arg1 carries the new state, so the handler receives what=7 with arg1 1 after
                // collecting and 0 after uncollecting.
                Message msg = new Message();
                msg.arg1 = collectState;
                msg.what = 7;
                handler.sendMessage(msg);
            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable e, int code) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> result, int code) {

            }
        });
    }

    /**
     * 收藏牌子帖子
     *
     * @param collectState collectState 0表示取消收藏， 1表示收藏
     */
    public final void collectPaiThread(int collectState) {
        // Only the tid goes to the server; collectState is not sent. It decides only which toast
        // shows and what arg1 carries, and the entity's isCollect is never updated here.
        ApiClient.getInstance().create(PaiService.class).requestPaiCollect(shareEntity.getTid() + "").enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onSuc(BaseEntity<CollectResponse> result) {
                if (collectState == 0) {
                    Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                } else if (collectState == 1) {
                    // The tid is parsed again for the collected toast, which uses type 1 here,
                    // while the forum path uses 2.
                    CollectToastUtil.Companion.showCollected(result.getData().getFavorite(), Integer.parseInt(shareEntity.getTid()), 1);
                }
                Message msg = new Message();
                msg.arg1 = collectState;
                msg.what = 7;
                handler.sendMessage(msg);
            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable e, int code) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> result, int code) {

            }
        });
    }

    /**
     * 请求删除牌子帖子
     */
    public final void deletePaiThread() {
        // A tid that is not numeric becomes 0, and the delete request is still sent with id 0.
        int tid = 0;
        try {
            tid = Integer.parseInt(shareEntity.getTid());
        } catch (NumberFormatException e) {
            //ignore
        }
        // Success gives the same toast and code 4 as the forum delete. onOtherRet shows the
        // server's own text, and a transport failure shows nothing.
        ApiClient.getInstance().create(PaiService.class).requestPaiDelete(tid).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> result) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> result, int code) {
                // Concatenating with "" turns a null text into the string "null" rather than
                // passing null to the toast.
                Toast.makeText(context, result.getText() + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 收藏或取消收藏社区版块
     */
    public final void favorForumPlate(int status, final InfoFlowForumExtEntity entity) {
        // The tid here identifies the plate, and status 1 favours it while 0 removes it. On
        // success the passed plate info gets isfavor set to match, and a FollowEvent is built from
        // its fid, name and logo and then posted on the app bus.
        ApiClient.getInstance().create(ForumService.class).getFAVER_FORUM(shareEntity.getTid(), status).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> result) {
                String msg = "";
                if (status == 0) {
                    entity.setIsfavor(0);
                    msg = "取消收藏成功";
                } else {
                    entity.setIsfavor(1);
                    msg = "收藏成功";
                }
                int fid = entity.getFid();
                String name = entity.getName();
                String logo = entity.getLogo();
                FollowEvent followEvent = new FollowEvent(0);
                followEvent.followState = status;
                followEvent.fromAllPlat = shareEntity.isFromSourceByAllPlat();
                followEvent.forumId = fid;
                followEvent.forumName = name;
                followEvent.forumLogo = logo;
                // The child plate index is added only for sources flagged as coming from the
                // all-plates list; otherwise the event keeps its default index.
                if (shareEntity.isFromSourceByAllPlat()) {
                    followEvent.childPlatIndex = shareEntity.getChildPlatIndex();
                }
                // The app-level follow record is updated with the fid as a string before the bus
                // event goes out. Listeners reacting to the event will therefore already find the
                // new state.
                MyApplication.followForumPlate(fid + "", status);
                MyApplication.getBus().post(followEvent);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                // This matches the collect paths: what=7 with arg1 equal to the new status.
                Message ms = new Message();
                ms.arg1 = status;
                ms.what = 7;
                handler.sendMessage(ms);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> result, int code) {

            }
        });
    }

    /**
     * Only replaces the reference. No notify call follows, so rows that are already bound keep
     * labels and badges computed from the previous entity until they are rebound.
     */
    public void setShareEntity(LocalShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }
}
