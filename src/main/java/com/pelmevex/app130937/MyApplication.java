/*
 * Sets up the app process. onCreate loads build resources into AppConfig and sets up storage,
 * images, routing, an EventBus and network hooks. It then starts a thread that ends the process on
 * a debugger, a tracer or an unlisted native library, and runs lateInit (SDKs, maps, IM,
 * analytics) only once the privacy agreement is stored. A lifecycle callback counts started
 * activities to detect foreground and background moves, which drive toasts, notification clearing,
 * config refresh or ads, and IM reconnects. IM listeners turn command messages into profile
 * updates, logout or module events, and re-check login status when the server reports another
 * device or a bad token.
 */
package com.pelmevex.app130937;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;


import boot.ContextInstaller;

import chat.ChatMessageManager;
import chat.ImConnectionManager;
import chat.MessageSendListener;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.activity.Chat.AlertDialog;
import com.pelmevex.app130937.activity.Chat.ApplyAddGroupActivity;
import com.pelmevex.app130937.activity.Chat.BaiduMapActivity;
import com.pelmevex.app130937.activity.Chat.ChatActivity;
import com.pelmevex.app130937.activity.Chat.ChatFriendActivity;
import com.pelmevex.app130937.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app130937.activity.Chat.FreeMapActivityWithNavigation;
import com.pelmevex.app130937.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app130937.activity.Chat.MessageLikeActivity;
import com.pelmevex.app130937.activity.Chat.VoiceCallMsgActivity;
import com.pelmevex.app130937.activity.DebugInfoActivity;
import com.pelmevex.app130937.activity.Forum.ForumPlateActivity;
import com.pelmevex.app130937.activity.Forum.ForumPublishActivity;
import com.pelmevex.app130937.activity.Forum.ForumSearchActivity;
import com.pelmevex.app130937.activity.Forum.RankListActivity;
import com.pelmevex.app130937.activity.Forum.SystemPostActivity;
import com.pelmevex.app130937.activity.GiftListActivity;
import com.pelmevex.app130937.activity.GuideActivity;
import com.pelmevex.app130937.activity.HomeSpecialTopicActivity;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.My.MyDraftActivity;
import com.pelmevex.app130937.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app130937.activity.My.PersonDetailActivity;
import com.pelmevex.app130937.activity.My.PersonHomeActivity;
import com.pelmevex.app130937.activity.My.PopularityListActivity;
import com.pelmevex.app130937.activity.My.SelectContactsActivity;
import com.pelmevex.app130937.activity.My.SetBakNameActivity;
import com.pelmevex.app130937.activity.My.UploadFileDetailActivity;
import com.pelmevex.app130937.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app130937.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app130937.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app130937.activity.My.wallet.PayActivity;
import com.pelmevex.app130937.activity.Pai.NavigateHelper;
import com.pelmevex.app130937.activity.Pai.PaiDetailActivity;
import com.pelmevex.app130937.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app130937.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app130937.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app130937.activity.Pai.PaiPublishActivity;
import com.pelmevex.app130937.activity.Pai.PaiTagActivity;
import com.pelmevex.app130937.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app130937.activity.Pai.RewardActivity;
import com.pelmevex.app130937.activity.Pai.VideoPlayActivity;
import com.pelmevex.app130937.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app130937.activity.StartActivity;
import com.pelmevex.app130937.activity.VideoFullScreenActivity;
import com.pelmevex.app130937.activity.circle.CircleMemberActivity;
import com.pelmevex.app130937.activity.expression.ExpressionSortActivity;
import com.pelmevex.app130937.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app130937.activity.live.StartLiveActivity;
import com.pelmevex.app130937.activity.photo.CaptureActivity;
import com.pelmevex.app130937.activity.photo.NewCropImageActivity;
import com.pelmevex.app130937.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app130937.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app130937.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app130937.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app130937.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app130937.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app130937.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.pelmevex.app130937.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app130937.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.pelmevex.app130937.activity.photo.refactor.NewViewVideoActivity;
import com.pelmevex.app130937.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app130937.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app130937.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app130937.activity.weather.SearchCityActivity;
import com.pelmevex.app130937.activity.weather.WeatherDetailActivity;
import com.pelmevex.app130937.base.retrofit.NetErrorHandler;
import com.pelmevex.app130937.entity.GoldLevelEntity;
import com.pelmevex.app130937.entity.chat.MyGroupEntity;
import com.pelmevex.app130937.entity.chat.ResultContactsEntity;
import com.pelmevex.app130937.entity.forum.ForumListActivityEntity;
import com.pelmevex.app130937.fragment.channel.ChannelFragment;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelmevex.app130937.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app130937.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app130937.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app130937.util.AccountUtils;
import com.pelmevex.app130937.util.UserSessionUtils;
import com.pelmevex.app130937.util.AdShieldUtils;
import com.pelmevex.app130937.util.AffairUtils;
import com.pelmevex.app130937.util.AppInfoUtils;
import com.pelmevex.app130937.util.AppLogger;
import com.pelmevex.app130937.util.AppNavigator;
import com.pelmevex.app130937.util.PageStateHolder;
import com.pelmevex.app130937.util.StartupUtils;
import com.pelmevex.app130937.util.log.ImEventLogger;
import com.pelmevex.app130937.webviewlibrary.SystemWebviewActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.qianfan.DisplayRules;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.entity.event.UpdateModuleEvent;
import com.cyrofen.base.entity.event.chat.RefreshChatEvent;
import com.cyrofen.base.entity.event.chat.RefreshChatHistoryEvent;
import com.cyrofen.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.cyrofen.base.entity.forum.ResultAllForumEntity;
import com.cyrofen.base.entity.gold.AffairEntity;
import com.cyrofen.base.entity.gold.JudgeNewGiftEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.TagsData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.entity.user.UserInfoEntity;
import com.cyrofen.base.module.ForumPlateTopAdapterCreator;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.cyrofen.base.retrofit.rx.BaseObserver;
import com.cyrofen.base.router.OnJumpListener;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.ChatUtils;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.util.DeviceIdUtils;
import com.cyrofen.base.util.DisplayRulesProxy;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.util.SecretKeyUtils;
import com.cyrofen.base.util.ThemeUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.QfRefreshHeader;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.DimenUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.PermissionUtils;
import com.wangjing.utilslibrary.StringUtils;

import config.AppConfig;
import config.AppState;

import csj.CsjSdkManager;

import db.DbInitializer;
import database.ViewHistoryManager;

import de.greenrobot.event.EventBus;

import delegate.DelegateAdapterWrapper;

import event.AdEvent;

import floatview.FloatViewManager;

import image.ImageLoader;

import lifecycle.ActivityStackTracker;

import logger.LogAdapter;
import logger.LogFormat;
import logger.LogStrategy;
import logger.Logger;

import logupload.LogUploader;

import map.MapSdkManager;

import network.ApiClient;

import novel.NovelSdkManager;

import refreshapi.RefreshContainer;
import refreshapi.RefreshHeaderView;

import refreshlistener.HeaderCreator;

import router.QfRouter;
import router.RouteNameRegistry;

import rxfunction.Consumer;

import rxplugin.RxErrorPlugins;

import com.pelmevex.app130937.util.ThirdPartySdkInit;

import statusbar.StatusBarHelper;

import storage.PrefStore;

import tongdun.DeviceIdHelper;

import tracking.AppLoginTracker;
import tracking.EmptyTracker;

import account.UserSession;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only one instance exists per process; onCreate keeps it in instance, so static code can reach
 * the instance methods through getInstance once onCreate has started.
 */
public class MyApplication extends Application {
    public static final String TAG = "MyApplication";
    /**
     * Activities started but not yet stopped. onActivityStarted reads it before incrementing, so 0
     * there means the app is coming to the foreground; onActivityStopped decrements first, so 0
     * there means it went to the background. Example: A starts (0 to 1), B starts (1 to 2), A
     * stops (2 to 1), B stops (1 to 0, background toast).
     */
    public int activityCount = 0;
    /**
     * Time in ms when onActivityResumed last saw a non-empty bg_msg_notify extra. The stored
     * notification opens only within three minutes of it, and it is reset to 0 once used.
     */
    public long bgNotifyTime = 0L;
    /**
     * While true, coming back to the foreground never sends the user to StartActivity for a config
     * refresh, whatever mConfigLastUpdateTime holds.
     */
    public static boolean mIsConfigFirstConfig = true;
    /**
     * Time in ms of the last config update. More than 3 * 60 * 60 * 1000 = 10,800,000 ms since
     * then, on a foreground return, sends the user to StartActivity with update_config.
     */
    public static long mConfigLastUpdateTime;
    /**
     * When false, the next activity start skips the foreground checks (notification clearing,
     * config refresh, ad) and sets it back to true, so setting it false suppresses exactly one
     * start.
     */
    public static boolean showAd = true;
    /**
     * When false, the next drop to zero started activities skips the background toast and resets
     * it to true, so the toast is suppressed only once.
     */
    public static boolean showHackHint = true;
    /**
     * Null until getBus first runs; read it through getBus, which creates it on demand.
     */
    public static EventBus bus;
    /**
     * Set to this during onCreate. Static helpers such as getSiteId and getUmid, and the router's
     * onGetIntent, read it, so they need onCreate to have run.
     */
    public static Context mContext;
    /**
     * Mirrors the stored open_umeng_push switch, read at the start of onCreate.
     */
    public static boolean pushStatus = false;
    public static String pushErrStr = "";
    public static String thirdPushToken = null;
    public static String thirdPushTokenErr = null;
    public static ResultContactsEntity.ContactsDataEntity contactsData;
    public static String rewardText;//打赏内容
    /**
     * Set to the LoginAuthActivity instance each time one starts; see onActivityStarted.
     */
    public static Context umAuthContext;//一键登录使用到的umAuthContext

    public static String cachedString;
    public static List<TagsData> mTags = new ArrayList<>();
    public static String sync_avatar_path;
    public static String init_avatar_path;

    /**
     * Filled by addId only when both ids are non-empty; getHxId returns an empty string for any
     * key not put here.
     */
    public static final Map<String, String> hxIdMap = new HashMap<>();
    /**
     * Keys are group names; getDialogState reports false for any name never set.
     */
    public static final Map<String, Boolean> dialogStateMap = new HashMap<>(); // 记录对话框状态

