/*
 * Shows a person's home page in a restricted form: the profile header is built from a fixed JSON
 * payload plus the name, avatar and gender passed in by the launching intent, then either a tab
 * pager or a notice panel is shown. init(Bundle) binds the views, init() reads the intent,
 * registers on the event bus and wires the header list, and getData() parses the payload and
 * passes it through bindExtInfo() and updateTabsVisibility(). A scroll listener fades the title
 * bar in as the page scrolls. Chat, gift, share and blacklist actions require a login and
 * otherwise open the login screen. Bus events rebuild the tabs or reload the data, and onDestroy()
 * undoes the bus registration.
 */
package com.pelmevex.app130937.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.pelmevex.app130937.activity.Chat.ChatActivity;
import com.pelmevex.app130937.activity.Chat.ImageTintUtil;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app130937.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app130937.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app130937.fragment.person.AlbumFragment;
import com.pelmevex.app130937.fragment.person.BlendFragment;
import com.pelmevex.app130937.fragment.person.DataListFragment;
import com.pelmevex.app130937.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app130937.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app130937.wedgit.dialog.PaiFriendRecommendDialog;
import com.pelmevex.app130937.wedgit.dialog.ShareDialog;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.base.BaseScrollFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.NoDataEntity;
import com.cyrofen.base.entity.PrivacyEntity;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.CompanyActivityEntity;
import com.cyrofen.base.entity.pai.PaiChatEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.ResultHolder;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.base.wedgit.share.OnShareActionListener;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.ColorUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import blacklist.BlacklistPresenter;

import app.api.MeetApi;

import java.util.ArrayList;
import java.util.List;

import event.HeaderRefreshEvent;
import event.NicknameChangeEvent;
import event.PersonRefreshEvent;

import dialog.BlacklistDialog;
import dialog.ProgressDialogFactory;

import androidx.annotation.NonNull;

import retrofit2.Call;

import network.ApiClient;

import im.ImMessageSender;

import account.UserSession;

import callback.ApiCallback;

import statusbar.StatusBarHelper;

import remark.RemarkNameEvent;

public class AnonymousPersonHomeActivity extends BaseActivity {
    /**
     * Also used as the tag that PaiGreetEvent must carry before a greeting is sent from this page.
     */
    public static final String TAG;
    public static final int REQUEST_CODE_LIST = 291;
    /**
     * Chat id of the shown user, taken from ext.user when present; it becomes an empty string when
     * that user has no id.
     */
    public String hxId;
    /**
     * Set by a successful album result. Once true, updateTabsVisibility() stops rebuilding the tab
     * or notice area on later reloads.
     */
    public boolean fromResult = false;
    public int gender;
    public int inBlacklist;
    /**
     * Avatar from ext.user, used for sharing and chat. It is separate from avatarUrl, which comes
     * from the intent and feeds the header.
     */
    public String avatar;
    public ProgressDialog loadingDialog;
    public VirtualLayoutManager layoutManager;
    public UserHeaderDelegateAdapter headerAdapter; // 头部横幅
    public boolean isMarked = false;
    public String remarkName;
    /**
     * Read from ext but not used on this page. inBlacklist is the value the share dialog receives.
     */
    public int inHerBlacklist = 0;
    /**
     * Verb phrase for the current blacklist request. The result toast appends a success or failure
     * word to it.
     */
    public String actionText = "";
    public CompanyActivityEntity.DataEntity dataEntity;
    public BlacklistPresenter presenter;
    /**
     * Filled by whichever blacklist result callback runs, then shown by onAfter().
     */
    public String toastMessage = "";
    /**
     * The intent action, or "0" when there is none.
     */
    public String pageTag = "";
    public ResultHolder<ResultUserCheckRelationEntity> relationResult;

    static {
        TAG = "PersonHomeActivity";
    }

    /**
     * The PERSON_HOME extra lets the login screen know it was opened from this page.
     */
    private void goToLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    public ProgressDialog progressDialog;
    public View view;
    /**
     * Logged-in user's id, captured once in init(). showShareDialog() compares it with userId to
     * decide whether the blacklist entry is offered.
     */
    public int myUid;
    public ShareDialog shareDialog;
    public int isFollow;
    public int isBeFollowed;
    public int userId;
    /**
     * Album privacy settings from ext.home_page_privacy. They are passed unchanged to the album
     * tab. -1 means bindExtInfo() has not run yet.
     */
    public int listWho = -1;
    public int listHowLong = -1;
    public CompanyActivityEntity.ExtItemEntity.ShareBean share;
    public GiftDialog giftDialog;
    public int isJoinMeet;
    public int isServiceAccount;
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    public PaiFriendRecommendDialog dialog;
    public String enterFrom;
    public BlacklistDialog blackDialog;
    /**
     * 1 selects the personal-page look: a transparent title bar that fades in, and a black root.
     * Any other value selects the white, fixed title bar used for the company-style page.
     */
    public int isUser;
    public String username;
    public CompanyActivityPagerAdapter pagerAdapter;
    public boolean dataLoaded = false;
    public static final int REQUEST_ALBUM_CODE = 1000;

