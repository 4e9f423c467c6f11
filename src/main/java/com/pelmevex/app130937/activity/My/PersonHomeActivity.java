/*
 * Shows one account's home page, either a personal page or a business page. On creation it reads
 * the target uid from a deep link or from intent extras and registers on the app event bus. It
 * then fetches the profile from the user service and fills a header RecyclerView and a tab pager
 * of fragments; a business page instead loads a web page into a container. Scroll position drives
 * the title bar fade, the status-bar icon colors and the top follow/chat button. Follow,
 * remove-fan, blacklist, greeting and gift actions are network calls. Their callbacks update
 * shared fields such as isFollow, inBlacklist and companyData, then post bus events so the header
 * and other screens stay in step.
 */
package com.pelmevex.app130937.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.UrlBuilder;
import com.pelmevex.app130937.activity.Chat.ChatActivity;
import com.pelmevex.app130937.activity.Chat.ImageTintUtil;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app130937.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app130937.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app130937.entity.pai.PaiHiEntity;
import com.pelmevex.app130937.fragment.person.AlbumFragment;
import com.pelmevex.app130937.fragment.person.BlendFragment;
import com.pelmevex.app130937.fragment.person.DataListFragment;
import com.pelmevex.app130937.util.IntentExtras;
import com.pelmevex.app130937.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app130937.wedgit.dialog.PaiFriendRecommendDialog;
import com.pelmevex.app130937.wedgit.dialog.ShareDialog;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.base.BaseScrollFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.NoDataEntity;
import com.cyrofen.base.entity.PrivacyEntity;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.my.UpdateMyFollowEvent;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.CompanyActivityEntity;
import com.cyrofen.base.entity.my.PersonHeadItemEntity;
import com.cyrofen.base.entity.pai.PaiChatEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.FollowPromptHelper;
import com.cyrofen.base.util.ResultHolder;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.base.wedgit.share.OnShareActionListener;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.tablelayout.OnTabSelectListener;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Chat;
import com.cyrofen.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import config.UrlConfig;

import blacklist.BlacklistPresenter;

import callback.ApiCallback;

import config.AppConfig;

import dialog.BlacklistDialog;
import dialog.ProgressDialogFactory;

import event.ActiveFollowEvent;
import event.FollowChangeEvent;
import event.FollowCountEvent;
import event.HeaderRefreshEvent;
import event.ListRefreshEvent;
import event.NicknameChangeEvent;
import event.ZanFollowEvent;

import im.ImMessageSender;

import image.ImageLoader;
import image.ImageOptions;

import app.api.MeetApi;

import network.ApiClient;

import remark.RemarkNameEvent;

import retrofit2.Call;

import account.UserSession;

import statusbar.StatusBarHelper;

import userhead.UserHeadEvent;

/**
 * Lifecycle order matters: init(Bundle) calls init(), which sets uid, the header adapter,
 * progressDialog and followDialog. It then calls getData, whose callback fills most of the public
 * state fields below.
 */