    /**
     * Served by getForumPTList, which puts a new empty list back if this was set to null.
     */
    public static List<AddImgTextEntity> forumPhotoTextList = new ArrayList<>();
    /**
     * Replaced with an empty list in onCreate. addAllForumData, followForumPlate and the clears in
     * the restart methods expect it non-null.
     */
    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForums;
    public static JudgeNewGiftEntity.DataEntity judgeNewData;


    public static List<MyGroupEntity.MyGroupList.MyGroupData> groupEntities;
    /**
     * Starts at 1 and is advanced by addchannelAuth, so the first value that method returns is 2.
     */
    public static int channelAuthCounter = 1;
    public static int queryDotState = 0;


    /**
     * Served by getUploadFailedList, which puts a new empty list back if this was set to null.
     */
    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> uploadFailedThreadList = new ArrayList<>();
    public static boolean hasColumnEdit = false;

    public static List<String> imagPathInPhone = new ArrayList<>();

    /**
     * setVideoFile swaps in the caller's list object, so later changes the caller makes to that
     * list are seen here.
     */
    public static List<FileEntity> mVideoFilePathList = new ArrayList<>();
    /**
     * Read through getPlayVideoAnyway, which also returns true whenever AppConfig.siteId is 1672,
     * whatever this holds.
     */
    public static boolean playVideoAnyway = false;

    /**
     * Runs before onCreate, so ContextInstaller gets the base context before any other setup in
     * this class.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ContextInstaller.install(base);
    }

    /**
     * Picks the map key by the lbs_type string resource, comparing it with three fixed values in
     * order. Any other value leaves SDK_KEY empty, and initSdk is still called with that empty
     * key.
     */
    public void initMapSdk() {
        String SDK_KEY = "";
        if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
            LogUtil.d("gaode 初始化");
            SDK_KEY = mContext.getString(R.string.map_api_key);
        } else if ("baidu".equals(mContext.getString(R.string.lbs_type))) {
            LogUtil.d("百度 初始化");
            SDK_KEY = mContext.getString(R.string.location_baidu_api_key);
        } else if ("huawei".equals(mContext.getString(R.string.lbs_type))) {
            LogUtil.d("huawei 初始化");
            SDK_KEY = mContext.getString(R.string.huawei_map_api_key);
        }