    public boolean enterFrom24Active = false;
    public boolean enterFromTotalActive = false;
    public boolean enterFromZanActive = false;
    public int activePosition = -1;
    public static final String BLACK_LIST = "BLACK_LIST";


    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.view_active_company)
    LinearLayout ll_sayhi;

    public static final String USER_ID = "uid";

    /**
     * Pager position of the data-list tab (type 3). It stays -1 when no such tab exists.
     */
    public int tabIndex = -1;

    /**
     * Title fading depends on isUser, so the listener reads it at scroll time and always sees the
     * value set by the latest bindExtInfo().
     */
    private void setListener() {

        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Personal page: the fade follows the whole scroll range. Once fully collapsed,
                // the white title bar gets a divider and grey icons so they stay visible on white.
                if (isUser == 1) {
                    // Example: currentY 150 of maxY 300 gives 0.5, so the bar and title are drawn
                    // at half opacity.
                    float offset = (float) currentY / maxY;
                    rl_title.setBackgroundColor(ColorUtil.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.white), offset));
                    updateTitleColor(offset);
                    if (offset == 1) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateIconColor(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        updateIconColor(1);
                    }
                } else {
                    // Company-style page: the title fades in over the first 200 px only. For
                    // example, currentY 50 gives 0.25. Beyond 200 no update is made, so the title
                    // keeps its last alpha.
                    if (currentY <= 200) {
                        float offset = currentY / 200f;
                        updateTitleColor(offset);
                    }
                }
            }
        });

    }

    /**
     * Rewrites both title texts on every call, so a changed remark name or username shows up on
     * the next scroll. Only the alpha of the colour changes with offset, from 0 (invisible) to 1
     * (solid).
     */
    public final void updateTitleColor(float offset) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        tv_title_bakname.setTextColor(ColorUtil.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.color_333333), offset));
        tv_title_username.setTextColor(ColorUtil.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.color_333333), offset));
    }

    /**
     * Called after bindExtInfo(), so isUser already holds the payload value. The argument is also
     * used as the icon mode.
     */
    public final void applyStatusBarMode(int isUser) {
        if (isUser == 1) {
            updateIconColor(isUser);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            // The collapsed toolbar covers the status bar as well, so the scrollable layout must
            // stop at 43 dp plus the status-bar height.
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43f) + StatusBarHelper.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateIconColor(isUser);
        }
    }

    /**
     * Only 1 gives white icons for a dark or transparent bar. Every other value gives grey icons
     * for a white bar.
     */
    public final void updateIconColor(int isUser) {
        if (isUser == 1) {
            ImageTintUtil.tintImage(mContext, R.color.white, ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), icon_arrow_left);
            ImageTintUtil.tintImage(mContext, R.color.white, ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), icon_more);
        } else {
            ImageTintUtil.tintImage(mContext, R.color.color_666666, ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), icon_arrow_left);
            ImageTintUtil.tintImage(mContext, R.color.color_666666, ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), icon_more);
        }
    }

    /**
     * Order matters. The layout must be set before ButterKnife binds views. init() must run before
     * getData() because getData() uses headerAdapter. Scrolling is enabled first so
     * updateTabsVisibility() can turn it off for the notice panel. The share button is hidden at
     * the end.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        getData();
        setListener();
        rl_share.setVisibility(View.GONE);
    }

    /**
     * The page is built from an embedded JSON literal rather than from a request. In it, ext.user
     * and ext.share are null, tabs is empty, is_user is 1, and head holds one type-140 entry. It
     * therefore always ends in the notice panel with the intent's name, avatar and gender.
     */
    private void getData() {
        String jsonData = "{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP归属地：未知\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";
        CompanyActivityEntity data = JSON.parseObject(jsonData, CompanyActivityEntity.class);
        dataEntity = data.getData();
        CompanyActivityEntity.ExtItemEntity extEntity = dataEntity.getExt();
        // With ext.user null, as in the literal, userId and hxId keep their previous values. Any
        // exception thrown while reading the user is discarded.
        try {
            if (extEntity.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo userInfo = extEntity.getUser();
                userId = userInfo.getUser_id();
                if (userInfo.getHx_id() != null) {//可能空指针
                    hxId = userInfo.getHx_id();
                } else {
                    hxId = "";
                }
            }
        } catch (Exception e) {
        }
        // The personal branch fills the header and picks tabs or the notice panel. The other
        // branch shows a web page from ext.share.url in the shop container instead.
        if (dataEntity.getExt().getIs_user() == 1) {
            headerAdapter.setData(dataEntity);
            bindExtInfo(extEntity);
            updateTabsVisibility(dataEntity);
            applyStatusBarMode(isUser);
        } else {
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstance(dataEntity.getExt().getShare().getUrl(), "", true));
        }

        // A logged-off account hides the say-hi bar. A missing ext is ignored here by the catch.
        try {
            if (dataEntity.getExt().getIs_logoff() == 1) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // Applied after setData, using the name, avatar and gender that init() read from the intent.
        // bindExtInfo() only replaces the name when ext.user is present.
        headerAdapter.setNickname(username);
        headerAdapter.setAvatar(avatarUrl);
        headerAdapter.setGender(gender);
        headerAdapter.refreshHeader();
    }

    /**
     * Copies the ext flags into fields that later actions read: follow state, privacy, share data
     * and blacklist state. A null ext leaves every field untouched.
     */
    public final void bindExtInfo(CompanyActivityEntity.ExtItemEntity extItemEntity) {

        if (extItemEntity == null) {
            return;
        }
        inHerBlacklist = extItemEntity.getIn_her_blacklist();
        tabs = extItemEntity.getTabs();
        isFollow = extItemEntity.getIs_follow();
        isBeFollowed = extItemEntity.getIs_be_followed();
        isServiceAccount = extItemEntity.getIs_service_account();
        isUser = extItemEntity.getIs_user();
        // Name, avatar and remark name are only replaced when the payload carries a user.
        // Otherwise the intent values from init() stay in place.
        if (extItemEntity.getUser() != null) {
            username = extItemEntity.getUser().getUsername();
            avatar = extItemEntity.getUser().getAvatar();
            remarkName = extItemEntity.getRemark_name();
            tv_title_username.setText(username);
            updateTitleColor(0);
        }
        isJoinMeet = extItemEntity.getIs_join_meet();
        PrivacyEntity privacyEntity = extItemEntity.getHome_page_privacy();
        // home_page_privacy is read without a null check, so the payload must include it.
        listHowLong = privacyEntity.getUser_list_how_long();
        listWho = privacyEntity.getUser_list_who();
        share = extItemEntity.getShare();
        inBlacklist = extItemEntity.getIn_blacklist();
        // A black root needs light status-bar icons. The white company-style root needs dark ones.
        if (isUser == 1) {
            cl_root.setBackgroundColor(getResources().getColor(R.color.black));
            StatusBarHelper.setWhiteStatusBarIcons(this);
        } else {
            cl_root.setBackgroundColor(getResources().getColor(R.color.white));
            StatusBarHelper.setDarkStatusBarIcons(this);
        }
    }

    /**
     * Returns null when o is not a fastjson JSONObject. Otherwise it round-trips the object
     * through JSON text to turn a generic map into an instance of cls.
     */
    private <T> T getInfoFlowEntity(Object o, Class cls) {
        JSONObject jsonObject;
        try {
            jsonObject = (JSONObject) o;
        } catch (ClassCastException e) {
            return null;
        }
        String jsonString = jsonObject.toJSONString();
        T result = (T) JSON.parseObject(jsonString, cls);
        return result;
    }

    /**
     * Handles the two title-bar buttons: back and share.
     */
    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 加入和移除 对方黑名单
     *
     * @param status 0：加入 1：移除
     */
    public final void requestBlacklist(int status, final String uid) {
        // status 0 adds uid to the blacklist and 1 removes it. Any other value keeps the previous
        // actionText and dialog message. progressDialogMain must already exist, so this relies on
        // init() having run. The presenter is created once and reused.
        if (presenter == null)
            presenter = new BlacklistPresenter(0);
        //状态 0：提交黑名单 1：移除黑名单
        if (status == 1) {
            actionText = "移出黑名单";
            progressDialogMain.setMessage("正在移出黑名单...");
        } else if (status == 0) {
            actionText = "拉进黑名单";
            progressDialogMain.setMessage("正在加入黑名单...");
        }
        // The share button is made unclickable while the request runs. onAfter() makes it
        // clickable again.
        rl_share.setClickable(false);
        progressDialogMain.show();
        presenter.changeBlacklist(String.valueOf(status), uid, new ApiCallback<BaseEntity<Void>>() {

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {
                toastMessage = "" + mContext.getString(
                        R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int errorType) {
                toastMessage = "" + data.getText();
            }

            @Override
            public void onAfter() {
                // onAfter() dismisses the dialog, restores the button and shows toastMessage. It
                // therefore shows whatever message the result callback stored before it.
                if (progressDialogMain != null && progressDialogMain.isShowing()) {
                    progressDialogMain.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    // After a successful add, the share dialog stops offering the blacklist entry.
                    // A removal leaves the dialog unchanged.
                    if (status == 0) {
                        if (shareDialog != null) {
                            shareDialog.setBlacklistVisible(false);
                        }
                    }
                    toastMessage = actionText + "成功";
                } catch (Exception e) {
                    toastMessage = actionText + "失败";
                }
            }
        });
    }

    public ProgressDialog progressDialogMain;


    /**
     * Logged-in users go to the editor with type 3 when they joined meet (isJoinMeet 1), and to
     * the detail screen otherwise.
     */
    public final void openEditOrDetail() {
        if (UserSession.getInstance().isLogin()) {
            if (isJoinMeet == 1) {
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                startActivity(intent);
            }

        } else {
            goToLogin();
        }
    }

    public PopupWindow popupWindow;

    /**
     * 分享Dialog
     */
    public final void showShareDialog() {
        // Until bindExtInfo() stores a non-null share, the dialog is not built and only a loading
        // toast appears. The embedded payload's share is null.
        if (share == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = share.getTitle();
        // An empty share title falls back to the username with a personal-page or company-page
        // phrase chosen by isUser.
        if (StringUtils.isEmpty(title)) {
            if (isUser == 1) {
                title = username + "的个人主页，快来关注吧";
            } else {
                title = username + "的企业主页，快来关注吧";
            }
        }
        String content = share.getContent();
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }
        String url = share.getUrl();
        String pic = share.getPic();

        // The builder flags are computed only when the dialog is first created. Later calls reuse
        // that dialog, so follow, report and blacklist visibility reflect the state at the first
        // share.
        if (shareDialog == null) {
            ShareDialog.Builder builder = new ShareDialog.Builder(mContext, 2);
            builder.showFollow = UserSession.getInstance().getUid() != userId;
            builder.showReport = UserSession.getInstance().getUid() != userId && isFollow == 1;
            builder.showBlacklist = userId != myUid;
            shareDialog = builder.build();

        }
        // userId is sent as the share target id, and share.direct is passed through unchanged.
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, url, content, pic, 2, 0, 0, 1, share.getDirect());
        shareEntity.setUserName(username);
        shareEntity.setUserAvatar(avatar);
        shareEntity.setIsUser(isUser);
        // The blacklist flag tells the dialog whether to offer adding or removing. The report type
        // is 1 for a personal page and 2 otherwise.
        LocalShareEntity localShare = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, username, null);
        localShare.setReportBelongId(userId);
        if (isUser == 1) {
            localShare.setReportType(1);
        } else {
            localShare.setReportType(2);
        }
        localShare.setReportUid(userId);
        shareDialog.show(shareEntity, localShare, null);
        // The listener is replaced on every show. Adding asks for confirmation through
        // BlacklistDialog, while removing sends the request at once.
        shareDialog.setActionListener(new OnShareActionListener() {
            @Override
            public void onBlacklist() {
                if (UserSession.getInstance().isLogin()) {
                    if (blackDialog == null) {
                        blackDialog = new BlacklistDialog(mContext);
                    }
                    blackDialog.showDialog(username, "确定", "取消");
                    blackDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestBlacklist(0, String.valueOf(userId));
                            blackDialog.dismiss();
                        }
                    });
                    blackDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            blackDialog.dismiss();
                        }
                    });
                } else {
                    goToLogin();
                }
            }

            @Override
            public void onRemoveBlacklist() {
                if (UserSession.getInstance().isLogin()) {
                    requestBlacklist(1, String.valueOf(userId));
                } else {
                    goToLogin();
                }
            }
        });
    }

    public String avatarUrl = "";

    /**
     * Passes the user id as text under the "uid" key, along with the ext name and avatar.
     */
    public final void openChat() {
        if (UserSession.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra(USER_ID, userId + "");
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatar);
            startActivity(intent);
        } else {
            goToLogin();
        }

    }

    /**
     * The gift source is type 4, with this user as both receiver and target.
     */
    public final void openGiftDialog() {
        if (UserSession.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.show(getSupportFragmentManager(), giftSourceEntity);
            // The reference is cleared right after show(), so each call creates a new GiftDialog.
            giftDialog = null;
        } else {
            goToLogin();
        }

    }

    /**
     * 绑定标签页数据
     */
    public final void setupTabs() {
        // Builds one page per tab type the switch knows and keeps the tab list aligned with the
        // pages.
        if (this.tabs == null) {
            tabs = new ArrayList<>();
        }
        List<BaseScrollFragment> pages = new ArrayList<>();
        List<CompanyActivityEntity.ExtItemEntity.TabsBean> shownTabs = new ArrayList<>();
        // Types 1, 4 and 5 are BlendFragment variants, 2 is the album, 3 is the data list and 6 is
        // a web page for the tab's url.
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    pages.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    pages.add(AlbumFragment.newInstance(userId, listWho, listHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    pages.add(DataListFragment.newInstance(userId));
                    tabIndex = pages.size() - 1;
                    break;
                case 4:
                    pages.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    pages.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    pages.add(SystemWebViewFragment.newInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
            }
            // A tab title is kept only when its type produced a page. Example: types [1, 7, 2]
            // give two pages, and shownTabs holds the first and third tabs.
            if (pages.size() > shownTabs.size()) {
                shownTabs.add(tabs.get(i));
            }
        }
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), shownTabs, pages);

        //设置翻页View,tab与内容view
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        if (pages.size() > 0) {
            // The scrollable layout needs to know which page's content scrolls. It starts with
            // page 0 and follows the selected page below.
            scrollableLayout.getHelper().setCurrentScrollableContainer(pages.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                scrollableLayout.getHelper().setCurrentScrollableContainer(pages.get(i));

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // An "enter_jiayou" launch opens the data-list tab, but only when one was built.
        if ("enter_jiayou".equals(enterFrom)) {
            if (tabIndex != -1) {
                mViewPager.setCurrentItem(tabIndex);
            }
        }
    }

    /**
     * Only a successful album result reloads the page. fromResult keeps the existing tabs in
     * place, and any error from the reload is discarded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM_CODE) {
            try {
                fromResult = true;
                getData();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Undoes the registration made in init(), so events stop arriving after the page is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * The tabs are rebuilt for every gift result. The data is reloaded only when isSuccess is 1.
     */
    public void onEvent(GiftResultEvent event) {
        setupTabs();
        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Rebuilds the tabs from the current tabs field, then reloads the page data.
     */
    public void onEvent(PersonRefreshEvent action) {
        setupTabs();
        getData();
    }

    /**
     * Updates the shown title and the header name. The username field is not changed here.
     */
    public void onEvent(NicknameChangeEvent relationshipMessage) {
        tv_title_username.setText(relationshipMessage.getNickname());
        headerAdapter.setNickname(relationshipMessage.getNickname());
    }

    /**
     * Any open recommend dialog is closed for every greet event. Only events tagged with TAG send
     * the greeting.
     */
    public void onEvent(PaiGreetEvent greetEvent) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        LogUtil.e(TAG, "PaiGreetEvent");
        if (greetEvent.getTag().equals(TAG)) { // 只处理本页面发出的event
            int uid = greetEvent.getUid();
            final int notifyId = greetEvent.getNotifytext_id();
            sendGreeting(uid, notifyId);
        }
    }


    /**
     * Empty. It is called when the tabs are shown and when a notice entry is shown.
     */
    public final void clearPendingState() {

    }

    /**
     * 打招呼
     *
     * @param uid
     * @param notifyId
     */
    public final void sendGreeting(final int uid, final int notifyId) {
        // The third sayHi argument is always 0 here. Failures are silent, because the failure
        // callbacks are empty.
        MeetApi api = ApiClient.getInstance().create(MeetApi.class);
        api.sayHi(uid, notifyId, 0).enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int errorType) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int errorType) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                PaiChatEntity.PaiChatData paiChatData = data.getData();
                // A server reply with a non-empty message is also sent as a chat message. The
                // success toast appears even when no message was returned.
                if (paiChatData != null && paiChatData.getMessage() != null && paiChatData.getMessage().length() > 0) {
                    ImMessageSender.INSTANCE.sendChatMessage(paiChatData, new ImCore.ImSendMessageStatusListener() {
                        @Override
                        public void sendFailure(@NonNull QfMessage qfMessage, int code, @NonNull String error) {
                        }

                        @Override
                        public void sendSuccess(@NonNull QfMessage qfMessage) {
                        }
                    });
                }
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the say-hi chat setting from the skin config. A missing level anywhere in the chain
     * throws, and the method then returns 0.
     */
    public int getSayHi(Context context) {

        int sayhi = 0;
        try {
            sayhi = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon().getChat().getSay_hi();
        } catch (Exception e) {
            sayhi = 0;
        }
        return sayhi;
    }

    /**
     * Must run after ButterKnife.bind(), because it sizes topSpace and configures rv_header.
     */
    private void init() {
        // The check keeps a repeated init() from registering the page twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        username = getIntent().getStringExtra("username");
        // Appending "" turns a missing extra into the text "null" rather than a null reference.
        avatarUrl = getIntent().getStringExtra("avatar") + "";
        // The privacyuser link hands the gender on as text ("1" for gender=1, "null" without one).
        String genderText = getIntent().getStringExtra("gender");
        // Only all-digit text is parsed. Example: "1" gives 1, while "null", a missing value or
        // "-1" all give 0.
        gender = genderText != null && genderText.matches("\\d+") ? Integer.parseInt(genderText) : 0;
        String action = getIntent().getAction();
        enterFrom = action;
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        myUid = UserSession.getInstance().getUid();

        pageTag = StringUtils.isEmpty(enterFrom) ? "0" : enterFrom;

        // The spacer takes the status bar's height so content starts below it. The cast requires
        // the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height = StatusBarHelper.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);

        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout, true);
        if (rv_header.getItemAnimator() != null) {
            // A zero change duration stops refreshHeader() from cross-fading the header rows.
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        ll_sayhi.setVisibility(View.GONE);
        // Created here so requestBlacklist() finds it ready. Touches outside the dialog do not
        // dismiss it.
        progressDialogMain = ProgressDialogFactory.create(mContext);
        progressDialogMain.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialogMain.setCanceledOnTouchOutside(false);// 对话框以外的部分点不动
        setUniversalTitle(tv_title_username);
    }

    /**
     * A non-empty remark updates the bracketed text but does not make it visible;
     * updateTitleColor() does that. An empty remark hides it.
     */
    public void onEvent(RemarkNameEvent action) {
        remarkName = action.getRemarkName();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.setRemarkName(remarkName);
    }

    /**
     * Redraws the header with the values it already holds.
     */
    public void onEvent(HeaderRefreshEvent event) {
        headerAdapter.refreshHeader();
    }


    /**
     * Looks for the first head module of type 140 and converts it into the notice content.
     */
    public final void updateTabsVisibility(CompanyActivityEntity.DataEntity dataEntity) {
        NoDataEntity top = null;

        List<ModuleItemEntity> headEntities = dataEntity.getHead();
        if (headEntities != null && headEntities.size() > 0) {
            for (int i = 0; i < headEntities.size(); i++) {
                ModuleItemEntity moduleItemEntity = headEntities.get(i);
                // Only the first type-140 module is used. A module whose data is not a JSONObject
                // yields a null notice.
                if (140 == moduleItemEntity.getType()) {
                    top = (NoDataEntity) getInfoFlowEntity(moduleItemEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // Skipped after an album result, so the visible tabs or notice stay as they are.
        if (!fromResult) {
            // A non-empty tab list shows the pager and hides the notice panel. Otherwise the
            // notice panel replaces the pager.
            if (tabs != null && tabs.size() > 0) { // 用户模式
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                setupTabs();
                clearPendingState();
            } else { // 黑名单模式 或者关系屏蔽模式
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                // The notice image comes from the module's own type, and its text is shown below
                // the image. Without a notice, the say-hi bar is hidden instead.
                if (top != null) {
                    clearPendingState();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(top.getType()));
                    tv_black_msg.setText(top.getText());
                } else {
                    ll_sayhi.setVisibility(View.GONE);
                }
                // With no pager, the header is the only content, so scrolling is turned off.
                scrollableLayout.setCanScroll(false);
            }
        }
    }
}