public class PersonHomeActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult; an OK result with this code reloads the profile as
     * a refresh.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    public static final String TAG = "PersonHomeActivity";
    public static final String BLACK_LIST_KEY = "BLACK_LIST";

    public ShareDialog shareDialog;
    public PopupWindow followPopup;
    public View followPopupView;
    /**
     * enterType comes from the "enter_type" query parameter or extra; the value "enter_jiayou"
     * makes initTabs open the data-list tab instead of the first tab.
     */
    public String username, enterType;
    /**
     * Tracks whether the say-hi and gift icons are currently expanded next to the active icon;
     * toggled by its click and cleared whenever one of the two icons is used.
     */
    public boolean isSayHiShown = false;
    public String avatarUrl;
    public String hxId;
    public CompanyActivityEntity.DataEntity companyData;
    public int userId;
    /**
     * 1 when the viewed account is on the signed-in user's blacklist; set from profile data and
     * after a successful changeBlacklist, and passed to the share dialog.
     */
    public int inBlacklist;
    /**
     * 1 when the viewed account refuses the signed-in user's follows; onFollowClicked checks it
     * and stops with a toast before any request.
     */
    public int inHerBlacklist = 0;
    public CompanyActivityPagerAdapter pagerAdapter;
    public VirtualLayoutManager layoutManager;
    public BlacklistPresenter blacklistPresenter;
    public int isServiceAccount;

    public ProgressDialog progressDialog;
    public ProgressDialog hiDialog;
    public boolean hasResult = false;
    /**
     * True when the page was opened from a deep link and is the root of its task; read from the
     * "isGoToMain" extra otherwise.
     */
    public boolean goToMain = false;
    public String resultText = "";
    public boolean isVip = false;
    public String topAvatarUrl;
    /**
     * Signed-in user's uid, captured once in init and compared with userId to hide actions that
     * make no sense on one's own page.
     */
    public int myUid;

    /**
     * These flags record which activity list opened the page, and activePosition is the row there.
     * Follow changes are re-posted as ZanFollowEvent or ActiveFollowEvent carrying that position.
     */
    public boolean fromActive24 = false;
    public boolean fromTotalActive = false;
    public boolean fromZanActive = false;
    public int activePosition = -1;
    public String actionText = "";
    public String uid = "";
    /**
     * Passed to the share dialog as its refresh option; set to false only when sharing from the
     * unavailable-user view.
     */
    public boolean shareAllowed = true;
    /**
     * Set after a successful follow change; the scroll listener consumes it once to refresh the
     * header's follow state near the top.
     */
    public boolean needHeadRefresh = false;
    /**
     * Pager index of the data-list tab, or -1 when the server sent no tab of type 3; set during
     * initTabs.
     */
    public int dataListTabIndex = -1;
    public BlacklistDialog blacklistDialog;
    public int isUser;
    public int isFollow;
    public int isBeFollowed;
    public int isJoinMeet;
    /**
     * Privacy settings for the viewed account's user list, copied from profile data and handed to
     * AlbumFragment and the follow events; -1 until loaded.
     */
    public int userListWho = -1;
    public int userListHowLong = -1;

    public ProgressDialog followDialog;
    /**
     * Null until profile data or the unavailable-user share handler supplies it; share() refuses
     * to open while it is null.
     */
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;
    public ResultHolder<ResultUserCheckRelationEntity> relationHolder;
    public GiftDialog giftDialog;
    public PaiFriendRecommendDialog paiFriendDialog;

    @BindView(R.id.iv_avatar)
    ImageView ivTopAvatar;

    @BindView(R.id.tv_title_username)
    TextView tv_title_username;

    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;


    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;

    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;


    @BindView(R.id.cl_root)
    RelativeLayout cl_root;

    @BindView(R.id.icon_more)
    ImageView icon_more;

    @BindView(R.id.tabs)
    QFSlidingTabLayout mPagerSlidingTabStrip;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.bt_care_top)
    VariableStateButton btTopFollow;

    @BindView(R.id.rl_title)
    LinearLayout rl_title;

    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.view_active_company)
    LinearLayout activeView;
    @BindView(R.id.iv_active_company)
    RImageView ivActive;
    @BindView(R.id.iv_sayhi_company)
    RImageView ivSayhi;
    @BindView(R.id.iv_gift_company)
    RImageView ivGift;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    /**
     * Delegate adapter behind the header RecyclerView; created in init, fed companyData and
     * patched by several bus events.
     */
    public UserHeaderDelegateAdapter headerAdapter;
    public String remarkName;
    /**
     * Tab descriptors from the profile response; bindPersonInfo replaces the list, and initTabs
     * turns each known type into a fragment.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();


    /**
     * Forwards the event's data to the header adapter's list refresh.
     */
    public void onEvent(ListRefreshEvent event) {
        headerAdapter.refreshList(event.getData());
    }

    /**
     * A successful gift reloads the profile with isRefresh true, so header data updates without
     * rebuilding the tabs.
     */
    public void onEvent(GiftResultEvent event) {
        if (event.getIsSuccess() == 1) {
            getData(true);
        }

    }

    /**
     * Keeps the title bar and the header in sync with a nickname change.
     */
    public void onEvent(NicknameChangeEvent event) {
        tv_title_username.setText(event.getNickname());
        headerAdapter.setNickname(event.getNickname());
    }

    /**
     * Only greetings tagged with this activity's TAG are sent from here; PaiFriendRecommendDialog
     * is created with that tag in getHiData, so events from other screens are ignored.
     */
    public void onEvent(PaiGreetEvent event) {
        LogUtil.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            int uid = event.getUid(); //对方
            int notifytextId = event.getNotifytext_id();
            sendGreet(uid, notifytextId);
        }
    }

    /**
     * An empty remark hides the label. A non-empty remark only sets the text here; setTitleColor
     * later shows the label and applies its alpha.
     */
    public void onEvent(RemarkNameEvent event) {
        remarkName = event.getRemarkName();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }

        headerAdapter.setRemarkName(remarkName);

    }

    /**
     * Passes a single changed header field, by type and value, to the adapter.
     */
    public void onEvent(UserHeadEvent event) {
        headerAdapter.updateItem(event.getType(), event.getValue());
    }

    public void onEvent(HeaderRefreshEvent event) {
        headerAdapter.refreshHeader();
    }

    /**
     * Handles follow changes posted elsewhere when needUpdate is set. It mirrors the new status
     * into the share dialog and isFollow, and re-posts it to the list that opened this page.
     */
    public void onEvent(FollowChangeEvent event){
        if (event.needUpdate){
            int status = event.followStatus;
            if (shareDialog != null) {
                shareDialog.setFollowed(status == 1 ? true : false);
            }
            isFollow = status;
            if (fromZanActive){
                ZanFollowEvent event1 = new ZanFollowEvent();
                event1.position = activePosition;
                event1.followStatus = status;
                event1.fromZanActive = fromZanActive;
                event1.isBeFollowed = isBeFollowed;
                event1.userListHowLong = userListHowLong;
                event1.userListWho = userListWho;
                MyApplication.getBus().post(event1);
            } else if (fromActive24 || fromTotalActive){
                ActiveFollowEvent event1 = new ActiveFollowEvent();
                event1.position = activePosition;
                event1.fromActive24 = fromActive24;
                event1.fromTotalActive = fromTotalActive;
                event1.followStatus = status;
                event1.isBeFollowed = isBeFollowed;
                event1.userListHowLong = userListHowLong;
                event1.userListWho = userListWho;
                MyApplication.getBus().post(event1);
            }
            // Following hides the top button at once; the scroll listener shows it again,
            // relabelled, the next time the title bar is fully collapsed.
            if (status == 1){
                btTopFollow.setVisibility(View.GONE);

                FollowPromptHelper.INSTANCE.show(mContext, 2);
            }
            MyApplication.getBus().post(new FollowCountEvent(userId, status));
            try {
                // Patches the fan count in the first top item without a reload; for example fans
                // "10" becomes "11" when status is 1 and "9" when it is 0. Any exception, such as
                // a missing top item or a non-numeric count, leaves the header unchanged.
                List<ModuleItemEntity> top = companyData.getTop();
                ModuleItemEntity moduleItemEntity = companyData.getTop().get(0);
                PersonHeadItemEntity itemEntity = getInfoFlowEntity(moduleItemEntity.getData(), PersonHeadItemEntity.class);
                int fans = Integer.parseInt(itemEntity.getFans());
                itemEntity.setFans(status == 0 ? ((fans - 1) + "") : ((fans + 1) + ""));
                itemEntity.getUser().setIs_followed(status);
                // Serializing and re-parsing stores the edited entity back as a generic JSON
                // structure, the form getInfoFlowEntity expects to read again.
                moduleItemEntity.setData(JSON.parse(JSON.toJSONString(itemEntity)));
                top.set(0, moduleItemEntity);
                companyData.setTop(top);
                headerAdapter.setData(companyData);
            } catch (Exception e) {

            }
        }
    }

    /**
     * 发送打招呼
     *
     * @param uid
     * @param notifytext_id
     */
    private void sendGreet(int uid, int notifytext_id) {
        // Asks the meet API to greet uid with the chosen text id. When the response carries a
        // non-empty message, that message is also sent through the IM layer. The success toast
        // appears on every onSuc, even when there is no message to send.
        ApiClient.getInstance().create(MeetApi.class).sayHi(uid, notifytext_id, 0).enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> entity) {
                PaiChatEntity.PaiChatData data = entity.getData();
                if (data != null && data.getMessage() != null && data.getMessage().length() > 0) {
                    ImMessageSender.INSTANCE.sendChatMessage(data, new ImCore.ImSendMessageStatusListener() {
                        @Override
                        public void sendSuccess(@NotNull QfMessage message) {

                        }

                        @Override
                        public void sendFailure(@NotNull QfMessage message, int code, @NotNull String reason) {

                        }
                    });
                }
                Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int i) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> entity, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        init();

        scrollableLayout.setCanScroll(true);
        // uid stays "0" when init found no target and substituted that value; that case shows the
        // not-logged-in view and never calls getData.
        if (!TextUtils.isEmpty(uid) && !uid.equals("0")) {//自己或者别人进入个人主页
            this.mLoadingView.showLoading(false);
            getData(false);
        } else {//未登陆时进入个人主页
            this.mLoadingView.showNoLogin(false);
        }
        // The scroll listener is attached after loading starts; it reads fields such as isUser and
        // companyData that stay at defaults until the response arrives.
        setListener();

    }


    @Override
    public void setAppTheme() {
    }

    @OnClick({R.id.rl_finish, R.id.bt_care_top, R.id.iv_active_company,
            R.id.iv_sayhi_company, R.id.iv_gift_company, R.id.rl_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;

            case R.id.bt_care_top:
                // The top button's action depends on its current label. followUser and the scroll
                // listener set that label to the follow text when not following and to the chat
                // text after following.
                if ("关注".equals(btTopFollow.getText())) {
                    onFollowClicked();
                } else if ("聊天".equals(btTopFollow.getText())) {
                    startChat();
                }
                break;
            // Using the gift or greeting icon first collapses the expanded pair, then opens its
            // flow.
            case R.id.iv_gift_company:// 礼物
                isSayHiShown = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                showGiftDialog();
                break;
            case R.id.iv_sayhi_company:// 打招呼
                isSayHiShown = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                getHiData();
                break;
            // Toggles the expanded pair. The greeting icon shows only when getSayHi returns 1, and
            // the gift icon only when gifts are not closed, so expanding can show neither.
            case R.id.iv_active_company:// 打招呼.礼物

                if (isSayHiShown) {
                    isSayHiShown = false;
                    ivSayhi.setVisibility(View.GONE);
                    ivGift.setVisibility(View.GONE);
                } else {
                    isSayHiShown = true;
                    if (getSayHi(mContext) == 1) {
                        ivSayhi.setVisibility(View.VISIBLE);
                    } else {
                        ivSayhi.setVisibility(View.GONE);
                    }
                    if (BaseSettingUtils.getInstance().getGiftClosed() != 1) {
                        ivGift.setVisibility(View.VISIBLE);
                    } else {
                        ivGift.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.rl_share:
                share();
                break;
            default:
                break;
        }
    }


    /**
     * status 1 removes uid from the blacklist and status 0 adds it. Any other value sends the
     * request with the label and message left over from the previous call. Uses progressDialog,
     * which init must have created.
     */
    private void changeBlacklist(final int status, String uid) {

        if (blacklistPresenter == null) {
            blacklistPresenter = new BlacklistPresenter(0);
        }
        if (status == 1) {//移除黑名单
            actionText = "移出黑名单";
            progressDialog.setMessage("正在移出黑名单...");
        } else if (status == 0) {//拉黑名单
            actionText = "拉进黑名单";
            progressDialog.setMessage("正在加入黑名单...");
        }
        // The share entry is disabled for the duration of the request and re-enabled in onAfter,
        // so the dialog cannot trigger a second change meanwhile.
        rl_share.setClickable(false);
        progressDialog.show();
        blacklistPresenter.changeBlacklist(String.valueOf(status), uid, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    // After blacklisting, the share dialog is switched to not-followed, treating
                    // the block as ending the follow.
                    if (status == 0) {//拉黑名单成功,默认就取消关注了
                        if (shareDialog != null) {
                            shareDialog.setFollowed(false);
                        }
                    }
                    // resultText is filled by whichever result callback runs and then shown as a
                    // toast from onAfter.
                    resultText = actionText + "成功";
                    if (status == 0) {
                        inBlacklist = 1;
                    } else {
                        inBlacklist = 0;
                    }
                } catch (Exception e) {
                    resultText = actionText + "失败";
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errno) {
                resultText = mContext.getString(R.string.http_request_failed) + "";
            }

            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, resultText, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int code) {
                resultText = entity.getText() + "";
            }
        });
    }

    /**
     * Builds share data from shareInfo and opens the share dialog, wiring its follow, fan and
     * blacklist actions back into this activity.
     */
    private void share() {
        if (shareInfo == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String nickName = "";
        // When no username is known the display name falls back to the uid; uid "42" gives
        // "uid:42".
        if (TextUtils.isEmpty(username)) {
            nickName = "uid:" + uid;
        } else {
            nickName = username;
        }
        String share_title = shareInfo.getTitle();
        // An empty server title is replaced by a personal-page or business-page sentence depending
        // on isUser.
        if (StringUtils.isEmpty(share_title)) {
            if (isUser == 1) {
                share_title = nickName + "的个人主页，快来关注吧";
            } else {
                share_title = nickName + "的企业主页，快来关注吧";
            }
        }

        String share_content = shareInfo.getContent();
        if (StringUtils.isEmpty(share_content)) {
            share_content = getString(R.string.share_default_content);
        }
        String share_page_url = shareInfo.getUrl();
        String share_image = shareInfo.getPic();
        // The dialog is built once, so the builder's show flags reflect isFollow, isBeFollowed and
        // shareAllowed at the first open. Later follow changes reach it only through setFollowed.
        if (shareDialog == null) {
            ShareDialog.Builder builder = new ShareDialog.Builder(mContext, 2);
            // Follow and report options are hidden on one's own page, and report also needs an
            // existing follow; blacklist uses myUid while the others use the session uid.
            builder.showFollow = UserSession.getInstance().getUid() != userId;
            builder.showReport = UserSession.getInstance().getUid() != userId && isFollow == 1;
            builder.showBlacklist = userId != myUid;
            builder.showSave = BaseSettingUtils.getInstance().getAuthorMode() == 1;
            builder.showPrivate = this.isBeFollowed == 1;
            builder.showRefresh = shareAllowed;
            shareDialog = builder.build();
        }

        ShareEntity shareEntity = new ShareEntity(userId + "", share_title, share_page_url, share_content, share_image, 2, 0, 0, 1, shareInfo.getDirect());
        shareEntity.setUserName(nickName);
        shareEntity.setUserAvatar(avatarUrl);
        shareEntity.setIsUser(isUser);
        // Carries the current blacklist state and remark so the dialog can offer add or remove
        // accordingly.
        LocalShareEntity localShareEntity = new LocalShareEntity(share_page_url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, nickName, null);
        localShareEntity.setReportBelongId(userId);
        // Report type 1 marks a personal page and 2 any other page.
        if (isUser == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);

        if (BaseSettingUtils.getInstance().getAuthorMode() == 1) {
            localShareEntity.setAuthorId(userId);
        }
        shareDialog.show(shareEntity, localShareEntity, null);
        // The listener is attached after each show, replacing the one from the previous open.
        shareDialog.setActionListener(new OnShareActionListener() {

            /**
             * 移除粉丝
             */
            @Override
            public void onRemoveFan() {
                removeFan();
            }

            /**
             * 移出黑名单
             */
            @Override
            public void onRemoveBlacklist() {
                // Blacklist actions need a signed-in user; otherwise they go to the login screen.
                if (!UserSession.getInstance().isLogin()) {
                    goToLogin();
                } else {
                    changeBlacklist(1, String.valueOf(userId));
                }
            }

            /**
             * 确认后拉进黑名单
             */
            @Override
            public void onBlacklist() {
                if (!UserSession.getInstance().isLogin()) {
                    goToLogin();
                    return;
                }
                // The confirmation dialog is reused across opens; only its confirm button actually
                // adds the user, via changeBlacklist(0).
                if (blacklistDialog == null) {
                    blacklistDialog = new BlacklistDialog(mContext);
                }
                blacklistDialog.setContent(username == null ? uid : username, "确定", "取消");
                blacklistDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBlacklist(0, String.valueOf(userId));
                        blacklistDialog.dismiss();


                    }
                });

                blacklistDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blacklistDialog.dismiss();
                    }
                });
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored for every request code.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_ALBUM_CODE:
                try {
                    // hasResult records that an album change came back; the profile is then
                    // reloaded as a refresh so tabs are kept.
                    this.hasResult = true;
                    getData(true);
                } catch (Exception e) {

                }
                break;
        }

    }


    /**
     * Opens a chat with the viewed account, passing its uid as a string plus name and avatar;
     * signed-out users are sent to login instead.
     */
    private void startChat() {
        if (UserSession.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", userId + "");
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatarUrl);
            startActivity(intent);
        } else {
            goToLogin();
        }

    }

    /**
     * Opens a gift dialog whose source type is 4, with both recipient and target set to the viewed
     * account. The field is cleared after show, so each call builds a new dialog.
     */
    private void showGiftDialog() {
        if (UserSession.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity sourceEntity = new GiftSourceEntity();
            sourceEntity.setType(4);
            sourceEntity.setToUid(userId);
            sourceEntity.setTargetId(userId);
            giftDialog.show(getSupportFragmentManager(), sourceEntity);
            giftDialog = null;
        } else {
            goToLogin();
        }

    }

    /**
     * Shows a spinner, fetches greeting texts for this user and opens the recommend dialog with
     * them. An empty or missing list shows the server's text as a toast instead.
     */
    private void getHiData() {
        if (hiDialog == null) {
            hiDialog = ProgressDialogFactory.create(this);
            hiDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //设置风格为圆形进度条
            hiDialog.setMessage("正在加载中...");
        }
        if (hiDialog != null) {
            hiDialog.show();
        }

        ApiClient.getInstance().create(MeetApi.class).getHiList(userId).enqueue(new ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> entity) {
                if (entity.getData() != null && entity.getData().size() > 0) {
                    if (paiFriendDialog == null) {
                        paiFriendDialog = new PaiFriendRecommendDialog(mContext, TAG);
                    }
                    paiFriendDialog.showRecommend(userId, entity.getData(), avatarUrl, username, isVip);
                } else {
                    Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int i) {
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> entity, int code) {
            }

            @Override
            public void onAfter() {
                if (hiDialog != null && hiDialog.isShowing()) {
                    hiDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds one fragment per known tab type and binds them to the pager and the tab strip.
     */
    private void initTabs() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        List<BaseScrollFragment> fragments = new ArrayList<>();
        List<CompanyActivityEntity.ExtItemEntity.TabsBean> shownTabs = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            // A tab with an unrecognised type adds no fragment.
            switch (tabs.get(i).getType()) {
                case 1:
                    BlendFragment fragment = BlendFragment.newInstance(userId, 1);
                    fragments.add(fragment);
                    break;
                case 2:
                    AlbumFragment albumFragment = AlbumFragment.newInstance(userId, userListWho, userListHowLong, isFollow, isBeFollowed);
                    fragments.add(albumFragment);
                    break;
                case 3://资料
                    // The index is taken before adding, so it equals the new fragment's pager
                    // position.
                    dataListTabIndex = fragments.size();
                    DataListFragment dataFragment = DataListFragment.newInstance(userId);
                    fragments.add(dataFragment);
                    break;
                case 4:
                    BlendFragment savedFragment = BlendFragment.newInstance(userId, 4);
                    fragments.add(savedFragment);
                    break;
                case 5:
                    BlendFragment goosFragment = BlendFragment.newInstance(userId, 5);
                    fragments.add(goosFragment);
                    break;
                case 6://网页
                    SystemWebViewFragment webViewFragment = SystemWebViewFragment.newInstance(tabs.get(i).getUrl(), "", false, true);
                    fragments.add(webViewFragment);
                    break;
            }
            // A tab is kept only when its type added a fragment, so shownTabs and fragments stay
            // aligned. For example, types [1, 7, 3] give two pages, with the data list at index 1.
            if (fragments.size() > shownTabs.size()) {
                shownTabs.add(tabs.get(i));
            }
        }
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), shownTabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);

        if (fragments.size() > 0) {
            // ScrollableLayout must know which fragment is scrolling so it can pass scrolling
            // between the header and that page; the first page is selected initially.
            scrollableLayout.getHelper().setCurrentScrollableContainer(fragments.get(0));
        }
        // Applies the globally configured tab indicator style; other style values keep the strip's
        // defaults.
        if (AppConfig.tabStyle == 3) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorStyle(3);
            mPagerSlidingTabStrip.setIndicatorCornerRadius(3);
            mPagerSlidingTabStrip.setIndicatorHeight(5);
            mPagerSlidingTabStrip.setIndicatorWidthEqualTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }
        if (AppConfig.tabStyle == 2) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorWidthHalfTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);

        mPagerSlidingTabStrip.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {//单击tab
                // Switches ScrollableLayout's scroll target to the fragment of the tapped tab.
                scrollableLayout.getHelper().setCurrentScrollableContainer(fragments.get(position));
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabPublish(int position) {

            }

            @Override
            public void onDoubleClick(int position) {

            }
        });
        // Only the "enter_jiayou" entry type jumps to the data-list tab, and only when one exists.
        if ("enter_jiayou".equals(enterType)) {
            if (dataListTabIndex != -1) {
                mViewPager.setCurrentItem(dataListTabIndex);
            }
        }
    }

    /**
     * 获取打招呼是否显示的配置项
     */
    public int getSayHi(Context context) {
        // Returns the chat say_hi flag from the skin configuration. It returns 0 when any part of
        // the configuration chain is missing or throws, so 1 is needed to show the greeting icon.
        int say_hi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    say_hi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {

        }
        return say_hi;
    }

    /**
     * Casts o to a fastjson JSONObject, re-serializes it and parses it as type. A value that is
     * not a JSONObject yields null, while parse errors are not caught here; the callers wrap it in
     * try blocks.
     */
    private <T> T getInfoFlowEntity(Object o, Class type) {
        T entity = null;

        try {
            entity = (T) JSON.parseObject(((JSONObject) o).toJSONString(), type);
        } catch (ClassCastException e) {
            entity = null;
        }

        return entity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        MyApplication.getBus().unregister(this);
    }

    private void setListener() {
        //设置滚动监听
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // After a follow change, the header's follow state is refreshed once when the user
                // is near the top (currentY below 300).
                if (currentY < 300 && needHeadRefresh) {
                    needHeadRefresh = false;
                    headerAdapter.updateFollowStatus(isFollow);
                }
                // Personal pages fade the title bar to white as the header scrolls away; for
                // example currentY 150 with maxY 300 gives scale 0.5, a half-opaque white bar.
                if (isUser == 1) {
                    //渐变颜色
                    float scale = (float) currentY / maxY;
                    rl_title.setBackgroundColor(ColorUtil.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.white), scale));
                    setTitleColor(scale);
                    // Only a fully collapsed header (scale exactly 1) switches to dark status
                    // icons, the small avatar, the top button and the divider; any lesser scroll
                    // restores the overlay look.
                    if (scale == 1.0F) {
                        StatusBarHelper.setDarkStatusBarIcons(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.VISIBLE);
                        try {
                            // The top button appears only on another account's page that is not
                            // logged off. Its label and color follow isFollow, and an exception
                            // such as companyData still null leaves it unchanged.
                            if (myUid != userId && companyData.getExt().getIs_logoff() == 0) {
                                if (isFollow == 0) {
                                    btTopFollow.setText("关注");
                                    btTopFollow.setBgColor(Color.parseColor("#4B8DFF"));
                                } else {
                                    btTopFollow.setText("聊天");
                                    btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                }
                                btTopFollow.setVisibility(View.VISIBLE);
                            } else {
                                btTopFollow.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                        }
                        divider_bottom.setVisibility(View.VISIBLE);
                        setIconColor(0);
                    } else {
                        StatusBarHelper.setWhiteStatusBarIcons(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.GONE);
                        btTopFollow.setVisibility(View.GONE);
                        divider_bottom.setVisibility(View.GONE);
                        setIconColor(1);
                    }
                } else if (currentY <= 200) {
                    setTitleColor(currentY / 200.0F);
                }

            }
        });
    }

    /**
     * Refreshes the title and remark text and applies scale (0 to 1) as the alpha of their shared
     * text color.
     */
    private void setTitleColor(float scale) {

        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        tv_title_bakname.setTextColor(ColorUtil.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), scale));
        tv_title_username.setTextColor(ColorUtil.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), scale));
    }

    /**
     * Mode 1, used for personal pages, puts a transparent bar over the header with light icons and
     * tells ScrollableLayout the bar is 43dp plus the status bar tall. Any other mode uses a solid
     * white bar with a divider and grey icons.
     */
    private void setTopBarMode(int mode) {
        if (mode == 1) {
            setIconColor(mode);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43) + StatusBarHelper.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            setIconColor(mode);
        }
    }

    /**
     * Mode 1 tints the back and share icons white for the dark header; any other value tints the
     * same drawables grey.
     */
    private void setIconColor(int mode) {
        if (mode == 1) {
            ImageView imageView = icon_arrow_left;
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand);
            ImageTintUtil.tintImage(mContext, R.color.white, drawable, imageView);

            ImageView imageView2 = icon_more;
            Drawable drawable2 = ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white);
            ImageTintUtil.tintImage(mContext, R.color.white, drawable2, imageView2);
        } else {
            ImageView imageView = icon_arrow_left;
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand);
            ImageTintUtil.tintImage(mContext, R.color.color_666666, drawable, imageView);

            ImageView imageView2 = icon_more;
            Drawable drawable2 = ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white);
            ImageTintUtil.tintImage(mContext, R.color.color_666666, drawable2, imageView2);
        }
    }

    /**
     * 获取个人信息资料
     */
    private void getData(boolean isRefresh) {
        mLoadingView.showLoading();
        ApiClient.getInstance().create(UserService.class).userinfo(uid + "").enqueue(new ApiCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<CompanyActivityEntity.DataEntity> entity) {
                // A response without data shows the empty view and leaves all state untouched.
                if (entity.getData() != null) {
                    companyData = entity.getData();
                    CompanyActivityEntity.ExtItemEntity extData = entity.getData().getExt(); //扩展字段
                    try {
                        // Wrapped in try because extData itself may be null; userId and hxId then
                        // keep their previous values.
                        if (extData.getUser() != null) {
                            CompanyActivityEntity.ExtItemEntity.UserInfo user = extData.getUser();
                            userId = user.getUser_id();
                            hxId = user.getHx_id() == null ? "" : user.getHx_id();
                        }
                    } catch (Exception e) {
                    }

                    // For personal pages, header data is set first, then bindPersonInfo fills tabs
                    // and isUser. updateContentVisibility and setTopBarMode both read those
                    // fields, so this order is required.
                    if (entity.getData().getExt().getIs_user() == 1) {//是否是用户个人主页
                        headerAdapter.setData(entity.getData());

                        bindPersonInfo(extData);
                        updateContentVisibility(entity.getData(), isRefresh);
                        setTopBarMode(isUser);

                        // The first top item holds the person header; its avatar and vip flag feed
                        // the collapsed title bar and the greeting dialog.
                        PersonHeadItemEntity personItemEntity = getInfoFlowEntity(companyData.getTop().get(0).getData(),
                                PersonHeadItemEntity.class);
                        topAvatarUrl = personItemEntity.getUser().getAvatar();
                        isVip = personItemEntity.getUser().getIs_vip() == 1 ? true : false;
                        try {
                            ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
                            options.placeholderRes = R.mipmap.icon_default_avatar;
                            options.placeholderDrawable = null;
                            options.errorRes = R.mipmap.icon_default_avatar;
                            options.errorDrawable = null;
                            ImageLoader.INSTANCE.loadImage(ivTopAvatar, topAvatarUrl, options.build());
                        } catch (Exception e) {
                        }

                        // Gender 0, meaning not set, or viewing one's own page hides the active
                        // icon. Otherwise gender 1 picks the boy icon and any other value the girl
                        // icon.
                        if ((personItemEntity.getUser().getGender() == 0 || myUid == userId)) {//未设置性别或查看自己
                            activeView.setVisibility(View.GONE);
                        } else {
                            activeView.setVisibility(View.VISIBLE);
                            if (personItemEntity.getUser().getGender() == 1) {
                                ivActive.setImageResource(R.mipmap.ic_active_boy);
                            } else {
                                ivActive.setImageResource(R.mipmap.ic_active_girl);
                            }
                        }
                    } else {//企业商店
                        // Business pages show their share URL in an embedded web fragment instead
                        // of the header and tabs.
                        flShopContainer.setVisibility(View.VISIBLE);
                        SystemWebViewFragment webViewFragment = SystemWebViewFragment.newInstance(entity.getData().getExt().getShare().getUrl(), "", true);
                        loadRootFragment(R.id.fl_shop_container, webViewFragment);
                    }

                    try {
                        // A logged-off account never shows the active icon, whichever branch ran
                        // above.
                        if (entity.getData().getExt().getIs_logoff() == 1) {
                            activeView.setVisibility(View.GONE);
                        }
                    } catch (Exception ignored) {
                    }
                    mLoadingView.dismissLoading();
                } else {
                    mLoadingView.showEmpty();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int i) {
                // Network failure shows the failed view with the error code, and its back button
                // closes the page.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, i);
                    mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, 0);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> entity, int code) {
                if (mLoadingView != null) {
                    // Return code 10006 with a payload is handled by calling showUserNotExist with
                    // the payload's ids and follow state. Any other code shows the server's text
                    // as a failure.
                    if (10006 == code && entity.getData() != null) {
                        isUser = 1;
                        // A local variable, used only for the view call; the isFollow field keeps
                        // its previous value.
                        int isFollow = entity.getData().getIs_follow();
                        inBlacklist = entity.getData().getIn_blacklist();
                        userId = entity.getData().getUser_id();
                        username = entity.getData().getUsername();
                        isBeFollowed = entity.getData().getIs_be_followed();
                        mLoadingView.showUserNotExist(userId + "", isFollow == 1 ? true : false, false, true, entity.getText());
                        mLoadingView.setUserNotExistBackListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        mLoadingView.getShareIv().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sharing from this view builds a minimal shareInfo from the base
                                // URL and userId and turns off the refresh option. When the
                                // payload had user id 0, userId is taken from the requested uid.
                                shareInfo = new CompanyActivityEntity.ExtItemEntity.ShareBean();
                                String direct = UrlConfig.getBaseUrl() + "wap-view/homepage/profile/" + userId;
                                shareInfo.setDirect(direct);
                                shareInfo.setUrl(direct);
                                shareAllowed = false;
                                if (userId == 0) {
                                    userId = Integer.parseInt(uid);
                                }
                                share();
                            }
                        });
                    } else {
                        mLoadingView.showFailed(false, entity.getText());
                    }
                    mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, 0);
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Copies the profile's extension fields into the activity's state. A null argument changes
     * nothing, but getHome_page_privacy is dereferenced directly.
     */
    private void bindPersonInfo(CompanyActivityEntity.ExtItemEntity personInfo) {
        if (personInfo != null){
            inHerBlacklist = personInfo.getIn_her_blacklist();
            tabs = personInfo.getTabs();
            isFollow = personInfo.getIs_follow();
            isBeFollowed = personInfo.getIs_be_followed();
            isServiceAccount = personInfo.getIs_service_account();
            isUser = personInfo.getIs_user();
            if (personInfo.getUser() != null){
                username = personInfo.getUser().getUsername();
                avatarUrl = personInfo.getUser().getAvatar();
                remarkName = personInfo.getRemark_name();
                tv_title_username.setText(username);
                // Starts the title fully transparent; the scroll listener raises its alpha as the
                // header scrolls.
                setTitleColor(0);
            }
            isJoinMeet = personInfo.getIs_join_meet();
            final PrivacyEntity privacySetting = personInfo.getHome_page_privacy();
            userListHowLong = privacySetting.getUser_list_how_long();
            userListWho = privacySetting.getUser_list_who();
            shareInfo = personInfo.getShare();
            inBlacklist = personInfo.getIn_blacklist();
            // Personal pages use a black root with light status icons to sit under the header;
            // other pages use white with dark icons.
            if (isUser == 1){
                cl_root.setBackgroundColor(getResources().getColor(R.color.black ));
                StatusBarHelper.setWhiteStatusBarIcons(this);
            }else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarHelper.setDarkStatusBarIcons(this);
            }
        }
    }


    /**
     * 根据数量和类型配置底部信息显示
     */
    public final void updateContentVisibility(CompanyActivityEntity.DataEntity entity, boolean isRefresh) {
        /**
         * 空页面显示类型
         */
        NoDataEntity typeEntity = null;
        if (entity.getHead() != null && entity.getHead().size() > 0) {
            for (int i = 0; i < entity.getHead().size(); i++) {
                // Only the first head item of type 140 is used as the empty-state description.
                if (entity.getHead().get(i).getType() == 140) {
                    typeEntity = getInfoFlowEntity(entity.getHead().get(i).getData(), NoDataEntity.class);
                    break;
                }
            }
        }

        // On refresh the scan runs but nothing is changed, so existing tabs and fragments are
        // kept.
        if (isRefresh) {
            return;
        }

        // Non-empty tabs show the pager; on one's own page the active icon stays hidden.
        if (tabs != null && tabs.size() > 0) {//显示tab栏
            mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            ll_blacklist.setVisibility(View.GONE);
            //如果是用户本人，隐藏活跃状态图标
            if (myUid == userId) {
                activeView.setVisibility(View.GONE);
            } else {
                updateActiveVisibility();
            }
            initTabs();
        } else {//黑名单
            mPagerSlidingTabStrip.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            ll_blacklist.setVisibility(View.VISIBLE);
            if (typeEntity != null) {//判断活跃状态是否需要显示
                updateActiveVisibility();
                iv_black_msg.setImageResource(NoDataEntity.getImg(typeEntity.getType()));
                tv_black_msg.setText(typeEntity.getText());
            } else {
                activeView.setVisibility(View.GONE);
            }
            scrollableLayout.setCanScroll(false);

        }


    }

    /**
     * The active icon is shown when at least one of its two actions is available: greetings
     * enabled or gifts not closed.
     */
    public final void updateActiveVisibility() {
        //是否显示活动赠送（有礼物，有打招呼）
        if (getSayHi(mContext) == 1 || BaseSettingUtils.getInstance().getGiftClosed() != 1) {
            activeView.setVisibility(View.VISIBLE);
        } else {
            activeView.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the viewed account from the signed-in user's fans using action type 2. The spinner
     * is used only if followDialog already exists, and success posts UpdateMyFollowEvent so follow
     * lists reload.
     */
    public final void removeFan() {
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.setMessage("正在移除粉丝...");
            followDialog.show();
        }
        String dataStr = UrlBuilder.appendUid(new StringBuilder(), "");
        ApiClient.getInstance().create(UserService.class).followUser(dataStr, 2, userId).enqueue(new ApiCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> entity) {
                Toast.makeText(mContext, "移除粉丝成功", Toast.LENGTH_SHORT).show();
                MyApplication.getBus().post(new UpdateMyFollowEvent());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int i) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int code) {
            }

            @Override
            public void onAfter() {
                if (followDialog.isShowing()) {
                    followDialog.dismiss();
                }
            }
        });
    }

    /**
     * Follows the viewed account after login and the refusal check. followDialog is expected to
     * exist here, created by initFollowPopup during init.
     */
    public final void onFollowClicked() {
        if (UserSession.getInstance().isLogin()) {
            if (inHerBlacklist == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
                return;
            }
            followDialog.setMessage("正在关注...");
            followUser(1);
        } else {//去登陆
            goToLogin();
        }
    }

    /**
     * The "PERSON_HOME" extra marks the login as started from this page.
     */
    private void goToLogin() {
        Intent login = new Intent(mContext, LoginActivity.class);
        login.putExtra("PERSON_HOME", 1);
        mContext.startActivity(login);
    }

    /**
     * status 1 follows and 0 unfollows. The top button is disabled until onAfter so repeated taps
     * cannot stack requests.
     */
    public final void followUser(final int status) {
        btTopFollow.setEnabled(false);
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.show();
        }
        // A one-element array lets the anonymous callback record success for onAfter, since
        // captured locals must be effectively final.
        final boolean[] followChanged = {false};
        ApiClient.getInstance().create(UserService.class).followUser(userId + "", status).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // Only ret 0 counts as a change; other replies leave every field, event and count
                // untouched.
                if (entity.getRet() == 0) {
                    followChanged[0] = true;
                    if (shareDialog != null) {
                        shareDialog.setFollowed(status == 1 ? true : false);
                    }
                    isFollow = status;
                    needHeadRefresh = true;
                    // Broadcasts the new state to other screens and to the list that opened this
                    // page, then posts FollowCountEvent so counters elsewhere update.
                    MyApplication.getBus().post(new FollowChangeEvent(String.valueOf(userId), status, false));
                    if (fromZanActive) {
                        ZanFollowEvent event = new ZanFollowEvent();
                        event.position = activePosition;
                        event.followStatus = status;
                        event.fromZanActive = fromZanActive;
                        event.isBeFollowed = isBeFollowed;
                        event.userListHowLong = userListHowLong;
                        event.userListWho = userListWho;
                        MyApplication.getBus().post(event);
                    } else if (fromActive24 || fromTotalActive) {
                        ActiveFollowEvent event = new ActiveFollowEvent();
                        event.position = activePosition;
                        event.fromActive24 = fromActive24;
                        event.fromTotalActive = fromTotalActive;
                        event.followStatus = status;
                        event.isBeFollowed = isBeFollowed;
                        event.userListHowLong = userListHowLong;
                        event.userListWho = userListWho;
                        MyApplication.getBus().post(event);
                    }

                    if (status == 1) {
                        btTopFollow.setText("聊天");
                        btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                        FollowPromptHelper.INSTANCE.show(mContext, 2);
                    }
                    MyApplication.getBus().post(new FollowCountEvent(userId, status));
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int i) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int code) {

            }

            @Override
            public void onAfter() {
                btTopFollow.setEnabled(true);
                if (followDialog != null && followDialog.isShowing()) {
                    followDialog.dismiss();
                }
                // Only after a confirmed change is the header's fan count adjusted in place; "5"
                // becomes "6" on follow and "4" on unfollow.
                if (!followChanged[0]) {
                    return;
                }
                try {
                    List<ModuleItemEntity> top = companyData.getTop();
                    ModuleItemEntity moduleItemEntity = companyData.getTop().get(0);
                    PersonHeadItemEntity itemEntity = getInfoFlowEntity(moduleItemEntity.getData(),
                            PersonHeadItemEntity.class);
                    int fans = Integer.parseInt(itemEntity.getFans());
                    itemEntity.setFans(status == 0 ? ((fans - 1) + "") : ((fans + 1) + ""));
                    moduleItemEntity.setData(JSON.parse(JSON.toJSONString(itemEntity)));
                    top.set(0, moduleItemEntity);
                    companyData.setTop(top);
                    headerAdapter.setData(companyData);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Creates followDialog once and a popup holding the unfollow view. Tapping that view, when
     * signed in, sets the spinner message, closes the popup and calls followUser(0).
     */
    public final void initFollowPopup() {
        if (followDialog == null) {
            followDialog = ProgressDialogFactory.create(mContext);
            followDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //设置风格为圆形进度条
        }
        followPopupView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        followPopup = new PopupWindow(followPopupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        followPopup.setContentView(followPopupView);
        followPopup.setTouchable(true);
        ColorDrawable cd = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        followPopup.setBackgroundDrawable(cd);

        followPopupView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (UserSession.getInstance().isLogin()) {
                    followDialog.setMessage("正在取消关注...");
                    followPopup.dismiss();
                    followUser(0);
                } else {
                    goToLogin();
                }

            }
        });
    }


    /**
     * Resolves the target uid and the entry flags, then sets up the header list and the dialogs
     * that later calls rely on.
     */
    private void init() {
        // The check keeps the bus from registering the same activity twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        String uid = "0";
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    // For a deep link without a uid parameter, a signed-in user sees their own
                    // page. Otherwise login is started and this activity finishes.
                    uid = uri.getQueryParameter("uid");
                    if (uid == null) {
                        if (UserSession.getInstance().isLogin()) {
                            uid = UserSession.getInstance().getUid() + "";
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                    }
                    enterType = uri.getQueryParameter("enter_type");
                    if (isTaskRoot()) {
                        goToMain = true;
                    } else {
                        goToMain = false;
                    }
                }
            } catch (Exception e) {
                uid = "0";
            }

        } else {
            if (getIntent() != null) {
                uid = IntentExtras.getString(getIntent(), "uid");
                try {
                    goToMain = getIntent().getBooleanExtra("isGoToMain", false);
                } catch (Exception e) {
                }
                enterType = IntentExtras.getString(getIntent(), "enter_type");
            }
        }
        // Each origin extra is read in its own try so one unreadable value cannot skip the rest.
        try {
            fromActive24 = getIntent().getBooleanExtra("enter_from_24_active", false);
        } catch (Exception e) {

        }
        try {
            fromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        } catch (Exception e) {

        }
        try {
            activePosition = getIntent().getIntExtra("active_position", -1);
        } catch (Exception e) {
        }
        try {
            fromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        } catch (Exception e) {
        }
        myUid = UserSession.getInstance().getUid();
        // A missing or empty uid becomes "0", the value that selects the not-logged-in view.
        if (StringUtils.isEmpty(uid)) {
            uid = "0";
        }
        // Sizes the spacer to the status bar height so content starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height = StatusBarHelper.getStatusBarHeight(PersonHomeActivity.this);
        topSpace.setLayoutParams(layoutParams);
        this.uid = uid;
        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout, false);
        // A zero change duration makes header item updates redraw in place without a crossfade.
        if (rv_header.getItemAnimator() != null)
            rv_header.getItemAnimator().setChangeDuration(0);
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        // userId is still unloaded here, so it equals myUid only when myUid holds the same default
        // value.
        if (myUid == userId) {
            activeView.setVisibility(View.GONE);
        } else {
            updateActiveVisibility();
        }
        // progressDialog must exist before any blacklist change, since changeBlacklist uses it
        // without a null check.
        progressDialog = ProgressDialogFactory.create(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //设置风格为圆形进度条
        progressDialog.setCanceledOnTouchOutside(false);
        initFollowPopup();
        setUniversalTitle(tv_title_username);
    }
}
