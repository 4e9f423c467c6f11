package com.pelmevex.app130937.activity.Forum;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.js.WapAppInterface;
import com.pelmevex.app130937.wedgit.dialog.BottomActionDialog;
import com.pelmevex.app130937.wedgit.dialog.MoreActionDialog;
import com.pelmevex.app130937.wedgit.dialog.PageJumpDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DrawableUtils;
import com.cyrofen.base.wedgit.share.ShareItemListener;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtil;

import account.UserSession;
import ne.IWebView;
import ob.ShareDialog;

public class SystemPostActivity extends BaseActivity {
    public String forumName;
    public String allowEditUrl;
    public String shareUrl;
    public ShareDialog shareDialog;
    public PageJumpDialog pageJumpDialog;
    public MoreActionDialog moreDialog;
    public ImageView likeIcon;
    public FrameLayout webContainer;
    public int hiddenFlag;
    public WapAppInterface wapInterface;
    public BottomActionDialog bottomDialog;
    public String threadTitle;
    public String shareTitle;
    public View fullVideoView;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    public int floorIndex;
    public String shareContent;
    public int fid;
    public int anonymousFlag;
    public int authorId;
    public String shareImage;
    public int pageCount;
    public int collectState;
    public int pinnedFlag;
    public String dataUrl;
    public int likeNum;
    public String threadId = null;
    public String replyId = "0";
    public boolean isRestricted = false;
    public int payState = 0;
    public String extraData = "";
    public int orderType = 2;
    public int filterType = 0;
    public int pageNum = 1;
    public int totalPages = 1;
    public int reverseState = 0;
    public boolean editEnabled = false;

    // Builds the share/menu dialog; in restricted mode most options are hidden.
    private void W2() {
        ShareDialog.Builder builder = new ShareDialog.Builder(mContext, 0);
        // Any nonzero manage switch shows the manage entry, unlike the edit switch, which must
        // equal 1.
        builder.showManage = BaseSettingUtils.getInstance().getManageSwitch() != 0;
        builder.showPinned = pinnedFlag == 1;
        builder.showEditLink = !TextUtils.isEmpty(allowEditUrl);
        if (!isRestricted) {
            // Owner edit needs all five: unpaid post, viewer is the author, edit switch exactly 1,
            // editEnabled, and not anonymous.
            builder.showOwnerEdit = payState <= 0 && UserSession.getInstance().getUid() == authorId
                    && BaseSettingUtils.getInstance().getEditSwitch() == 1 && editEnabled && anonymousFlag == 0;
            builder.showPaidOption = payState > 0;
            builder.showHiddenOption = hiddenFlag == 0;
            shareDialog = builder.build();
        } else {
            builder.showOwnerEdit = false;
            builder.showPaidOption = false;
            builder.showHiddenOption = false;
            builder.showCollect = false;
            builder.showReport = false;
            builder.showCopyLink = false;
            builder.showJumpPage = false;
            builder.showOnlyAuthor = false;
            builder.showReverse = false;
            builder.showFontSize = false;
            builder.showNightMode = false;
            // Restricted mode builds through buildLimited(true) rather than build(), so the flags
            // cleared above only cover that path.
            shareDialog = builder.buildLimited(true);
        }
        ShareDialog dialog = shareDialog;
        IWebView iWebview = getIWebview();
        // The web view is attached after either build branch, so both dialog variants get it.
        dialog.shareView.webView = iWebview;
        shareDialog.listener = new ShareItemListener() {
            @Override
            public void onCollectChanged(int state) {
                // Store the new state first; the icon choice below reads collectState, not the
                // argument.
                SystemPostActivity.setCollectState(SystemPostActivity.this, state);
                SystemPostActivity activity = SystemPostActivity.this;
                // State 1 tints the selected icon with the main theme color; any other value shows
                // the unselected icon in gray.
                if (activity.collectState == 1) {
                    activity.imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getSelectedIconContext(activity),
                            R.mipmap.ic_forum_collection_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.getMainColorContext(SystemPostActivity.this))));
                } else {
                    activity.imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getUnselectedIconContext(activity),
                            R.mipmap.ic_forum_collection_unselected),
                            ContextCompat.getColor(SystemPostActivity.getGrayColorContext(SystemPostActivity.this),
                            R.color.color_666666)));
                }
            }

            @Override
            public void onFinish() {
                SystemPostActivity.this.finish();
            }

            @Override
            public void onJumpPage() {
                // Clear the previous input so an old page number is not kept when the dialog
                // reopens.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getInputView().setText(null);
                // The title embeds current and total pages, e.g. pageNum 3 and totalPages 10 give
                // "3/10" between the fixed prefix and suffix.
                String pageText = "\u5f53\u524d" + SystemPostActivity.this.pageNum + "/"
                        + SystemPostActivity.this.totalPages + "\u9875";
                SystemPostActivity.this.pageJumpDialog.getTitleView().setText(pageText);
                // 4 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens with the dialog.
                SystemPostActivity.this.pageJumpDialog.getWindow().setSoftInputMode(4);
                SystemPostActivity.this.pageJumpDialog.show();
            }

            @Override
            public void onFilterChanged(int type) {
                SystemPostActivity.setFilterType(SystemPostActivity.this, type);
                SystemPostActivity activity = SystemPostActivity.this;
                // Filter type 1 forces orderType back to 2, its initial value; other filters keep
                // the current order.
                if (activity.filterType == 1) {
                    activity.orderType = 2;
                }
                // Go back to page 1 so the new filter does not reuse a page number from the old
                // result.
                activity.pageNum = 1;
                activity.loadThread();
            }

            @Override
            public void onReload() {
                SystemPostActivity.resetPaging(SystemPostActivity.this);
                SystemPostActivity.this.showLoading();
                SystemPostActivity.this.loadThread();
            }

            @Override
            public void onReverseOrder() {
                // Flips between 0 and 1 based on the current sort state; values other than 0
                // become 0.
                if (SystemPostActivity.getSortState(SystemPostActivity.this) == 0) {
                    SystemPostActivity.this.reverseState = 1;
                } else {
                    SystemPostActivity.this.reverseState = 0;
                }
                // Paging is reset before reloading so the reversed list starts from its first
                // page.
                SystemPostActivity.resetPaging(SystemPostActivity.this);
                SystemPostActivity.this.showLoading();
                SystemPostActivity.this.loadThread();
            }

            @Override
            public void onShareWeb() {
                // Logs the time at which loading the share page starts.
                LogUtil.e("cost_time_load", "" + System.currentTimeMillis());
                if (SystemPostActivity.isTestShare(SystemPostActivity.this)) {
                    SystemPostActivity.this.loadShareWeb("https://forum.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.loadShareWeb(activity.shareUrl);
                }
            }

            @Override
            public void onOrderChanged(int value) {
                // The order change also restarts from page 1 before reloading.
                SystemPostActivity.setOrderValue(SystemPostActivity.this, value);
                SystemPostActivity activity = SystemPostActivity.this;
                activity.pageNum = 1;
                activity.loadThread();
            }
        };
    }

    public static int getLikeNum(SystemPostActivity activity) {
        return activity.likeNum;
    }

    public static boolean handleShouldOverrideUrl(SystemPostActivity activity, android.webkit.WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }

    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }
}