        // Any exception from the map SDK is caught and only logged, so a bad key or a failing SDK
        // does not stop the rest of lateInit.
        try {
            MapSdkManager.getInstance().initSdk(getApplicationContext(), SDK_KEY, getResources().getBoolean(R.bool.isHuaWeiPoiCacheOpen));
        } catch (Exception e) {
            LogUtil.d("地图初始化异常");
        }
    }

    /**
     * 应用程序是否为可调试
     *
     * @return true is debuggable, otherwise is not debuggable
     */
    public boolean isDebuggable() {
        // Tests the FLAG_DEBUGGABLE bit of the installed package's flags. startSafeGuardThread
        // ends the process when this returns true.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Runs the setup steps that wait for the privacy agreement. onCreate calls it only when
     * isAgreePrivacy is true. If PermissionUtils reports no grant, it returns at once and none of
     * the steps below run.
     */
    public void lateInit() {

        if (!PermissionUtils.isGranted(mContext)) {//权限未授权，阻止lateInit
            return;
        }

        AppConfig.initLate();

        ThirdPartySdkInit.initThirdPartySdks(MyApplication.this, false);

        AppLogger.init(getApplicationContext(), false);
        initMapSdk();

        // With EmptyTracker in place this step is skipped. Otherwise the tracker SDK gets the app
        // id, area, version name, channel, and the upload flag turned into text by concatenation
        // with an empty string.
        if (!(AppLoginTracker.getTracker() instanceof EmptyTracker)) {
            AppLoginTracker.INSTANCE.getSdk().sdkInitV2(
                    this,
                    getString(R.string.rongmedia_appid),
                    getString(R.string.rongmedia_area),
                    getString(R.string.versionName),
                    AppNavigator.getChannel(),
                    AppNavigator.getUploadFlag() + ""
            );
        }

        // Installs the IM listeners, server address and account provider. onActivityStarted's
        // reconnect and the command handling below depend on this having run.
        initImCore();

        initBuryPoint();

        // Device id setup runs only when the tongdun_partner_code resource is non-empty, and then
        // uses the helper's defaultKey.
        if (!StringUtils.isEmpty(getResources().getString(R.string.tongdun_partner_code))) {
            initTongdun(DeviceIdHelper.defaultKey);
        }
        try {
            // cloud_content_open selects the content SDKs: 0 or below starts neither, 1 only
            // NovelSdkManager, 2 only CsjSdkManager, and any other positive value both. Example: 3
            // with a non-empty setting file starts CsjSdkManager first, then NovelSdkManager.
            int cloudContentOpen = getResources().getInteger(R.integer.cloud_content_open);
            // The same asset name is passed to each SDK init call below. An empty or missing file
            // skips both SDKs but still reaches the refresh header setup.
            String conf = ConfigProvider.getJson(getResources().getAssets(), "SDK_CSJ_Setting.json");

            if (cloudContentOpen > 0 && !TextUtils.isEmpty(conf)) {
                JSONObject csjJson = new JSONObject(conf);
                // getJSONObject and getString throw JSONException when init, app_id or site_id is
                // missing. The outer catch swallows it, which also skips the refresh header setup
                // further down.
                JSONObject json = csjJson.getJSONObject("init");
                String appid = json.getString("app_id");
                String appname = json.getString("site_id");
                if (cloudContentOpen == 1) {
                    // versionCode is a string resource parsed to int here. A non-numeric value
                    // throws NumberFormatException, which the outer catch also takes.
                    NovelSdkManager.getInstance().initNovelSDK(this, appid, BaseSettingUtils.isAgreePrivacy, appname, DimenUtils.getString(R.string.app_name),
                            DimenUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", DimenUtils.getString(R.string.app_name_pinyin), Integer.parseInt(DimenUtils.getString(R.string.versionCode)));
                } else if (cloudContentOpen == 2) {
                    CsjSdkManager.getInstance().initSDK(this, appid, BaseSettingUtils.isAgreePrivacy, appname, DimenUtils.getString(R.string.app_name),
                            DimenUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", DimenUtils.getString(R.string.app_name_pinyin), Integer.parseInt(DimenUtils.getString(R.string.versionCode)));
                } else {
                    //同时初始化
                    CsjSdkManager.getInstance().initSDK(this, appid, BaseSettingUtils.isAgreePrivacy, appname, DimenUtils.getString(R.string.app_name),
                            DimenUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", DimenUtils.getString(R.string.app_name_pinyin), Integer.parseInt(DimenUtils.getString(R.string.versionCode)));
                    NovelSdkManager.getInstance().initNovelSDK(this, appid, BaseSettingUtils.isAgreePrivacy, appname, DimenUtils.getString(R.string.app_name),
                            DimenUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", DimenUtils.getString(R.string.app_name_pinyin), Integer.parseInt(DimenUtils.getString(R.string.versionCode)));

                }

            }
            // Sets the process-wide default header for SmartRefreshLayout. Each layout that asks
            // for one gets a QfRefreshHeader, and its container's duration is set to 1000.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new HeaderCreator() {
                @Override
                @NonNull
                public RefreshHeaderView createHeader(@NonNull Context context, @NonNull RefreshContainer layout) {
                    layout.setDuration(1000);
                    return new QfRefreshHeader(context);
                }
            });

        } catch (Exception e) {

        }

    }


    /**
     * The order matters. MMKV must be initialized before defaultMMKV is read for
     * useBaseFunctionMode, and Fresco before any layout with its image views inflates. The steps
     * sit in one try that catches only Resources.NotFoundException, so a missing resource skips
     * everything after it in that block. The safeguard thread and lateInit still run.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getInstance works for anything the setup below calls.
        instance = this;
        try {
            //保持push状态和开关一致在启动时设置
            Boolean open_umeng_push = PrefStore.getInstance().getBoolean("open_umeng_push", true);
            pushStatus = open_umeng_push;

            // Copies build-time resources into AppConfig. has_find_password is compared with the
            // text "true", so any other text gives false. The two ad shield flags are read at this
            // moment.
            AppConfig.init(getResources().getString(R.string.app_name_pinyin), getResources().getString(R.string.app_name),
                    getResources().getString(R.string.pai_name), getResources().getString(R.string.forum_name), getResources().getString(R.string.versionName), getResources().getInteger(R.integer.site_id),
                    getResources().getString(R.string.versionCode), getResources().getString(R.string.branch), getResources().getString(R.string.commtid),
                    getResources().getString(R.string.inner_version), DimenUtils.getString(R.string.package_name), DimenUtils.getString(R.string.host), getResources().getString(R.string.has_find_password).equals("true"), getResources().getInteger(R.integer.im),
                    DimenUtils.getString(R.string.forum_key), DimenUtils.getString(R.string.upload_key), DimenUtils.getString(R.string.app_private_key_left), DimenUtils.getString(R.string.app_private_key_right),
                    getResources().getString(R.string.wx_appId), R.mipmap.ic_launcher, getResources().getBoolean(R.bool.open_gdt),
                    getResources().getInteger(R.integer.style_id), AdShieldUtils.isGdtAdShielded(), AdShieldUtils.isCsjAdShielded());
            // Must come before every MMKV.defaultMMKV call, including the useBaseFunctionMode read
            // below and the im_host lookup in initImCore.
            MMKV.initialize(this);

            ThemeUtils.init();
            // The image views of the layouts (SimpleDraweeView) need Fresco; its native code stays off.
            Fresco.initialize(this, null, null, false);

            // AutoSize is set up before any activity exists, so the adapt listener registered
            // later in onCreate already applies to the first screen.
            AutoSize.initCompatMultiProcess(this);
            // Decides at the end of onCreate whether lateInit runs. It is false when the agreement
            // was never stored.
            BaseSettingUtils.isAgreePrivacy = PrefStore.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false);

            LogUploader.getInstance().init(this);

            // Installed before routing and network setup, so Rx errors that reach the global
            // handler from any later stream go to the empty handler below.
            setRxErrorHandler();

            // Each of these calls hands a static hook (QfRouter, ForumPlateTopAdapterCreator,
            // DefaultBus, RouteNameRegistry, DisplayRulesProxy, RetrofitTemp) an object that
            // forwards to classes of this app. Registering them reads no context, so they can come
            // before mContext is set.
            initRouter();
            initForumPlateAdapter();
            initEventBus();
            registerRouteNames();
            // 注册表情显示规则代理
            initDisplayRules();
            initRetrofit();
            // mContext is set only after the hooks above; those hooks use it when they are later
            // called, not while being registered.
            mContext = this;
            parentForums = new ArrayList<>();

            mContext = this;
            // Fixed pool of four threads. The only task onCreate gives it is initLogger.
            Executor ioExecutor = Executors.newFixedThreadPool(4);

            com.wangjing.utilslibrary.LoginStateUtil.init(this);
            // Reads the stored base function flag from the default MMKV store; false when absent.
            AppState.useBaseFunctionMode = MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false);
            // Database setup must precede migrateDatabase, which reads and writes the view history
            // tables on this thread.
            DbInitializer.init(this);
            migrateDatabase();
            StartupUtils.init();
            initExtras();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            // Both drawable arguments of init are the same color resource.
            imageLoader.init(mContext, R.color.color_f2f2f2, R.color.color_f2f2f2);
            HashMap<String, String> headersMap = new HashMap<>();
            // Every space is removed from the user agent before it goes into the image request
            // headers. For example "App 1.0 Android" becomes "App1.0Android".
            headersMap.put("User-Agent", AppConfig.userAgent.replaceAll(" ", ""));
            imageLoader.setHeaders(headersMap);


            // Logger setup runs on a pool thread rather than the main thread, so onCreate
            // continues without waiting for it.
            ioExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    initLogger();
                }
            });


            // Registered once for the whole process; every activity's start, resume and stop pass
            // through these methods, and activityCount ties them together.
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                    // Matches one activity by its class name text, since its class is not
                    // referenced here. Only that activity gets its status bar fitted when created.
                    if ("com.ccbsdk.ui.activity.CCBDefaultWebViewActivity".equals(activity.getClass().getName())) {
                        StatusBarHelper.fitStatusBar(activity);
                    }
                }

                // Runs for each start. It records the activity, does the foreground-return work
                // when activityCount is 0, adjusts two sign-in screens and reconnects IM. The
                // increment of activityCount stays last so the zero checks see the count from
                // before this start. RequiresApi(20) covers requestApplyInsets.
                @Override
                @RequiresApi(api = 20)
                public void onActivityStarted(Activity activity) {
                    //activity开始
                    ActivityStackTracker.getInstance().onStart(activity);
                    ChatMessageManager.INSTANCE.onActivityStart();

                    // new_foreground_time is written when the app goes to the background, so this
                    // is when the user last left it; 0 if never stored.
                    long oldTime = PrefStore.getInstance().getLong("new_foreground_time", 0L);
                    // The welcome-back toast needs all of: no other started activity, a screen
                    // other than StartActivity, a stored time, and more than 10 * 1000 = 10,000 ms
                    // since it. Example: left at t and back at t + 12 s shows it; back at t + 5 s
                    // does not.
                    if (activityCount == 0 && !(activity instanceof StartActivity) && oldTime > 0 &&
                            System.currentTimeMillis() - oldTime > 10 * 1000) {
                        Toast.makeText(activity, "欢迎回来，请确认当前页面为" + DimenUtils.getString(R.string.app_name) + "官方页面",
                                Toast.LENGTH_SHORT).show();
                    }
                    if (showAd) {
                        if (activityCount == 0) {

                            // Ids stored under msgId are notification ids. Each is parsed as an
                            // int and cancelled; a non-numeric id throws NumberFormatException out
                            // of this callback.
                            HashSet<String> cachUnReadMsgGroupIDs = PrefStore.getInstance().getStringSet("msgId", null);
                            if (cachUnReadMsgGroupIDs != null && cachUnReadMsgGroupIDs.size() > 0) {
                                NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                                for (String id : cachUnReadMsgGroupIDs) {
                                    int notificationid = Integer.parseInt(id);
                                    manager.cancel(notificationid);
                                }
                            }

                            ChatUtils.onAppForeground();

                            LogUtil.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到前台 " + activity);
                            // Refresh needs: not the first config, more than 10,800,000 ms (three
                            // hours) since the last update, and a starting screen other than
                            // StartActivity, so StartActivity's own start never relaunches it.
                            // Example: last update at 0, now at 11,000,000 ms goes to
                            // StartActivity; otherwise showAdIfDue decides on the ad.
                            if (!mIsConfigFirstConfig && (System.currentTimeMillis() - mConfigLastUpdateTime) > 3 * 60 * 60 * 1000 && !(activity instanceof StartActivity)) {
                                //切到前台3个小时后，更新配置
                                Logger.d("跳转启动页更新配置");
                                Intent intent = new Intent(activity, StartActivity.class);
                                intent.putExtra("update_config", true);
                                activity.startActivity(intent);
                            } else {
                                showAdIfDue(activity);
                            }
                        }
                    } else {
                        // A false showAd only skips this one start; setting it back makes the next
                        // foreground return run the checks again.
                        showAd = true;
                    }

                    // The auth web page's first content child is set to fit system windows and
                    // insets are requested again. This lays its content out below the status bar,
                    // which is then fitted too.
                    if (activity instanceof AuthWebVeiwActivity) {
                        ViewGroup root = (ViewGroup) getDecorView2(activity).findViewById(android.R.id.content);
                        root.getChildAt(0).setFitsSystemWindows(true);
                        root.getChildAt(0).requestApplyInsets();
                        StatusBarHelper.fitStatusBar(activity);
                    } else if (activity instanceof LoginAuthActivity) {
                        (activity).getWindow().setLayout(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT);
                        // The login auth window is forced to match_parent in both directions, and
                        // the activity is kept in umAuthContext.
                        umAuthContext = activity;
                    }

                    //聊天 在所有页面要建立长链接连接
                    if (!(activity instanceof StartActivity)
                            && (ImConnectionManager.autoConnect || activity instanceof ChatActivity)
                            && UserSession.getInstance().isLogin()
                            && !kickedOut) {
                        // Connects IM only when all hold: the screen is not StartActivity, auto
                        // connect is on or the screen is ChatActivity, a user is logged in, and
                        // kickedOut is false.
                        ImConnectionManager.INSTANCE.connect();
                    }

                    activityCount++;
                }


                @Override
                public void onActivityResumed(Activity activity) {
                    // PageStateHolder.count is reset to 0 on every resume, before the other resume
                    // steps.
                    PageStateHolder.count = 0;
                    ChatMessageManager.INSTANCE.onActivityResume();



                    // The floating view is shown on every resume except when the top activity is
                    // the one QfRouter knows as StartLiveActivity.
                    if(!QfRouter.isCurrent(com.wangjing.utilslibrary.LoginStateUtil.getTopActivity(), QfRouterClass.StartLiveActivity)) {
                            FloatViewManager.INSTANCE.show(mContext);
                    }

                    // While AppState reports a conflict, each resume sends the user to
                    // MainTabActivity with NEW_TASK | CLEAR_TOP. It starts from the current
                    // activity when there is one, else from the stored context. restartMainTab is
                    // what sets the flag.
                    if (AppState.isConflict()) {//登录冲突时回到首页
                        Logger.d("onActivityResumed:isConflict");
                        Intent intent = new Intent(com.wangjing.utilslibrary.LoginStateUtil.getContext(), MainTabActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        com.wangjing.utilslibrary.LoginStateUtil.ActivityStack common = com.wangjing.utilslibrary.LoginStateUtil.stack;
                        if (common.current() != null) {
                            common.current().startActivity(intent);
                        } else {
                            com.wangjing.utilslibrary.LoginStateUtil.getContext().startActivity(intent);
                        }
                    }
                    // A non-empty bg_msg_notify extra is moved into PrefStore and blanked on the
                    // intent, so resuming the same intent again does not store it twice.
                    // bgNotifyTime marks when it was seen.
                    if (activity.getIntent() != null) {
                        String bgNotify = activity.getIntent().getStringExtra("bg_msg_notify");
                        if (!TextUtils.isEmpty(bgNotify)) {
                            bgNotifyTime = System.currentTimeMillis();
                            PrefStore.getInstance().putString("bg_msg_notify", bgNotify);
                            activity.getIntent().putExtra("bg_msg_notify", "");
                        }
                    }
                    // The stored notification opens only when the current screen is not
                    // StartActivity and less than 3 * 60 * 1000 = 180,000 ms have passed since
                    // bgNotifyTime. Both are cleared before it opens, so it opens at most once.
                    // With bgNotifyTime 0 the difference is the whole clock value and the check
                    // fails.
                    if (!(com.wangjing.utilslibrary.LoginStateUtil.stack.current() instanceof StartActivity)) {
                        //非启动页且在三分钟内才处理后台通知
                        if (System.currentTimeMillis() - bgNotifyTime < 3 * 60 * 1000) {
                            Intent notifyIntent = AppNavigator.getIntent(activity, "" + PrefStore.getInstance().getString("bg_msg_notify", null), null);
                            PrefStore.getInstance().putString("bg_msg_notify", null);
                            bgNotifyTime = 0L;
                            if (notifyIntent != null) {
                                activity.startActivity(notifyIntent);
                            }
                        }
                    }

                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // Paired with onStart in onActivityStarted, so the tracker's view of started
                    // activities matches activityCount.
                    ActivityStackTracker.getInstance().onStop(activity);


                    // Reaching zero here means no activity of the app is started. The background
                    // time stored below is what the welcome-back toast and showAdIfDue measure
                    // against.
                    activityCount--;
                    if (activityCount == 0) {
                        if (showHackHint) {
                            Toast.makeText(activity, DimenUtils.getString(R.string.app_name) + "已进入后台运行", Toast.LENGTH_SHORT).show();
                        } else {
                            showHackHint = true;
                        }

                        LogUtil.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");
                        PrefStore.getInstance().putLong("new_foreground_time", System.currentTimeMillis());

                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
            // Before each adaptation the activity's font scale is adjusted and AutoSize is set to
            // ignore the system font size, so text size follows FontScaleUtils rather than the
            // system setting.
            AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
                @Override
                public void onAdaptBefore(Object target, Activity activity) {
                    FontScaleUtils.adapt(activity);
                    AutoSizeConfig.getInstance().setExcludeFontScale(true); //true 表示不跟随系统字体大小
                }

                @Override
                public void onAdaptAfter(Object target, Activity activity) {

                }
            });

            // 将 CursorWindow 的大小扩大为 100MB
            try {
                // Sets the private static sCursorWindowSize by reflection so windows created
                // afterwards get 1024 * 1024 * 100 = 104,857,600 bytes. If the field is absent or
                // cannot be set, the exception is ignored and the platform size stays.
                Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                field.setAccessible(true);
                int mySize = 1024 * 1024 * 100;
                field.set(null, mySize);
            } catch (Exception e) {
            }

        } catch (Resources.NotFoundException e) {
        }
        // Runs outside the try, so the checks start even when resource lookup failed above. It can
        // end the process before lateInit runs.
        startSafeGuardThread();
        // 用户同意隐私协议后再初始化其余组件
        if (BaseSettingUtils.isAgreePrivacy)
            lateInit();
    }



    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.d("myapplication onTerminate");
    }

    @Override
    public void onTrimMemory(int level) {
        // Only logs, then passes the level on to the framework.
        Logger.d("myapplication onTrimMemory");
        super.onTrimMemory(level);
    }

    /**
     * Replaces the global Rx error handler with one that ignores every throwable it is given, so
     * errors that reach it are neither thrown nor logged.
     */
    public final void setRxErrorHandler() {
        RxErrorPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // 吞掉无法投递的 Rx 异常
            }
        });
    }


    /**
     * Adds an adapter only when AppLogger is enabled. Each record leaves out the thread, prints
     * two stack frames after an offset of one, uses the tag QF Log, and prints through
     * RandomTagPrinter. isLoggable checks AppLogger.isEnabled again for every record, so turning
     * it off later silences this adapter.
     */
    public final void initLogger() {
        if (AppLogger.isEnabled()) {
            //注册logger实现类，用于日志输出
            LogFormat.Builder builder = new LogFormat.Builder();
            builder.showThreadInfo = false;
            builder.methodCount = 2;
            builder.methodOffset = 1;
            builder.logStrategy = new RandomTagPrinter();
            builder.tag = "QF Log";
            LogFormat config = builder.build();

            Logger.addLogAdapter(new LogAdapter(config) {
                @Override
                public boolean isLoggable(int priority, @Nullable String tag) {

                    return AppLogger.isEnabled();
                }
            });
        }
    }

    public final void registerRouteNames() {
        RouteNameRegistry.INSTANCE.register("ForumPlateActivity");
    }

    /**
     * Analytics gets the site host name, a uid from UidFormatter, the device id, the version name
     * and the secret key. It runs from lateInit, after onCreate has set mContext.
     */
    public final void initBuryPoint() {
        String qf_secret_key = SecretKeyUtils.getSecretKey();
        BuryPointManager.getInstance().init(mContext, DimenUtils.getString(R.string.site_hostname), UidFormatter.format(new StringBuilder(), ""), DeviceIdUtils.INSTANCE.getDeviceId(), DimenUtils.getString(R.string.versionName), qf_secret_key);
    }

    /**
     * Forwards every DefaultBus call to getBus, so code using DefaultBus and code calling getBus
     * directly share one EventBus instance and see each other's sticky posts.
     */
    public final void initEventBus() {
        DefaultBus.INSTANCE.setListener(new DefaultBus.EventBusListener() {
            @Override
            public void register(@NonNull Object o) {
                getBus().register(o);
            }

            @Override
            public void unregister(@NonNull Object o) {
                getBus().unregister(o);
            }

            @Override
            public void post(@NonNull Object o) {
                getBus().post(o);
            }

            @Override
            public void postSticky(@NonNull Object o) {
                getBus().postSticky(o);
            }
        });
    }

    /**
     * createAdapter builds a ForumPlateTopDelegateAdapter with 0 as the last argument and wraps it
     * with its sub-adapters. addData and cleanData cast back to that class, so callers must pass
     * that adapter; any other throws ClassCastException.
     */
    public final void initForumPlateAdapter() {
        ForumPlateTopAdapterCreator.INSTANCE.setDelegate(new ForumPlateTopAdapterCreator.ForumPlateTopDelegate() {
            @NonNull
            @Override
            public DelegateAdapterWrapper createAdapter(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool recycledViewPool, @NonNull VirtualLayoutManager layoutManager) {
                BaseQfDelegateAdapter baseQfDelegateAdapter = new ForumPlateTopDelegateAdapter(context, recycledViewPool, layoutManager, 0);
                return new DelegateAdapterWrapper(baseQfDelegateAdapter, baseQfDelegateAdapter.getAdapters());
            }

            @Override
            public void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> data) {
                ((ForumPlateTopDelegateAdapter) adapter).addData(data);
            }

            @Override
            public void cleanData(@NonNull RecyclerView.Adapter<?> adapter) {
                ((ForumPlateTopDelegateAdapter) adapter).cleanData();
            }
        });
    }

    /***
     * 注册表情显示规则代理
     */
    public final void initDisplayRules() {
        // Three lookups forward straight to DisplayRules; the picture path lookup instead walks
        // the expression data loaded by ExpressionDataManager.
        DisplayRulesProxy.setListener(new DisplayRulesProxy.DisplayRulesProxyListener() {
            @NonNull
            @Override
            public List<Emojicon> getAllByType(int w) {
                return DisplayRules.getAllByType(w);
            }

            @NonNull
            @Override
            public Emojicon getEmojiFromName(@NonNull String name) {
                return DisplayRules.getEmojiFromName(name);
            }

            @NonNull
            @Override
            public Map<String, Integer> getMapAll() {
                return DisplayRules.getMapAll();
            }

            @NonNull
            @Override
            public String getPicPathFromName(@NonNull String name) {
                // Walks the classifications in order and returns the local path of the first
                // expression whose name matches exactly. An unknown name, or no loaded
                // classifications, gives an empty string.
                for (ExpressionClassification classification : ExpressionDataManager.getInstance().getAllClassifications()) {
                    for (EveryExpression e : classification.allExpression) {
                        if (e.getName().equals(name)) {
                            return e.getLocalSmilePath();
                        }
                    }
                }
                return "";
            }
        });
    }

    /**
     * Registers the message listener, initializes ImCore with a server address and an account
     * provider, then registers the connection event listener. The provider reads UserSession on
     * every call, so a login or logout after init is seen without calling init again.
     */
    public final void initImCore() {

        ImCore.INSTANCE.addMessageListener(new ImCore.ImMessageListener() {
            @Override
            public void onUnReadMessageCountChanged() {

            }

            @Override
            public void onMessageReceived(@NonNull QfMessage message) {
                // Messages sent by the current IM account are not passed on as received; group
                // handling then runs only for chat type 1.
                if (!message.getFrom().equals(UserSession.getInstance().getImAccount())) {
                    ChatMessageManager.INSTANCE.onMessageReceived(message);
                    boolean isGroup = message.getChat_type() == 1;
                    if (isGroup) {
                        ChatUtils.onGroupMessage(message, mContext);
                    }
                }

                // A sender equal to the configured system message uid also triggers
                // onSystemMessage; with no uid configured this step is skipped.
                if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getSystemMessageUid())
                        && message.getFrom().equals(BaseSettingUtils.getInstance().getSystemMessageUid())) {
                    ChatUtils.onSystemMessage();
                }
            }

            @Override
            public void onCmdMessageReceived(@NonNull QfMessage message) {
                // The action extra selects the work: uploadlog, userinfo and logout finish inside
                // the switch. affair and module leave it by break and reach the module check
                // below. An empty or unknown action returns at once.
                String action = message.getStringExt("action");
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                switch (action) {
                    case "uploadlog": {
                        LogUploader.getInstance().upload(true);
                        return;
                    }
                    case "userinfo": {
                        // Each profile key missing from the message becomes null in the entity.
                        // gender is read with getIntExt without a key check.
                        String username = message.containsKey("username") ? message.getStringExt("username") : null;
                        String faceurl = message.containsKey("faceurl") ? message.getStringExt("faceurl") : null;
                        String phone = message.containsKey("phone") ? message.getStringExt("phone") : null;
                        String sign = message.containsKey("sign") ? message.getStringExt("sign") : null;
                        int gender = message.getIntExt("gender");
                        String birthday = message.containsKey("birthday") ? message.getStringExt("birthday") : null;
                        String email = message.containsKey("email") ? message.getStringExt("email") : null;
                        UserDataEntity userDataEntity = new UserDataEntity();
                        userDataEntity.setUsername(username);
                        userDataEntity.setAvatar(faceurl);
                        userDataEntity.setPhone(phone);
                        userDataEntity.setSign(sign);
                        userDataEntity.setGender(gender);
                        userDataEntity.setBirthday(birthday);
                        userDataEntity.setEmail(email);
                        UserSession.getInstance().updateUserData(userDataEntity);

                        // The event is posted on the current activity's UI thread, and only when
                        // an activity is on top. With none, the profile is still saved but no
                        // UpdateUserInfoEvent is posted.
                        if (com.wangjing.utilslibrary.LoginStateUtil.getTopActivity() != null) {
                            com.wangjing.utilslibrary.LoginStateUtil.stack.current().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getBus().post(new UpdateUserInfoEvent());
                                }
                            });
                        }
                        return;
                    }
                    case "affair": {
                        // data holds JSON with hasaffair, affair and expire_at. The flag is stored
                        // even when nothing is shown. The affair shows only while the current time
                        // in seconds is at most expire_at and affair is non-empty. Example:
                        // expire_at 1000 with now 999 s shows it; 1001 s does not.
                        String dataStr = message.getStringExt("data");
                        if (!TextUtils.isEmpty(dataStr)) {
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(dataStr);
                            int hasaffair = jsonObject.getInteger("hasaffair");
                            MyApplication.this.hasaffair = hasaffair;
                            String affairStr = jsonObject.getString("affair");
                            long expire_at = jsonObject.getLong("expire_at");
                            // Milliseconds divided by 1000 gives whole seconds, the unit of
                            // expire_at.
                            long currentSecond = System.currentTimeMillis() / 1000;
                            if (currentSecond <= expire_at && !TextUtils.isEmpty(affairStr)) {
                                AffairEntity affairEntity = JSON.parseObject(affairStr, AffairEntity.class);
                                AffairUtils.showAffair(hasaffair, affairEntity);
                            }
                        }
                        break;
                    }
                    case "logout": {
                        // A non-empty text extra is toasted on the top activity before logout
                        // starts; with no activity on top it is dropped.
                        String reason = message.getStringExt("text");
                        if (!TextUtils.isEmpty(reason)) {
                            if (com.wangjing.utilslibrary.LoginStateUtil.getTopActivity() != null) {
                                com.wangjing.utilslibrary.LoginStateUtil.stack.current().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(com.wangjing.utilslibrary.LoginStateUtil.getTopActivity(), reason, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                        // With an activity on top, logoutUser is queued on the UI thread. It
                        // queues its own work on the main thread again before logging out.
                        if (com.wangjing.utilslibrary.LoginStateUtil.getTopActivity() != null) {
                            com.wangjing.utilslibrary.LoginStateUtil.stack.current().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    logoutUser();
                                }
                            });
                        } else {
                            logoutUser();
                        }
                        return;
                    }
                    case "module": {
                        // Leaves the switch so the module payload check below runs.
                        break;
                    }
                    default:
                        return;
                }
                // The module extra must be a JSON object with a data key. That value is parsed
                // into ModuleItemEntity and posted as an UpdateModuleEvent; a JSONException is
                // ignored, so a malformed payload is dropped.
                if (message.containsKey("module")) {
                    try {
                        org.json.JSONObject moduleJson = message.getJsonObjectExt("module");
                        if (moduleJson != null && moduleJson.has("data")) {
                            ModuleItemEntity moduleItemEntity = JSON.parseObject(moduleJson.getString("data"), ModuleItemEntity.class);
                            if (moduleItemEntity != null) {
                                getBus().post(new UpdateModuleEvent(moduleItemEntity));
                            }
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }

            @Override
            public void onMessageReCall(@NonNull QfMessage message) {

            }

            @Override
            public void onMessageRead(@NonNull QfMessage message) {

            }
        });

        // The site_id resource chooses the server. Any id other than 1820 keeps the fixed address.
        // For 1820 the first entry of the comma-separated debug_chat_api_list is used, trimmed,
        // and a stored im_host value in MMKV overrides it. Example: " a , b " gives "a".
        boolean online = getResources().getInteger(R.integer.site_id) != 1820;
        String domain = "wss://ims.example/im";
        if (!online) {
            String devs = DimenUtils.getString(R.string.debug_chat_api_list);
            if (!TextUtils.isEmpty(devs)) {
                String[] arrays = devs.split(",");
                if (arrays.length > 0 && !TextUtils.isEmpty(arrays[0])) {
                    domain = arrays[0].trim();
                }
            }
            // decodeString falls back to the address chosen just above when im_host was never
            // stored.
            domain = MMKV.defaultMMKV().decodeString("im_host", domain) + "";
        }
        // The second argument is qianfan_ followed by the site id; for example site id 42 gives
        // qianfan_42.
        ImCore.INSTANCE.init(this, domain, "qianfan_" + getResources().getInteger(R.integer.site_id), new ImCore.AccountProvider() {
            @NonNull
            @Override
            public String getAccount() {
                return UserSession.getInstance().getImAccount();
            }

            @NonNull
            @Override
            public String getUsername() {
                return UserSession.getInstance().getUsername();
            }

            @NonNull
            @Override
            public String getPassword() {
                return UserSession.getInstance().getImPassword();
            }

            @Override
            public String getUid() {
                // Built by UidFormatter from an empty builder and an empty string, the same way
                // initBuryPoint builds its uid.
                return UidFormatter.format(new StringBuilder(), "");
            }

            @NonNull
            @Override
            public String getFaceUrl() {
                return UserSession.getInstance().getFaceUrl();
            }
        }, false);

        // Most events only write a line to ImEventLogger. onOtherDeviceLogin and onTokenInvalid
        // also ask the server for the login status, and onLoginSuccess and onMuteUpdate post
        // refresh events on the bus.
        ImCore.INSTANCE.addEventListener(new ImCore.ImEventListener() {

            @Override
            public void onSendToken(@NonNull String token) {
                String content = "event:onSendToken\ntoken:" + token;
                ImEventLogger.INSTANCE.record(content, "发送token");
            }

            @Override
            public void onOtherDeviceLogin(int code, @NonNull String reason) {
                String content = "event:onOtherDeviceLogin\ncode:" + code + "\nreason:" + reason;
                ImEventLogger.INSTANCE.record(content, "其他设备登录");
                // While true, onActivityStarted does not connect IM. onAfter below sets it back to
                // false when the status request finishes.
                kickedOut = true;
                RxDefaultTransformer.applyDefaultTransform(
                        RxFlowTransformer.applyFlowTransform(
                                ApiClient.getInstance().create(UserService.class).getToken(DeviceIdUtils.INSTANCE.getDeviceId()))
                ).subscribe(new BaseObserver<UserInfoEntity>() {

                    @Override
                    public void onFail(Throwable e, int httpCode) {
                        String content = "event:onOtherDeviceLogin，通过验证当前登录状态,onFail\nhttpCode:" + httpCode;
                        ImEventLogger.INSTANCE.record(content, "其他设备登录");
                    }

                    @Override
                    public void onAfter() {
                        kickedOut = false;
                    }

                    @Override
                    public void onOtherRet(BaseEntity entity, int ret) {
                        String content = "event:onOtherDeviceLogin，通过验证当前登录状态,onOtherRet\nret:" + ret;
                        ImEventLogger.INSTANCE.record(content, "其他设备登录");
                    }

                    @Override
                    public void onSuccess(UserInfoEntity entity) {
                        String content1 = "event:onOtherDeviceLogin，通过验证当前登录状态,onSuccess\nLogin_status:" + entity.getLogin_status();
                        ImEventLogger.INSTANCE.record(content1, "其他设备登录");
                        // With login status 1 the IM account is verified again and reconnected.
                        // Any other status calls restartMainTab, which sets the conflict flag,
                        // clears a logged-in user's data and restarts MainTabActivity.
                        if (entity.getLogin_status() == 1) {
                            ImAccountVerifier.INSTANCE.verify();
                            ImConnectionManager.INSTANCE.connect();
                        } else {
                            restartMainTab();
                        }
                    }
                });
            }

            @Override
            public void onTokenInvalid(int code, @NonNull String reason) {
                String content = "event:onTokenInvalid\ncode:" + code + "\nreason:" + reason;
                ImEventLogger.INSTANCE.record(content, "token失效");
                // A 404 code is only logged. Any other code runs the same status check, but a
                // status other than 1 calls restartAfterAccountRemoved, which does not set the
                // conflict flag.
                if (code != 404) {

                    RxDefaultTransformer.applyDefaultTransform(
                            RxFlowTransformer.applyFlowTransform(
                                    ApiClient.getInstance().create(UserService.class).getToken(DeviceIdUtils.INSTANCE.getDeviceId()))
                    ).subscribe(new BaseObserver<UserInfoEntity>() {

                        @Override
                        public void onFail(Throwable e, int httpCode) {
                            String content = "event:onTokenInvalid，通过验证当前登录状态,onFail\nhttpCode:" + httpCode;
                            ImEventLogger.INSTANCE.record(content, "token失效");
                        }

                        @Override
                        public void onAfter() {
                            // Clears the flag here too, although only onOtherDeviceLogin sets it.
                            kickedOut = false;
                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int ret) {
                            String content = "event:onTokenInvalid，通过验证当前登录状态,onOtherRet\nret:" + ret;
                            ImEventLogger.INSTANCE.record(content, "token失效");
                        }

                        @Override
                        public void onSuccess(UserInfoEntity entity) {
                            String content1 = "event:onTokenInvalid，通过验证当前登录状态,onSuccess\nLogin_status:" + entity.getLogin_status();
                            ImEventLogger.INSTANCE.record(content1, "token失效");
                            if (entity.getLogin_status() == 1) {
                                ImAccountVerifier.INSTANCE.verify();
                                ImConnectionManager.INSTANCE.connect();
                            } else {
                                restartAfterAccountRemoved();
                            }
                        }
                    });
                }
            }

            @Override
            public void onLoginSuccess() {
                // Both the chat history and the chat list are refreshed after every IM login.
                getBus().post(new RefreshChatHistoryEvent());
                getBus().post(new RefreshChatEvent());
                String content = "event:onLoginSuccess";
                ImEventLogger.INSTANCE.record(content, "登录成功");
            }

            @Override
            public void onLoginFailure(@NonNull String reason) {
            }

            @Override
            public void onConversationInitLocalStart() {
                String content = "event:onConversationInitLocalStart\nstartTime:" + System.currentTimeMillis();
                ImEventLogger.INSTANCE.record(content, "初始化会话消息");
            }

            @Override
            public void onConversationInitLocalEnd() {
                String content = "event:onConversationInitLocalEnd\nendTime:" + System.currentTimeMillis();
                ImEventLogger.INSTANCE.record(content, "初始化会话消息");
            }

            @Override
            public void onMessageSend(@NonNull String text) {
                String content = "event:onMessageSend\ntext:" + text;
                ImEventLogger.INSTANCE.record(content, "发送消息");
            }

            @Override
            public void onMessageSendSuccess(@NonNull QfMessage message, @NonNull String imId) {
                // Successful sends go to MessageSendListener rather than to the event log.
                MessageSendListener.INSTANCE.onSendSuccess(message, imId);
            }

            @Override
            public void onMessageSendFailure(int code, @NonNull String reason) {
                String content = "event:onMessageSendFailure\ncode:" + code + "\nreason:" + reason;
                ImEventLogger.INSTANCE.record(content, "消息发送失败");
            }

            @Override
            public void onMessageMarkRead(@NonNull QfMessage message) {

            }

            @Override
            public void onMessage(@NonNull String text) {
                String content = "event:onMessage\ntext:" + text;
                ImEventLogger.INSTANCE.record(content, "收到消息");
            }

            @Override
            public void onFailure(@NonNull Throwable t, @Nullable Response response) {
                String content = "event:onFailure\nreason:" + t.getMessage();
                ImEventLogger.INSTANCE.record(content, "连接报错");
            }

            @Override
            public void onClosing(int code, @NonNull String reason) {
                String content = "event:onClosing\ncode:" + code + "\nreason:" + reason;
                ImEventLogger.INSTANCE.record(content, "连接正在关闭");
            }

            @Override
            public void onReceiveMessageParseFailure(@NonNull String reason, @NonNull String text) {
                String content = "event:onMessageParseFailure\nreason:" + reason + "\ntext:" + text;
                ImEventLogger.INSTANCE.record(content, "消息解析失败");
            }

            @Override
            public void onGetTokenFailure(@NonNull String errorCode, @NonNull String errorMessage, @NonNull String errorPopupMessage) {
                String content = "event:onGetTokenFailure\nreason:" + errorCode + "\n" + errorMessage + "\n" + errorPopupMessage;
                ImEventLogger.INSTANCE.record(content, "");
            }

            @Override
            public void onOpen(@NonNull Response response) {
                String content = "event:onOpen\nresponse:" + response;
                ImEventLogger.INSTANCE.record(content, "连接开启");
            }

            @Override
            public void onClosed(int code, @NonNull String reason) {
                String content = "event:onClosed\ncode:" + code + "\nreason:" + reason;
                ImEventLogger.INSTANCE.record(content, "连接关闭");
            }

            @Override
            public void onMuteUpdate() {
                // A mute change only asks screens to update their unread labels.
                getBus().post(new UpdateUnreadLabelEvent());
            }
        });
    }

    /**
     * Router calls go to AppNavigator, and the map navigation call goes to NavigateHelper.
     * onGetIntent passes mContext rather than its own context argument when building the intent.
     */
    public final void initRouter() {
        QfRouter.setOnJumpListener(new OnJumpListener() {
            @Override
            public void onJump(@NonNull Context context, String turnPath, int loginCode, int direction) {
                AppNavigator.jump(context, turnPath, loginCode, direction);
            }

            @Override
            public void toTypeIntent(@NonNull Context context, int type, @NonNull String url, @NonNull String title, String subforum, int fid, @NonNull String titlepic) {
                AppNavigator.toTypeIntent(context, type, url, title, subforum, fid, titlepic);
            }

            @Override
            public Intent onGetIntent(@NonNull Context context, String turnPath, final Bundle bundle) {
                return AppNavigator.getIntent(mContext, turnPath, bundle);
            }

            @Override
            public int onJump(@NonNull Context context, String turnPath, @Nullable Boolean showLoginCode) {
                return AppNavigator.openUrlWithLoginCode(context, turnPath, showLoginCode);
            }

            @Override
            public void startWithCallBackForNavigate(@NonNull Context context, @Nullable String key, @Nullable String region, @Nullable String longitude, boolean isDefault,@NonNull String loginCommand,
                                                     @NonNull GetDataListener<MapAddressResultData> dataListener) {
                NavigateHelper.start(context, key, region, longitude, isDefault, loginCommand,dataListener);
            }

            @Override
            public Class onGetClass(QfRouterClass key) {
                // Maps each router key to a class; ChannelFragment and AlertDialog map to the
                // classes of those names. A key not listed falls to default and returns null, so
                // callers must handle null.
                Class cl = null;
                switch (key) {
                    case Login:
                        cl = LoginActivity.class;
                        break;
                    case ForumPlateActivity:
                        cl = ForumPlateActivity.class;
                        break;
                    case PersonHomeActivity:
                        cl = PersonHomeActivity.class;
                        break;
                    case PersonDetailActivity:
                        cl = PersonDetailActivity.class;
                        break;
                    case ChatActivity:
                        cl = ChatActivity.class;
                        break;
                    case PhotoSeeAndSaveActivity:
                        cl = PhotoSeeAndSaveActivity.class;
                        break;
                    case RankListActivity:
                        cl = RankListActivity.class;
                        break;
                    case GiftListActivity:
                        cl = GiftListActivity.class;
                        break;
                    case Pai_NearDynamicActivity:
                        cl = Pai_NearDynamicActivity.class;
                        break;
                    case PaiLikeListActivity:
                        cl = PaiLikeListActivity.class;
                        break;
                    case RewardActivity:
                        cl = RewardActivity.class;
                        break;
                    case PhotoSeeAndSaveChatActivity:
                        cl = PhotoSeeAndSaveChatActivity.class;
                        break;
                    case MyWalletDetailActivity:
                        cl = MyWalletDetailActivity.class;
                        break;
                    case RedPacketDetailsActivity:
                        cl = RedPacketDetailsActivity.class;
                        break;
                    case PopularityListActivity:
                        cl = PopularityListActivity.class;
                        break;
                    case ForumPublishActivity:
                        cl = ForumPublishActivity.class;
                        break;
                    case IdentificationInfoActivity:
                        cl = IdentificationInfoActivity.class;
                        break;
                    case VerifiedResultActivity:
                        cl = VerifiedResultActivity.class;
                        break;
                    case ChatFriendActivity:
                        cl = ChatFriendActivity.class;
                        break;
                    case MessageCommentNoticeActivity:
                        cl = MessageCommentNoticeActivity.class;
                        break;
                    case MessageLikeActivity:
                        cl = MessageLikeActivity.class;
                        break;
                    case StartActivity:
                        cl = StartActivity.class;
                        break;
                    case SearchCityActivity:
                        cl = SearchCityActivity.class;
                        break;
                    case WeatherDetailActivity:
                        cl = WeatherDetailActivity.class;
                        break;
                    case ForumSearchActivity:
                        cl = ForumSearchActivity.class;
                        break;
                    case CircleMemberActivity:
                        cl = CircleMemberActivity.class;
                        break;
                    case PowerfulSearchActivity:
                        cl = PowerfulSearchActivity.class;
                        break;
                    case PaiMyTopicActivity:
                        cl = PaiMyTopicActivity.class;
                        break;
                    case PaiNewTopicActivity:
                        cl = PaiNewTopicActivity.class;
                        break;
                    case PaiTagActivity:
                        cl = PaiTagActivity.class;
                        break;
                    case ApplyAddGroupActivity:
                        cl = ApplyAddGroupActivity.class;
                        break;
                    case VideoFullScreenActivity:
                        cl = VideoFullScreenActivity.class;
                        break;
                    case RewardRedPackDetailActivity:
                        cl = RewardRedPackDetailActivity.class;
                        break;
                    case OtherZhibuActivity:
                        cl = OtherZhibuActivity.class;
                        break;
                    case PayActivity:
                        cl = PayActivity.class;
                        break;
                    case PayMakeFriendsActivity:
                        cl = PayMakeFriendsActivity.class;
                        break;
                    case SystemWebviewActivity:
                        cl = SystemWebviewActivity.class;
                        break;
                    case SelectContactsActivity:
                        cl = SelectContactsActivity.class;
                        break;
                    case AlertDialog:
                        cl = AlertDialog.class;
                        break;
                    case NewCropImageActivity:
                        cl = NewCropImageActivity.class;
                        break;
                    case NewCameraActivity:
                        cl = NewCameraActivity.class;
                        break;
                    case NewPhotoActivity:
                        cl = NewPhotoActivity.class;
                        break;
                    case NewViewVideoActivity:
                        cl= NewViewVideoActivity.class;
                        break;
                    case NewPublishEditPhotoActivity:
                        cl = NewPublishEditPhotoActivity.class;
                        break;
                    case NewFilePhotoSeeSelectedActivity:
                        cl = NewFilePhotoSeeSelectedActivity.class;
                        break;
                    case EditPicActivity:
                        cl = EditPicActivity.class;
                        break;
                    case NewEditPicListActivity:
                        cl = NewEditPicListActivity.class;
                        break;
                    case VideoPlayActivity:
                        cl = VideoPlayActivity.class;
                        break;
                    case SeeSelectedPhotoActivity:
                        cl = SeeSelectedPhotoActivity.class;
                        break;
                    case SetBakNameActivity:
                        cl = SetBakNameActivity.class;
                        break;
                    case SendRedPacketActivity:
                        cl = SendRedPacketActivity.class;
                        break;
                    case PaiDetailActivity:
                        cl = PaiDetailActivity.class;
                        break;
                    case BaiduMapActivity:
                        cl = BaiduMapActivity.class;
                        break;
                    case FreeMapActivityWithNavigation:
                        cl = FreeMapActivityWithNavigation.class;
                        break;
                    case ExpressionSortActivity:
                        cl = ExpressionSortActivity.class;
                        break;
                    case ChannelFragment:
                        cl = ChannelFragment.class;
                        break;
                    case SystemPostActivity:
                        cl = SystemPostActivity.class;
                        break;
                    case StartLiveActivity:
                        cl = StartLiveActivity.class;
                        break;
                    case ChatRecentlyActivity:
                        cl = ChatRecentlyActivity.class;
                        break;
                    case PayContentVideoDetailActivity:
                        cl = PayContentVideoDetailActivity.class;
                        break;
                    case MainTabActivity:
                        cl = MainTabActivity.class;
                        break;
                    case PaiPublishActivity:
                        cl = PaiPublishActivity.class;
                        break;
                    case DebugInfoActivity:
                        cl = DebugInfoActivity.class;
                        break;
                    case VoiceCallMsgActivity:
                        cl = VoiceCallMsgActivity.class;
                        break;
                    case GuideActivity:
                        cl = GuideActivity.class;
                        break;
                    case ManagerAccountActivity:
                        cl = ManagerAccountActivity.class;
                        break;
                    case MyDraftActivity:
                        cl = MyDraftActivity.class;
                        break;
                    case UploadFileDetailActivity:
                        cl = UploadFileDetailActivity.class;
                        break;
                    case CaptureActivity:
                        cl = CaptureActivity.class;
                        break;
                    default:
                        break;
                }
                return cl;
            }
        });
    }

    /**
     * Network error results go to NetErrorHandler and failures to AppInfoUtils; RetrofitTemp calls
     * them for requests made through it.
     */
    public final void initRetrofit() {
        RetrofitTemp.INSTANCE.setListener(new RetrofitTemp.RetrofitTempListener() {
            @Override
            public void netErrorHandler(int handlerType, String requestUrl, @NonNull String ret) {
                NetErrorHandler.handleRet(handlerType, requestUrl, ret);
            }

            @Override
            public void handleFailure(@NonNull String error, @NonNull String code) {
                AppInfoUtils.handleFailure(error, code);
            }
        });
        // a screen's request for the base settings asks the server
        BaseSettingUtils.getInstance().setLoader(settings -> network.ApiClient.getInstance()
                .create(com.cyrofen.base.apiservice.SiteService.class).baseSetting()
                .enqueue(new retrofit2.Callback<BaseEntity<com.alibaba.fastjson.JSONObject>>() {
                    @Override
                    public void onResponse(retrofit2.Call<BaseEntity<com.alibaba.fastjson.JSONObject>> call,
                            retrofit2.Response<BaseEntity<com.alibaba.fastjson.JSONObject>> response) {
                        // Only a non-null body with ret 0 counts as loaded. A null body, any other
                        // ret, or a transport failure calls onSettingFailed, so each load ends in
                        // exactly one of the two callbacks.
                        if (response.body() != null && response.body().getRet() == 0) {
                            settings.onSettingLoaded(response.body().getData());
                        } else {
                            settings.onSettingFailed();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<BaseEntity<com.alibaba.fastjson.JSONObject>> call, Throwable t) {
                        settings.onSettingFailed();
                    }
                }));
    }

    public final void initTongdun(String key) {
        // Uses mContext, so it depends on onCreate having run; lateInit calls it after that.
        DeviceIdHelper.init(mContext, key);
    }

    public final void initExtras() {
    }

    /**
     * 安全检测线程：每 100ms 检测调试器与 TracerPid，每 20 次检测一次已加载的 .so
     */
    public final void startSafeGuardThread() {
        // Before the thread starts, the checks run once on the calling thread: the debuggable
        // flag, a tracer, then the memory maps. Any hit calls System.exit(0) at once, before
        // lateInit.
        if (isDebuggable()) {
            System.exit(0);
        }
        if (isBeingTraced()) {
            System.exit(0);
        }
        if (scanMemoryMaps()) {
            System.exit(0);
        }
        // The loop never ends. Each pass sleeps 100 ms, then checks for a connected debugger and a
        // tracer. Every 20th pass, about every 2,000 ms, it rescans the memory maps. An interrupt
        // skips only the rest of that pass.
        new Thread(() -> {
            int counter = 0;
            while (true) {
                try {
                    Thread.sleep(100);
                    if (Debug.isDebuggerConnected()) {
                        System.exit(0);
                    }
                    if (isBeingTraced()) {
                        System.exit(0);
                    }
                    counter++;
                    if (counter >= 20) {
                        counter = 0;
                        if (scanMemoryMaps()) {
                            System.exit(0);
                        }
                    }
                } catch (InterruptedException ignored) {
                }
            }
        }, "SafeGuardThread").start();
    }

    /**
     * 反调试：检测 TracerPid
     */
    public final boolean isBeingTraced() {
        // Reads this process's status file line by line. A TracerPid line split on the colon gives
        // the tracing process id, and any value other than 0 returns true. Example:
        // "TracerPid:\t0" gives false, "TracerPid:\t1234" gives true. A read or parse error
        // returns false.
        String path = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
        File f = new File(path);
        try (BufferedReader br = new BufferedReader(new FileReader(f))) {
            String ln;
            while ((ln = br.readLine()) != null) {
                if (ln.contains("TracerPid")) {
                    String[] parts = ln.split(":");
                    if (parts.length == 2 && Integer.parseInt(parts[1].trim()) != 0) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 防篡改：扫描 /proc/self/maps
     * 不在受信路径下、也不是 APK 自带的 .so 视为“未受信”
     */
    public final boolean scanMemoryMaps() {
        // Each maps line holds address, permissions, offset, device, inode and, sixth, the mapped
        // path; lines with fewer than six fields have no path and are skipped. The first .so path
        // that isSystemLibrary rejects returns true. Example: a path under /data/local/tmp/ whose
        // name is not packed in the APK. Read errors give false.
        final String MAPS = "/proc/self/maps";

        try (BufferedReader br = new BufferedReader(new FileReader(new File(MAPS)))) {
            String line;
            while ((line = br.readLine()) != null) {
                String[] parts = line.split("\\s+");
                if (parts.length < 6) continue;
                String path = parts[5];

                // 只检查真正的 .so 文件
                if (!path.endsWith(".so")) continue;

                if (isSystemLibrary(path)) continue;

                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 判断指定路径是否属于受信路径或当前 APK 自带的原生库
     */
    public final boolean isSystemLibrary(String libPath) {
        // 1) 看是否以已知前缀开头
        for (String prefix : systemPathPrefixes) {
            // A match on any listed prefix accepts the path at once, without reading the APK.
            if (libPath.startsWith(prefix)) return true;
        }

        // 2) 否则去查当前 APK 打包的 lib/ 目录
        String soName = libPath.substring(libPath.lastIndexOf('/') + 1);
        // 缓存库名集合，避免每次 IO
        Set<String> names = MyApplication.nativeLibNames;
        // The set is built on first use and then reused for every later check, so the APK is read
        // once in the common case.
        if (names == null) {
            names = collectNativeLibNames();
            MyApplication.nativeLibNames = names;
        }
        return names.contains(soName);
    }

    /**
     * 扫描 APK lib/ 目录，收集所有 .so 文件名
     */
    public final Set<String> collectNativeLibNames() {
        // Opens the installed APK as a zip and keeps the file name of every entry under lib/
        // ending in .so, so names from all ABI folders merge into one set. Example:
        // lib/arm64-v8a/libx.so and lib/armeabi-v7a/libx.so both add libx.so. On an error it
        // returns the names gathered so far, and the zip is closed in every case.
        Set<String> result = new HashSet<>();
        ZipFile zip = null;
        try {
            zip = new ZipFile(getApplicationInfo().sourceDir);
            Enumeration<? extends ZipEntry> en = zip.entries();
            while (en.hasMoreElements()) {
                String entryName = en.nextElement().getName();
                if (entryName.startsWith("lib/") && entryName.endsWith(".so")) {
                    // 只取文件名部分
                    int lastSlash = entryName.lastIndexOf('/');
                    result.add(entryName.substring(lastSlash + 1));
                }
            }
        } catch (Exception ignore) {
        } finally {
            try {
                if (zip != null) zip.close();
            } catch (IOException ignore) {
            }
        }
        return result;
    }

    // 受信任的库路径前缀
    public static final String[] systemPathPrefixes = {"/system/", "/system_ext/", "/system_root/", "/vendor/", "/vendor_dlkm/", "/product/", "/odm/", "/odm_dlkm/", "/oem/", "/apex/", "/data/app/",
            "/data/user/",
            "/data/user_de/",
            "/data/data/",
            "/data/adb/"
    };

    /**
     * Null until isSystemLibrary first needs it. volatile, so the safeguard thread sees a set
     * stored by another thread.
     */
    public static volatile Set<String> nativeLibNames;

    /**
     * 获取全局的Event-Bus
     */
    private static MyApplication instance;
    /** The affair flag of the IM "affair" command; while it is on, screens keep their success toasts back. */
    private int hasaffair;

    /**
     * Null until onCreate runs.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Last hasaffair value from an affair command; 0 until one arrives.
     */
    public int getHasaffair() {
        return hasaffair;
    }

    /**
     * Creates the shared EventBus on first call and returns that same object on every later call.
     */
    public static EventBus getBus() {

        if (bus == null) {
            bus = new EventBus();
        }
        return bus;
    }


    public final ViewGroup getDecorView2(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * 切到前台时按配置显示开屏广告
     */
    public final void showAdIfDue(Activity activity) {
        long newTime = System.currentTimeMillis();
        long oldTime = PrefStore.getInstance().getLong("new_foreground_time", 0L);
        if (PrefStore.getInstance().getString("start_ad", null) != null && BaseSettingUtils.getInstance().getBackgroundAdOpen() == 1 && newTime - oldTime > (BaseSettingUtils.getInstance().getBackgroundAdInterval() * 1000)) {
            HomeSpecialTopicActivity.needShowFullAd = true;
            String currentActivity = com.wangjing.utilslibrary.LoginStateUtil.getTopActivity().getClass().getSimpleName();
            if (currentActivity.equals("HomeSpecialTopicActivity")) {
                getBus().post(new AdEvent(0));
            } else {
                Intent intent = new Intent(activity, StartActivity.class);
                intent.putExtra("again_open_ad", true);
                activity.startActivity(intent);
                //关闭APP之后打开，不增加入场动画
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * 退出登录，成功后跳转登录页
     */
    public final void logoutUser() {
        // All logout work and its toasts run on the main thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            // Posted to the main looper, so even a call from the main thread runs the logout in a
            // later message.
            @Override
            public void run() {
                UserSessionUtils.logout(true, new UserSessionUtils.ImSetupCallback() {
                    @Override
                    public void onFailure(String msg) {
                        // Uses the application context, so the failure toast appears even when no
                        // activity is on top.
                        Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                        // The login screen opens from the current activity only if at least one
                        // activity is alive; otherwise the session is still logged out but no
                        // screen opens.
                        if (com.wangjing.utilslibrary.LoginStateUtil.getActivityCount() > 0) {
                            com.wangjing.utilslibrary.LoginStateUtil.ActivityStack stack = com.wangjing.utilslibrary.LoginStateUtil.stack;
                            Intent intent = new Intent(stack.current(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            stack.current().startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    public static List<FileEntity> getVideoFilePathList() {
        return mVideoFilePathList;
    }

    public static void setVideoFile(List<FileEntity> videoFilePathList) {
        // Stores the caller's list object itself, not a copy.
        mVideoFilePathList = videoFilePathList;
    }

    /** The signed-in user's gold level; none until the level is known (the local posts then show level 1). */
    private GoldLevelEntity goldLevelEntity;

    public GoldLevelEntity getGoldLevelEntity() {
        return goldLevelEntity;
    }

    /** The pictures picked (or taken) for the publish screen that opens next. */
    private static final List<String> mSeletedImg = new ArrayList<>();

    /**
     * Returns the live list, so callers add to and read from the same storage, and
     * removemSeletedImg empties it in place.
     */
    public static List<String> getmSeletedImg() {
        return mSeletedImg;
    }

    /** The pictures of every paragraph of the forum text being written (a reply's images), in order. */
    private static final List<String> allImageList = new ArrayList<>();

    public static List<String> getAllImageList() {
        return allImageList;
    }

    /** Forgets the picked pictures (the thread page that picked them closes). */
    public static void removemSeletedImg() {
        mSeletedImg.clear();
    }

    /** The device's id, as the app's other requests send it. */
    public static String getDeviceId_2() {
        return com.cyrofen.base.util.DeviceIdUtils.getDeviceId();
    }

    /** The kind of network the app is on: wifi, mobile, or none. */
    public static String getNetworkType() {
        // A missing connectivity service, or an active network that is absent or not connected,
        // gives none. Any connected type other than Wi-Fi, such as ethernet, is reported as
        // mobile.
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) com.wangjing.utilslibrary.LoginStateUtil.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static List<String> getImagPathInPhone() {
        return imagPathInPhone;
    }

    public static void setImagPathInPhone(List<String> mImagPathInPhone) {
        imagPathInPhone = mImagPathInPhone;
    }

    public static List<AddImgTextEntity> getForumPTList() {
        // Never returns null: a list set to null is replaced by a new empty one, which is stored.
        if (forumPhotoTextList != null) {
            return forumPhotoTextList;
        } else {
            forumPhotoTextList = new ArrayList<>();
            return forumPhotoTextList;
        }
    }



    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getUploadFailedList() {
        // Never returns null, for the same reason as getForumPTList.
        if (uploadFailedThreadList != null) {
            return uploadFailedThreadList;
        } else {
            uploadFailedThreadList = new ArrayList<>();
            return uploadFailedThreadList;
        }
    }


    /**
     * 重启APP使用
     */
    public final void restartMainTab() {
        // Sets the conflict flag before starting MainTabActivity with NEW_TASK | CLEAR_TOP, so
        // onActivityResumed keeps sending the user back there while the flag stays set.
        Intent somethingWrong = new Intent(com.wangjing.utilslibrary.LoginStateUtil.getContext(), MainTabActivity.class);
        somethingWrong.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppState.setConflict(true);
        // User data and the forum list are cleared only while a user is logged in.
        if (UserSession.getInstance().isLogin()) {
            AccountUtils.clearUserData(UserSession.getInstance().getUserData());
            UserSession.getInstance().clearUser();
            getParentForumsList().clear();
        }
        com.wangjing.utilslibrary.LoginStateUtil.ActivityStack common = com.wangjing.utilslibrary.LoginStateUtil.stack;
        if (common.current() != null) {
            common.current().startActivity(somethingWrong);
        } else {
            com.wangjing.utilslibrary.LoginStateUtil.getContext().startActivity(somethingWrong);
        }
    }

    /**
     * Unlike restartMainTab it leaves the conflict flag alone, adds account_removed = true to the
     * intent, and always starts from the stored context rather than the current activity.
     */
    public final void restartAfterAccountRemoved() {
        Intent somethingWrong = new Intent(com.wangjing.utilslibrary.LoginStateUtil.getContext(), MainTabActivity.class);
        somethingWrong.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        somethingWrong.putExtra("account_removed", true);
        if (UserSession.getInstance().isLogin()) {
            AccountUtils.clearUserData(UserSession.getInstance().getUserData());
            UserSession.getInstance().clearUser();
            getParentForumsList().clear();
        }
        com.wangjing.utilslibrary.LoginStateUtil.getContext().startActivity(somethingWrong);
    }

    public final void migrateDatabase() {
        long startTime = System.currentTimeMillis();
        // Rows are read from the old table and inserted into the new one, and then the old table
        // is emptied. This all happens on the thread that calls onCreate.
        List userDataEntities = ViewHistoryManager.getOldDao().queryAll();
        // Rows are copied only when the old table has any. The old rows are deleted only after
        // insertAll returns, so if insertAll throws, the old rows remain.
        if (userDataEntities != null && !userDataEntities.isEmpty()) {
            LogUtil.e("updateSql", "数据存在，正在迁移");
            LogUtil.e("updateSql", userDataEntities.size() + "");
            ViewHistoryManager.getNewDao().insertAll(userDataEntities);
            ViewHistoryManager.getOldDao().deleteAll();
        } else {
            LogUtil.e("updateSql", "数据不存在");
        }
        long endTime = System.currentTimeMillis();
    }

    public static int getSiteId() {
        // Reads through mContext, so it needs onCreate to have run.
        return mContext.getResources().getInteger(R.integer.site_id);
    }


    /**
     * Marks hasSearchOverride as not set during this run.
     */
    public static final int UNSET = -1;

    public static int hasSearchOverride = UNSET;

    public static int setIsHasSearch() {
        // Returns the value set during this run if there is one, otherwise the stored hasSearch
        // value, which is 0 when never stored.
        return (hasSearchOverride != UNSET) ? hasSearchOverride : PrefStore.getInstance().getInt("hasSearch", 0);
    }

    public static void setIsHasSearch(int isHasSearch) {
        // Kept in memory and in PrefStore, so later reads in this run skip PrefStore and a new run
        // reads the stored value back.
        hasSearchOverride = isHasSearch;
        PrefStore.getInstance().putInt("hasSearch", hasSearchOverride);
    }

    public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
        return contactsData;
    }

    public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity entity) {
        // Null clears the held contacts. Otherwise the held fixed and list entries are cleared in
        // place and refilled from the new entity, so references to the held object see the new
        // content. A first call creates a new holder, whose getFixed and getList must be non-null
        // for addAll.
        if (entity != null) {
            if (contactsData != null) {
                if (contactsData.getFixed() != null) {
                    contactsData.getFixed().clear();
                }
                if (contactsData.getList() != null) {
                    contactsData.getList().clear();
                }
            } else {
                contactsData = new ResultContactsEntity.ContactsDataEntity();
            }
            contactsData.getFixed().addAll(entity.getFixed());
            contactsData.getList().addAll(entity.getList());
        } else {
            contactsData = null;
        }
    }

    public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
        return groupEntities;
    }

    public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> groupList) {
        groupEntities = groupList;
    }

    public static String getUmid() {
        // Returns the cached umid when non-empty. Otherwise it asks the SDK and caches only a
        // non-empty answer, so an empty answer is asked for again on the next call.
        if (!TextUtils.isEmpty(PrefStore.getInstance().getString("umid", ""))) {
            return PrefStore.getInstance().getString("umid", "");
        } else {
            String umid = UMConfigure.getUMIDString(mContext);
            if (TextUtils.isEmpty(umid)) {
                return "";
            } else {
                PrefStore.getInstance().putString("umid", umid);
                return umid;
            }
        }
    }

    public static boolean getDialogState(String groupName) {
        // Unknown or empty group names give false.
        if (!StringUtils.isEmpty(groupName) && dialogStateMap.containsKey(groupName)) {
            return dialogStateMap.get(groupName);
        }
        return false;
    }

    public static void setCustomDialogState(String groupName, boolean state) {
        if (StringUtils.isEmpty(groupName)) {
            return;
        }
        if (dialogStateMap != null) {
            dialogStateMap.put(groupName, state);
        }
    }

    /**
     * 记录 hxId 与 ucId 的对应关系
     */
    public static void addId(String hxId, String ucId) {
        // Ignores the pair when either id is empty; a repeated key replaces the value stored
        // before.
        if (!StringUtils.isEmpty(hxId) && !StringUtils.isEmpty(ucId)) {
            if (hxIdMap != null) {
                hxIdMap.put(hxId, ucId);
            }
        }

    }


    public static String getHxId(String id) {
        // Returns the value stored under id by addId, or an empty string for an empty or unknown
        // id.
        if (!StringUtils.isEmpty(id) && hxIdMap.containsKey(id)) {
            return hxIdMap.get(id);
        }
        return "";
    }

    public static String getSync_avatar_path() {
        return sync_avatar_path;
    }

    public static void setSync_avatar_path(String sync_avatar_path) {
        MyApplication.sync_avatar_path = sync_avatar_path;
    }

    public static String getInit_avatar_path() {
        return init_avatar_path;
    }

    public static void setInit_avatar_path(String init_avatar_path) {
        MyApplication.init_avatar_path = init_avatar_path;
    }

    public static String getRewardTxt() {
        return rewardText;
    }

    public static void setRewardTxt(String reward) {
        rewardText = reward;
    }

    public static void setHasColumnEdit(boolean hasColumnEdit) {
        MyApplication.hasColumnEdit = hasColumnEdit;
    }

    public static boolean isHasColumnEdit() {
        return hasColumnEdit;
    }

    public static JudgeNewGiftEntity.DataEntity getJudgeNewData() {
        return judgeNewData;
    }

    public static void setJudgeNewData(JudgeNewGiftEntity.DataEntity judgeNewData) {
        MyApplication.judgeNewData = judgeNewData;
    }

    public static boolean getPlayVideoAnyway() {
        // True for site id 1672 even after setPlayVideoAnyway(false).
        return playVideoAnyway || AppConfig.siteId == 1672;
    }

    public static void setPlayVideoAnyway(boolean playVideoAnyway) {
        MyApplication.playVideoAnyway = playVideoAnyway;
    }

    /**
     * Synchronized on the class, so concurrent callers each get a different value; starting from
     * 1, two calls return 2 then 3.
     */
    public static synchronized int addchannelAuth() {
        MyApplication.channelAuthCounter++;
        return MyApplication.channelAuthCounter;
    }

    /**
     * Replaces the contents in place, keeping the list object that getParentForumsList handed out.
     */
    public static void addAllForumData(List<ResultAllForumEntity.DataEntity.ForumsEntity> forumData) {
        parentForums.clear();
        parentForums.addAll(forumData);
    }

    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
        return parentForums;
    }

    /**
     * Under the class lock, searches each parent forum's subforums and sets isfavor on the first
     * whose fid equals forumPlateId, then returns. Forums without subforums are skipped, and no
     * match changes nothing. Any exception, such as one from a null fid, is swallowed.
     */
    public static void followForumPlate(String forumPlateId, int isFollow) {
        try {
            synchronized (MyApplication.class) {
                for (ResultAllForumEntity.DataEntity.ForumsEntity forum : parentForums) {
                    if (forum.getSubforum() == null || forum.getSubforum().size() == 0) {
                        continue;
                    }
                    for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity sb : forum.getSubforum()) {
                        if (sb.getFid().equals(forumPlateId)) {
                            sb.setIsfavor(isFollow);
                            LogUtil.e(TAG + "_" + "followForumPlate", "find the follow plate,forumPlateId: " + forumPlateId);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public static int getQueryDotState() {
        return queryDotState;
    }

    public static void setQueryDotState(int state) {
        queryDotState = state;
    }

    /**
     * Writes each record with Log.println at its priority, with a digit from randomTag in front of
     * the tag; for example a tag T is written as 3T.
     */
    public class RandomTagPrinter implements LogStrategy {

        /**
         * Starts at 0, so a first draw of 0 is turned into 1.
         */
        public int lastRandom;

        @Override
        public void log(int priority, String tag, String message) {
            Log.println(priority, randomTag() + tag, message);
        }

        public final String randomTag() {
            // Draws 0 to 9. A repeat of the last digit moves to the next one, with 9 wrapping to
            // 0. Example: last 9 and draw 9 gives 0; last 4 and draw 7 gives 7.
            int i = (int) (Math.random() * 10);
            // 不能连续两次都是同一个TAG
            if (i == lastRandom) {
                i++;
                i %= 10;
            }
            lastRandom = i;
            return String.valueOf(i);
        }
    }

    public static boolean isKickedOut() {
        return kickedOut;
    }

    public static void setKickedOut(boolean kickedOut) {
        MyApplication.kickedOut = kickedOut;
    }

    /**
     * Set when another device logs in and cleared in onAfter of either status request; while true,
     * onActivityStarted does not connect IM.
     */
    public static boolean kickedOut;

}
