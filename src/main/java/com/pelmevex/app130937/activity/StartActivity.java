/*
 * Runs the launch screen: it gates start-up on privacy consent, fires the start-up requests, shows
 * at most one splash ad, and then leaves for the main screen, a deep-link route or the guide
 * screen. After consent, startInitTasks calls loadStartData, which zips the start-ad list and the
 * init config into one result under a three-second timeout. On success it caches the ads, may
 * reset or download a skin, and then calls routeNext, which opens the guide, goes straight to
 * main, or calls showAds, which picks an own ad, a cloud ad, a GDT splash or a logo-only wait. Two
 * countdowns share the exit: skipTimer posts message 1 to handler when the visible countdown ends,
 * and adTimer limits how long ad media may take to appear; both lead to jumpToMain, which finishes
 * the activity. canJump, cleared in onPause and set in onResume, holds back a GDT splash exit
 * until the screen is in the foreground.
 */
package com.pelmevex.app130937.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.RxDefaultTransformer;
import com.pelmevex.app130937.RxFlowTransformer;
import com.pelmevex.app130937.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app130937.activity.basefunction.BaseFunctionSettingActivity;
import com.pelmevex.app130937.entity.StartMultiEntity;
import com.pelmevex.app130937.util.AppNavigator;
import com.pelmevex.app130937.util.JumpUtils;
import com.pelmevex.app130937.util.LoadingDialogUtils;
import com.pelmevex.app130937.weboffonline.ChatAdapterListener;
import com.pelmevex.app130937.weboffonline.WebOfflineManager;
import com.pelmevex.app130937.wedgit.LightningConstraintLayout;
import com.pelmevex.app130937.wedgit.dialog.PrivacyPolicyDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.powerfulsearch.PowerfulSearchUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.Dispatch;
import com.cyrofen.base.entity.InitStartEntity;
import com.pelmevex.app130937.entity.QfAdEntity;
import com.cyrofen.base.entity.cloudad.AdContentEntity;
import com.cyrofen.base.entity.cloudad.SmartCloudAdEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.gdt.GDTSplashADListener;
import com.cyrofen.base.retrofit.rx.BaseSubscriber;
import com.cyrofen.base.util.AdStatUtils;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.FileUtils;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.util.GDTUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.cyrofen.skinlibrary.resource.SkinApkManager;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.GrayUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.DimenUtils;
import com.wangjing.utilslibrary.RootUtils;
import com.wangjing.utilslibrary.StringUtils;

import callback.ApiCallback;
import callback.DownloadCallback;

import config.AppState;

import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import json.JsonUtils;


import me.jessyan.autosize.internal.CancelAdapt;

import network.ApiClient;

import okhttp3.Request;

import config.AppConfig;

import io.reactivex.Flowable;

import timeutil.TimeUtil;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

/**
 * Implements the CancelAdapt marker so AndroidAutoSize leaves this screen's density alone,
 * matching setUseAutoSize(false) in setAppTheme.
 */
public class StartActivity extends BaseActivity implements CancelAdapt {
    public static final String LOG_TAG = "StartActivity";
    /**
     * Intent extra key read into isRestartRequested; when true, routeNext skips ads and jumpToMain
     * starts MainTabActivity with CLEAR_TOP and a "restart" extra.
     */
    public static final String UPDATE_CONFIG = "update_config";
    /**
     * Button tips longer than this are cut in showAd: a 15-character tip becomes its first 12
     * characters plus "...".
     */
    public static final int MAX_BUTTON_TIP_LENGTH = 12;
    /**
     * Set in onStop; from then on each onResume with consent given and no pending consent dialog
     * reruns startInitTasks, which replays the whole start flow.
     */
    public boolean wasStopped = false;
    public ExoRenderView videoView;
    public FrameLayout adLayout;
    public ImageView startImageView;
    public TextView adTagText;
    public ImageView logoImageView;
    public TextView watchAdText;
    public CheckBox voiceCheckBox;
    public ImageView cloudAdImageView;
    public RelativeLayout logoLayout;
    /**
     * Own ad chosen by showAdCandidates; the click handler from bindAdClick reads this field at
     * click time, not the value passed to showAd.
     */
    public QfAdEntity adEntity;
    public Button passButton;
    /**
     * True while the first consent dialog is pending, so onResume reshows it if it is no longer on
     * screen; finishInit clears it.
     */
    public boolean privacyDialogShown = false;
    /**
     * Length of the skip countdown in milliseconds: showAd sets it from the ad's time or 3000, the
     * no-ad path sets 1000, and startSkipCountdown and onNewIntent read it.
     */
    public int adDurationMs = 1000;
    public PrivacyPolicyDialog privacyDialog;
    public SkipCountDownTimer skipTimer;
    public AdTimeoutTimer adTimer;
    public LightningConstraintLayout watchAdLayout;
    /**
     * Two-step gate with onSplashFinished: a GDT finish that arrives while paused only sets this
     * flag, and the next onResume performs the jump.
     */
    public boolean canJump = false;
    /**
     * Mirrors the player's playing state from the render listener; onPause pauses only when
     * playing and onStart resumes only when not.
     */
    public boolean isVideoPlaying = false;
    public boolean isRestartRequested = false;
    public GdtAdEntity gdtAdEntity;
    /**
     * Filled asynchronously by the CloudAdUtils callback for a type 510 item; used only when no
     * own ad was chosen.
     */
    public QfAdEntity cloudAdEntity;
    /**
     * Read from the "again_open_ad" extra; jumpToMain uses it to avoid starting a second
     * MainTabActivity when one already exists.
     */
    public boolean isAgainOpenAd = false;
    public Intent launchIntent;
    public com.pelmevex.app130937.wedgit.dialog.PrivacyDialog adPromptDialog;
    public boolean isAccountRemoved;
    /**
     * Handler whose only acted-on message is 1, sent by SkipCountDownTimer.onFinish to leave the
     * splash screen.
     */
    @SuppressLint("HandlerLeak")
    public ActivityHandler handler = new SkipHandler(this);

    @Override
    public void setAppTheme() {
        setTransparencyBar(false);
        setUseAutoSize(false);
        setIsShowLoadingView(false);
        // Hides status and navigation bars and lays content out behind them so the splash fills
        // the whole screen; low profile dims whatever remains.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A stored "is_grey" value of 1 turns the whole window grey; any other value, including
        // the default 0, leaves colours alone.
        if (MMKV.defaultMMKV().getInt("is_grey", 0) == 1) {
            // 主界面全局置灰
            GrayUtils.applyGray(getWindow().getDecorView());
        }
        // When the app already has a task and this was started again from the launcher icon, the
        // splash finishes at once so the existing task is shown instead of a second start flow on
        // top.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && !TextUtils.isEmpty(action) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Views are bound before any branch below, since the consent path and showAds later touch
        // them.
        initViews();
        if (getIntent() != null) {
            // Each extra is read in its own try so one unreadable extra falls back to false
            // without affecting the others.
            try {
                isAgainOpenAd = getIntent().getBooleanExtra("again_open_ad", false);
            } catch (Exception e) {
                isAgainOpenAd = false;
            }
            try {
                isAccountRemoved = getIntent().getBooleanExtra("account_removed", false);
            } catch (Exception e) {
                isAccountRemoved = false;
            }
            try {
                isRestartRequested = getIntent().getBooleanExtra(UPDATE_CONFIG, false);
            } catch (Exception e) {
                isRestartRequested = false;
            }
        }
        // 如果开启了基础功能版
        if (AppState.useBaseFunctionMode) {
            // Base-function mode bypasses consent, requests and ads entirely and hands over to
            // BaseFunctionActivity.
            startActivity(new Intent(mContext, BaseFunctionActivity.class));
            finish();
        } else {
            // Without recorded consent nothing is requested; the dismiss listener decides what
            // happens next.
            if (!BaseSettingUtils.isAgreePrivacy) {
                privacyDialog = new PrivacyPolicyDialog(mContext);
                privacyDialog.setOnDismissListener(dialog -> {
                    if (BaseSettingUtils.isAgreePrivacy) {
                        finishInit();
                    } else {
                        // 弹出第二层弹窗
                        adPromptDialog = new com.pelmevex.app130937.wedgit.dialog.PrivacyDialog(mContext);
                        // Declining leads to a second dialog: its right button opens
                        // BaseFunctionSettingActivity, its left button reopens the first dialog,
                        // so the user can loop until consent is given.
                        adPromptDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adPromptDialog.dismiss();
                                startActivity(new Intent(mContext, BaseFunctionSettingActivity.class));
                            }
                        });
                        adPromptDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adPromptDialog.dismiss();
                                privacyDialog.showDialog();
                            }
                        });
                        adPromptDialog.showPrivacyHint();
                    }
                });
                privacyDialog.showDialog();
                // Marks the dialog as pending so onResume can bring it back if it gets dismissed
                // without the listener having moved on.
                privacyDialogShown = true;
            } else {
                // Consent already given earlier: the flag is persisted and mirrored in memory
                // before the start requests go out.
                AppConfig.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
                BaseSettingUtils.isAgreePrivacy = true;
                startInitTasks();
            }
        }
        // The root warning toast is shown once; the "is_root_hint" flag in MMKV suppresses it on
        // later launches.
        if (RootUtils.isRooted()) {
            if (!MMKV.defaultMMKV().getBoolean("is_root_hint", false)) {
                Toast.makeText(mContext, "您当前设备已经root，存在数据泄露风险。", Toast.LENGTH_SHORT).show();
                MMKV.defaultMMKV().putBoolean("is_root_hint", true);
            }
        }
    }

    // 初始化完成后进行的请求
    public final void finishInit() {
        ((MyApplication) this.getApplication()).lateInit();
        // Reached only from the consent dismiss listener after consent is recorded; the
        // application's lateInit runs before the start requests, and clearing privacyDialogShown
        // stops onResume from reshowing the dialog.
        privacyDialogShown = false;
        // 进行初始化请求
        startInitTasks();
    }

    // 关闭Activity
    public final void finishActivity() {
        finish();
    }

    // 跳过启动页
    public final void skipToMain() {
        // Used by both failure paths of the start request and by the skip button.
        jumpToMain();
    }

    /**
     * Turns on encrypted reporting and uncaught-exception capture in MobclickAgent before the
     * start requests run.
     */
    public void initUmengNotificaiton() {
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setCatchUncaughtExceptions(true);
        AppConfig.getInstance().getBoolean("open_umeng_push", true);
    }

    /**
     * 开始初始化请求
     */
    private void startInitTasks() {
        // Can run more than once: from init, from finishInit after consent, and from onResume
        // after the activity was stopped.
        initUmengNotificaiton();
        loadStartData();
    }

    private void loadStartData() {
        // Initialised here, before any type 510 item reaches CloudAdUtils.loadAd in showAds.
        CloudAdUtils.INSTANCE.init();
        // 分享文案
        fetchShareWords();
        ChatAdapterListener.INSTANCE.preload(mContext);
        WebOfflineManager.INSTANCE.init(mContext);
        ExpressionDataManager.getInstance().init();
        // A failed ad request becomes an empty list so the zip still emits; an empty list later
        // clears "start_ad" in cacheStartAds and makes showAds take the logo-only path.
        Flowable<List<ModuleItemEntity>> startAdFlowable = RxFlowTransformer.applyFlowTransform(RxDefaultTransformer.applyDefaultTransform(
                ApiClient.getInstance().getRxService(HomeService.class).getStartAd()
        )).onErrorReturn(new Function<Throwable, List<ModuleItemEntity>>() {
            @Override
            public List<ModuleItemEntity> apply(Throwable throwable) throws Exception {
                return new ArrayList<>();
            }
        });
        // A failed init request becomes a NullInitStartEntity so the zip still has a value to pair
        // with the ad list.
        Flowable<InitStartEntity> initStartFlowable = RxFlowTransformer.applyFlowTransform(RxDefaultTransformer.applyDefaultTransform(
                ApiClient.getInstance().getRxService(HomeService.class).getInitStart()
        )).onErrorReturn(new Function<Throwable, InitStartEntity>() {
            @Override
            public InitStartEntity apply(Throwable throwable) throws Exception {
                return new InitStartEntity.NullInitStartEntity();
            }
        });
        // zip waits for one item from each request and combines them, so onSuccess sees both
        // results together.
        Flowable<StartMultiEntity> multiFlowable =
                Flowable.zip(startAdFlowable, initStartFlowable, new BiFunction<List<ModuleItemEntity>, InitStartEntity, StartMultiEntity>() {
                    @Override
                    public StartMultiEntity apply(List<ModuleItemEntity> adListEntity, InitStartEntity initStartEntity) throws Exception {
                        return new StartMultiEntity(adListEntity, initStartEntity);
                    }
                });
        // 非首次配置加载完成
        MyApplication.mIsConfigFirstConfig = false;
        // Records when config was last fetched, stamped as the requests are sent rather than when
        // they answer.
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
        // If both requests have not answered within three seconds the flow errors with a timeout
        // instead of waiting, and the screen moves on without ads.
        multiFlowable.timeout(3L, TimeUnit.SECONDS)
                .subscribe(new BaseSubscriber<StartMultiEntity>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuccess(StartMultiEntity data) {
                        LogUtil.d("multiFlowable-->onSuccess");
                        // 启动广告信息
                        cacheStartAds(data.getAdListEntity());
                        // The list is serialised here and reparsed in showAds, so it can be
                        // carried through an optional skin download first.
                        String adListJson = JSON.toJSONString(data.getAdListEntity());
                        // A dispatch time of "0" resets to the built-in skin; any other time is
                        // compared with the stored skin time.
                        Dispatch dispatch = data.getInitStartEntity().getDispatch();
                        if (dispatch != null) {
                            // 皮肤重置
                            if ("0".equals(dispatch.getTime())) {
                                // 删除皮肤包，使用原生皮肤
                                SkinApkManager.deleteApk(mContext);
                                ResourcesHelper.loadResource(mContext);
                            } else {
                                boolean updateNeeded = isSkinUpdateNeeded(dispatch);
                                if (updateNeeded) {
                                    downloadSkinAndRoute(dispatch, adListJson);
                                    // Returning here hands routing to the download callback, which
                                    // calls routeNext once the skin file has arrived or failed.
                                    return;
                                }
                            }
                        }
                        routeNext(adListJson);
                    }

                    @Override
                    public void onOtherRet(BaseEntity data, int code) {
                        // A non-success return code skips ads and goes straight to the main
                        // screen.
                        skipToMain();
                    }

                    @Override
                    public void onFail(Throwable t, int code) {
                        LogUtil.d("multiFlowable-->onFail:" + t.getCause());
                        skipToMain();
                    }
                });
        // Deletes cached mp4 files older than two days on a background thread while the start
        // requests are in flight.
        cleanOldVideos(2);
        observeBaseSetting();
    }

    /**
     * Each time base settings arrive, the powerful-search data is copied into PowerfulSearchUtils.
     */
    private void observeBaseSetting() {
        // the site's base settings are asked for with the start requests
        BaseSettingUtils.getInstance().requestBaseSetting(new BaseSettingObserver() {
            @Override
            public void onBaseSettingReceived(boolean needRefresh) {
                PowerfulSearchUtils.INSTANCE.setData(BaseSettingUtils.getInstance().getPowerfulSearch());
            }
        });
    }

    /**
     * Stores the raw list under "start_ad" only when it holds a usable entry: a type 501 item with
     * both ids set, or a type 500 item inside its time window whose first attachment has a URL.
     * Anything else, including null, an empty list or a list of only type 510 items, stores an
     * empty string.
     */
    public final void cacheStartAds(@Nullable List<ModuleItemEntity> infoTypes) {
        if (infoTypes != null && infoTypes.size() > 0) {
            boolean hasCloudAd1 = false;
            boolean hasGdtAd1 = false;
            for (ModuleItemEntity item : infoTypes) {
                switch (item.getType()) {
                    case 501:
                        GdtAdEntity gdtAdEntity = JsonUtils.parseObject(item.getData(), GdtAdEntity.class);
                        if (gdtAdEntity != null && !TextUtils.isEmpty(gdtAdEntity.getAndroid_ad_id())
                                && !TextUtils.isEmpty(gdtAdEntity.getAndroid_media_id())) {
                            hasGdtAd1 = true;
                        }
                        break;
                    case 500:
                        QfAdEntity adEntity = JsonUtils.parseObject(item.getData(), QfAdEntity.class);
                        if (adEntity != null && TimeUtil.isInTimeRange(adEntity.getStart_at(), adEntity.getExpire_at())) {
                            if (adEntity.getAttach() != null && adEntity.getAttach().size() > 0 && adEntity.getAttach().get(0) != null) {
                                CommonAttachEntity commonAttachEntity = adEntity.getAttach().get(0);
                                if (!TextUtils.isEmpty(commonAttachEntity.getUrl())) {
                                    hasCloudAd1 = true;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            // The whole list is stored, including entries that failed the checks, once any single
            // entry qualifies.
            if (hasCloudAd1 || hasGdtAd1) {
                String adJson = JSON.toJSONString(infoTypes);
                AppConfig.getInstance().putString("start_ad", adJson);
            } else {
                AppConfig.getInstance().putString("start_ad", "");
            }
        } else {
            AppConfig.getInstance().putString("start_ad", "");
        }
    }

    /**
     * Runs the scan on a new thread so file I/O stays off the main thread; days is compared as a
     * fractional value.
     */
    public final void cleanOldVideos(float days) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(AppConfig.VIDEO_CACHE_DIR);
                if (file.exists()) {
                    long now = System.currentTimeMillis();
                    // Any file whose name contains ".mp4" anywhere is a candidate; other files in
                    // the cache directory are kept.
                    for (File child : file.listFiles()) {
                        String name = child.getName();
                        if (name.contains(".mp4")) {
                            // Age converted from milliseconds to days: a file last modified
                            // 259,200,000 ms ago gives 3.0, which is above 2 and is deleted.
                            float diff = now - child.lastModified();
                            diff = diff / 1000 / 60 / 60 / 24;
                            if (diff > days) {
                                child.delete();
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * The watch-ad button shows only for a non-null ad with start_ad_click_area 1, so the GDT
     * path, which passes null, always hides it. Full-screen ads hide the logo strip and pin the
     * button 150 dp above the bottom; other ads place it 55 dp above the logo strip.
     */
    public final void layoutAdClickArea(boolean fullScreen, QfAdEntity adEntity) {
        if (adEntity != null) {
            if (adEntity.getStart_ad_click_area() == 1) {
                watchAdLayout.setVisibility(View.VISIBLE);
            } else {
                watchAdLayout.setVisibility(View.GONE);
            }
        } else {
            watchAdLayout.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watchAdLayout.getLayoutParams();
        if (fullScreen) {
            logoLayout.setVisibility(View.GONE);
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 150);
            // Rules are removed and added in pairs so switching between modes never leaves ABOVE
            // and ALIGN_PARENT_BOTTOM set together.
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            // The bottom logo strip shows only when the base settings carry a start-ad bottom logo
            // image.
            String img = ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom();
            // 如果有值显示
            if (!StringUtils.isEmpty(img)) {
                logoLayout.setVisibility(View.VISIBLE);
            } else {
                logoLayout.setVisibility(View.GONE);
            }
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 55);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        watchAdLayout.setLayoutParams(layoutParams);
    }

    /**
     * Back is swallowed so the user cannot leave the splash screen mid-flow.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Dismiss listeners are detached before dismissing so closing the dialogs on teardown does not
     * start the consent or second-dialog logic, and timers are cancelled so their onFinish cannot
     * call jumpToMain on a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (privacyDialog != null) {
            privacyDialog.setOnDismissListener(null);
            privacyDialog.dismiss();
        }
        if (adPromptDialog != null) {
            adPromptDialog.setOnDismissListener(null);
            adPromptDialog.dismiss();
        }
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        if (adTimer != null) {
            adTimer.cancel();
            adTimer = null;
        }
        if (watchAdLayout != null) {
            watchAdLayout.stopAnimation();
        }
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            // The player is a shared singleton; it is released only when its current tag is this
            // screen's, leaving another screen's playback alone.
            if (PlayMedia3Util.currentTag.equals("StartActivity")) {
                PlayMedia3Util.INSTANCE.release();
            }
        }
    }

    /**
     * Replaces the stored intent so later calls to jumpToMain read the new data and
     * account_removed extra; any exception here ends the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            if (AppState.useBaseFunctionMode) {
                startActivity(new Intent(mContext, BaseFunctionActivity.class));
                finish();
            } else {
                this.setIntent(intent);
                if (intent != null) {
                    try {
                        isAccountRemoved = getIntent().getBooleanExtra("account_removed", false);
                    } catch (Exception ignored) {
                        isAccountRemoved = false;
                    }
                } else {
                    // For a null intent the skip countdown is restarted from adDurationMs,
                    // cancelling any running one first so only one timer is live.
                    if (skipTimer != null) {
                        skipTimer.cancel();
                        skipTimer = null;
                    }
                    skipTimer = new SkipCountDownTimer(adDurationMs, 1000);
                    skipTimer.start();
                }
            }
        } catch (Exception e) {
            finishActivity();
        }
    }

    public final void applyFontScale() {
        // 如果用户曾经经过设置，以用户为准
        if (!AppConfig.getInstance().getBoolean("isUserEditFont", false)) {
            // A user-chosen size, flagged by "isUserEditFont", wins over the server value. Flags 1
            // to 3 add 0.08 per step (1.08, 1.16, 1.24); 0 and any unknown value fall back to 1.
            int fontFlag = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getFont_size_flag();
            switch (fontFlag) {
                case 0:
                default:
                    FontScaleUtils.setFontScale(1);
                    break;
                case 1:
                    FontScaleUtils.setFontScale(1.08f);
                    break;
                case 2:
                    FontScaleUtils.setFontScale(1.16f);
                    break;
                case 3:
                    FontScaleUtils.setFontScale(1.24f);
                    break;
            }
        }
    }

    /**
     * Parses the cached list and collects eligible own ads; type 501 items fill gdtAdEntity, and
     * type 510 items start an asynchronous cloud-ad load whose callbacks call showAdCandidates
     * themselves.
     */
    public final void showAds(String adEntities) {
        List<ModuleItemEntity> starListEntity;
        if (!TextUtils.isEmpty(adEntities)) {
            starListEntity = JSON.parseArray(adEntities, ModuleItemEntity.class);
        } else {
            starListEntity = null;
        }
        List<QfAdEntity> candidates = new ArrayList<>();
        if (starListEntity != null && !starListEntity.isEmpty()) {
            boolean hasCloudAd = false;
            for (ModuleItemEntity item : starListEntity) {
                switch (item.getType()) {
                    case 501:
                        // The field is overwritten per type 501 item, so the last such item in the
                        // list wins.
                        gdtAdEntity = JsonUtils.parseObject(item.getData(), GdtAdEntity.class);
                        break;
                    case 500:
                        QfAdEntity adEntity = JsonUtils.parseObject(item.getData(), QfAdEntity.class);
                        // Same eligibility as cacheStartAds: inside the time window and a first
                        // attachment with a non-empty URL.
                        if (adEntity != null && TimeUtil.isInTimeRange(adEntity.getStart_at(), adEntity.getExpire_at())) {
                            if (adEntity.getAttach() != null && adEntity.getAttach().size() > 0 && adEntity.getAttach().get(0) != null) {
                                CommonAttachEntity commonAttachEntity = adEntity.getAttach().get(0);
                                if (!TextUtils.isEmpty(commonAttachEntity.getUrl())) {
                                    candidates.add(adEntity);
                                }
                            }
                        }
                        break;
                    case 510:
                        final SmartCloudAdEntity smartAd = JsonUtils.parseObject(item.getData(), SmartCloudAdEntity.class);
                        // Only items with a non-zero position type load; each of update, loadEmpty
                        // and loadFail ends by calling showAdCandidates with the candidates
                        // collected here.
                        if (smartAd != null && smartAd.getPosition_type() != 0) {
                            hasCloudAd = true;
                            CloudAdUtils.INSTANCE.loadAd(smartAd.getPosition_type(), 1, new CloudAdUtils.CloudDataObserver() {
                                @Override
                                public void update(@Nullable AdContentEntity data) {
                                    if (data != null && data.getImg_show_type() != 0) {
                                        cloudAdEntity = CloudAdUtils.INSTANCE.toQfAdEntity(smartAd, data);
                                        if (cloudAdEntity != null) {
                                            cloudAdEntity.setAdContentType(1);
                                        }
                                    }
                                    showAdCandidates(candidates);
                                }

                                @Override
                                public void loadEmpty() {
                                    // An empty cloud result also clears gdtAdEntity, so the GDT
                                    // fallback is skipped and the logo-only path follows if no own
                                    // ad exists.
                                    gdtAdEntity = null;
                                    showAdCandidates(candidates);
                                }

                                @Override
                                public void loadFail() {
                                    showAdCandidates(candidates);
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }
            // When a cloud load was started, display is left to its callback instead of happening
            // here.
            if (hasCloudAd) {
                return;
            }
        } else {
            // No cached list at all: the logo strip is shown and showAdCandidates takes the
            // logo-only path.
            logoLayout.setVisibility(View.VISIBLE);
        }
        showAdCandidates(candidates);
    }

    /**
     * 展示出来候选广告
     */
    public final void showAdCandidates(List<QfAdEntity> candidates) {
        // Priority is a random own ad, then a cloud ad with a non-zero id, then a GDT splash when
        // the open_gdt resource is true, otherwise a one-second logo wait.
        Random r = new Random();
        if (candidates.size() > 0) {
            // Uniform pick: with three candidates nextInt(3) returns 0, 1 or 2.
            adEntity = candidates.get(r.nextInt(candidates.size()));
        }
        if (adEntity != null) {
            adLayout.setVisibility(View.VISIBLE);
            // Own ads draw inside adLayout, so the cloud image view is hidden.
            cloudAdImageView.setVisibility(View.INVISIBLE);
            showAd(adEntity);
        } else {
            if (cloudAdEntity != null && cloudAdEntity.getAd_id() != 0) {
                adLayout.setVisibility(View.INVISIBLE);
                cloudAdImageView.setVisibility(View.VISIBLE);
                showAd(cloudAdEntity);
            } else {
                if (gdtAdEntity != null && DimenUtils.getBoolean(R.bool.open_gdt)) {
                    adLayout.setVisibility(View.VISIBLE);
                    cloudAdImageView.setVisibility(View.INVISIBLE);
                    // This local shadows the field, so the GDT duration never changes the skip
                    // countdown; a timeout of 5 gives 5000 ms and 0 gives 3000 ms.
                    final int adDurationMs;
                    boolean fullScreen = gdtAdEntity.getFull_screen() == 1;
                    layoutAdClickArea(fullScreen, null);
                    if (gdtAdEntity.getTimeout() != 0) {
                        adDurationMs = gdtAdEntity.getTimeout() * 1000;
                    } else {
                        adDurationMs = 3000;
                    }
                    adTagText.setVisibility(View.GONE);
                    // The container is emptied for the splash view and the pass button is handed
                    // to GDTUtils hidden, with its label then driven by onADTick.
                    adLayout.removeAllViews();
                    passButton.setVisibility(View.INVISIBLE);
                    GDTUtils.showSplashAd(this, adLayout, passButton, gdtAdEntity.getAndroid_media_id(), gdtAdEntity.getAndroid_ad_id(), new GDTSplashADListener() {
                        @Override
                        public void onADDismissed() {
                            // Both dismissal and no-ad go through onSplashFinished so the exit
                            // waits for the foreground.
                            onSplashFinished();
                        }

                        @Override
                        public void onNoAD() {
                            onSplashFinished();
                        }

                        @Override
                        public void onADPresent() {

                        }

                        @Override
                        public void onADTick(long l) {
                            // Rounds the remaining time to whole seconds with a floor of 1: 2400
                            // ms shows 2, 300 ms shows 1. The site_id resource picks between two
                            // labels.
                            int duration = Math.max(1, Math.round(l / 1000.0f));
                            if (getResources().getInteger(R.integer.site_id) == 26) {
                                passButton.setText(String.format("关闭 %ds", duration));
                            } else {
                                passButton.setText(String.format("跳过 %ds", duration));
                            }
                        }

                        @Override
                        public void onClick() {
                            // A click is reported through both AdStatUtils calls, keyed by the
                            // Android ad id.
                            AdStatUtils.reportAdClick(mContext, gdtAdEntity.getAd_type(), "1", gdtAdEntity.getAndroid_ad_id());
                            AdStatUtils.reportClick(gdtAdEntity.getAndroid_ad_id(), "1", "");
                        }

                        @Override
                        public void onClose() {

                        }
                    }, adDurationMs);
                } else {
                    // No ad to show: logo visible, no skip button, and a one-second countdown
                    // whose end posts message 1 to leave.
                    logoLayout.setVisibility(View.VISIBLE);
                    adTagText.setVisibility(View.GONE);
                    adDurationMs = 1000;
                    startImageView.setVisibility(View.INVISIBLE);
                    passButton.setVisibility(View.GONE);
                    startSkipCountdown();
                }
            }
        }
    }

    /**
     * Cancels adTimer first so it cannot fire jumpToMain a second time. With no intent data, no
     * host, or host "startapp" it opens MainTabActivity; any other URI is handed to AppNavigator
     * as a route. The activity finishes in every case.
     */
    public final void jumpToMain() {
        if (adTimer != null) {
            adTimer.cancel();
        }
        Intent i;
        if (getIntent() == null || getIntent().getData() == null || getIntent().getData().getHost() == null
                || "startapp".equals(getIntent().getData().getHost())) {
            i = new Intent(this, MainTabActivity.class);
            // A pending push message is moved into the extra and cleared from storage so it is
            // delivered once.
            String pushMsg = AppConfig.getInstance().getString("pushMsg", null);
            if (!TextUtils.isEmpty(pushMsg)) {
                i.putExtra("pushMsg", pushMsg);
                AppConfig.getInstance().putString("pushMsg", null);
            }
            if (isRestartRequested) {
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("restart", true);
                startActivity(i);
            } else {
                // 再次打开广告，或主页已存在的情况下，就不在走初始化流程了
                if (isAgainOpenAd || LoginStateUtil.isActivityExist(MainTabActivity.class)) {
                    // When reopened for an ad with main already present, nothing is started and
                    // finishing reveals the existing main screen; in the other two cases main is
                    // started without NEW_TASK or the account_removed extra.
                    if (!LoginStateUtil.isActivityExist(MainTabActivity.class) || !isAgainOpenAd) {
                        startActivity(i);
                    }
                } else {
                    // Fresh launch: main gets a new-task flag and the account_removed state.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("account_removed", isAccountRemoved);
                    startActivity(i);
                }
            }
        } else {
            AppNavigator.openRoute(mContext, getIntent().getData().toString(), false, null, true);
        }
        finishActivity();
    }

    /**
     * Fire-and-forget request; only a non-empty list replaces the stored share words, and failures
     * leave the old ones.
     */
    public final void fetchShareWords() {
        // 分享文案
        ApiClient.getInstance().getService(HomeService.class)
                .getShareWords()
                .enqueue(new ApiCallback<BaseEntity<List<String>>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<String>> baseEntity, int showErrMsg) {

                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<List<String>>> call, Throwable t, int showErrMsg) {

                    }

                    @Override
                    public void onSuc(BaseEntity<List<String>> baseEntity) {
                        if (baseEntity != null && baseEntity.getData() != null) {
                            if (baseEntity.getData().size() > 0) {
                                AppState.setShareWords(baseEntity.getData());
                            }
                        }
                    }
                });
    }

    public void hideSystemUi() {
        // Sticky immersive mode lets the bars appear briefly on a swipe and hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Caches the window width in AppState once if not yet set; fitImageHeight relies on it. The
     * content view must be set before any findViewById, and applyFontScale runs after the views
     * exist.
     */
    public final void initViews() {
        if (AppState.getWindowWidth() <= 0) {
            AppState.windowWidth = DensityUtil.getWindowWidth(getWindowManager());
        }
        setContentView(R.layout.activity_start);
        passButton = findViewById(R.id.btn_pass);
        voiceCheckBox = findViewById(R.id.cb_voice);
        logoImageView = findViewById(R.id.img_logo);
        startImageView = findViewById(R.id.img_start);
        adTagText = findViewById(R.id.tv_ad_tag);
        videoView = findViewById(R.id.videoView);
        adLayout = findViewById(R.id.fl_layout);
        cloudAdImageView = findViewById(R.id.sdv_cloud_ad);
        watchAdText = findViewById(R.id.tv_watch_ad);
        watchAdLayout = findViewById(R.id.rl_watch_ad);
        watchAdLayout.setAutoRun(true);
        logoLayout = findViewById(R.id.rl_logo);
        applyFontScale();
    }


    /**
     * 判断是否需要显示引导页
     */
    public final boolean shouldShowGuide() {
        // The guide shows only when the old config has at least one guide image and
        // "has_show_guide" is not yet set; an empty image array returns false without checking the
        // flag.
        if (ConfigProvider.getInstance(mContext).getOldConfig().getBase_setting().getApp_guide_img()
                .getStart_guide_normal().length == 0) {
            return false;
        } else {
            return !AppConfig.getInstance().getBoolean("has_show_guide", false);
        }
    }

    /**
     * 处理跳转到主页面或者其他页面
     */
    public final void onSplashFinished() {
        // First call while not resumed only arms the flag; a call while resumed, or the next
        // onResume, performs the jump.
        if (canJump) {
            jumpToMain();
        } else {
            canJump = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("onPause", "removeQfAdapterWithDivider runnable");
        // Clearing the flag makes a GDT finish during the pause wait for onResume.
        canJump = false;
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            if (isVideoPlaying) {
                videoView.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the consent dialog back if it is still pending but no longer showing after
        // returning to the screen.
        if (privacyDialogShown && privacyDialog != null && !privacyDialog.isShowing()) {
            privacyDialog.showDialog();
        }
        // 当用户从后台进入时，需要重新初始化
        if (wasStopped) {
            // 在隐私弹窗的情况下，界面可见，不触发进入后台的逻辑，执行初始化
            if (!privacyDialogShown && BaseSettingUtils.isAgreePrivacy) {
                // Returning from the background reruns the start requests, which route again and
                // start a fresh countdown, since onStop cancelled the timers.
                startInitTasks();
            }
        }
        // 是否可以跳转到新页面
        if (canJump) {
            // onSplashFinished is called before canJump is set so a finish that arrived while
            // paused leads to the jump here.
            this.onSplashFinished();
        }
        canJump = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes the shared player only for a visible video view that is not already playing.
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            if (!isVideoPlaying) {
                PlayMedia3Util.INSTANCE.resume();
            }
        }
    }

    @Override
    public void onStop() {
        // Both timers are cancelled so no countdown ends in the background; the start flow is
        // rerun from onResume instead. The stored push message is also dropped here.
        super.onStop();
        wasStopped = true;
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        if (adTimer != null) {
            adTimer.cancel();
            adTimer = null;
        }
        AppConfig.getInstance().putString("pushMsg", null);
    }


    /**
     * For a positive adMaxLifeMillis, adTimer caps how long the image may take; the Glide listener
     * cancels it on success or failure, and if it fires first the screen jumps to main. Nothing
     * loads once the activity is finishing or destroyed. Transparent placeholder and error
     * drawables let the layout behind show through, and dontTransform keeps the image unscaled by
     * Glide.
     */
    public final void loadAdImage(QfAdEntity adEntity, ImageView adImageView, boolean fitToView, int adMaxLifeMillis) {
        voiceCheckBox.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        if (adMaxLifeMillis > 0) {
            if (adTimer != null) {
                adTimer.cancel();
                adTimer = null;
            }
            adTimer = new AdTimeoutTimer(adMaxLifeMillis, 1000);
            adTimer.start();
        }
        if (!isFinishing()) {
            if (!isDestroyed()) {
                Glide.with(adImageView)
                        .load(Uri.parse(adEntity.getAttach().get(0).getUrl() + ""))
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .error(R.color.transparent)
                        .placeholder(R.color.transparent)
                        .dontTransform()
                        .listener(new AdImageLoadListener(adEntity, adImageView, fitToView))
                        .into(adImageView);
            }
        }
    }

    public final void startSkipCountdown() {
        // Fast repeated taps are ignored; a tap cancels the countdown before leaving so onFinish
        // cannot trigger a second jump.
        passButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (skipTimer != null) {
                    skipTimer.cancel();
                    skipTimer = null;
                }
                skipToMain();
            }
        });
        // Any running countdown is cancelled so only one SkipCountDownTimer is live.
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        skipTimer = new SkipCountDownTimer(adDurationMs, 1000);
        skipTimer.start();
    }

    /**
     * A click stops both timers and reports the ad before leaving; with an account-removed launch
     * it goes to main, otherwise JumpUtils opens the ad's direct target and this screen finishes.
     */
    public final void bindAdClick(View adDetector) {
        adDetector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtil.isFastClick()) {
                    if (!StringUtils.isEmpty(adEntity.getDirect() + "")) {
                        if (skipTimer != null) {
                            skipTimer.cancel();
                            skipTimer = null;
                        }
                        if (adTimer != null) {
                            adTimer.cancel();
                            adTimer = null;
                        }
                        AdStatUtils.reportAdClick(mContext, adEntity.getAd_type(), "1", String.valueOf(adEntity.getAd_id()));
                        AdStatUtils.reportClick(adEntity.getAd_id(), "1", adEntity.getName());
                        if (!isAccountRemoved) {
                            JumpUtils.jump(StartActivity.this, adEntity.getDirect(), null);
                            finish();
                        } else {
                            jumpToMain();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets up the tag, the button, the media and the timers for one ad. The ad's time is used
     * directly as milliseconds, so 5000 gives a five-second countdown and 0 gives 3000. For a
     * "Watch now" tip of 13 characters the button shows the first 12 plus "...".
     */
    public final void showAd(final QfAdEntity adEntity) {
        int skipMs;
        boolean fullScreen = adEntity.getFull_screen() == 1;
        layoutAdClickArea(fullScreen, adEntity);
        if (adEntity.getShow_ad() == 1) {
            adTagText.setVisibility(View.VISIBLE);
        } else {
            adTagText.setVisibility(View.GONE);
        }
        // Cloud ads (content type 1) carry their own tag text; own ads use the fixed label.
        if (adEntity.getAdContentType() == 1) {
            adTagText.setText(adEntity.getTag_text());
        } else {
            adTagText.setText("广告");
        }

        if (adEntity.getTime() != 0) {
            adDurationMs = adEntity.getTime();
        } else {
            adDurationMs = 3 * 1000;
        }
        String text;
        if (StringUtils.isEmpty(adEntity.getButton_tip())) {
            text = "点击立刻观看";
        } else {
            text = adEntity.getButton_tip();
        }
        String buttonTipText;
        if (text.length() > MAX_BUTTON_TIP_LENGTH) {
            buttonTipText = text.substring(0, MAX_BUTTON_TIP_LENGTH) + "...";
        } else {
            buttonTipText = text;
        }
        watchAdText.setText(buttonTipText);
        watchAdLayout.startAnimation();

        // time_skip sets how long media may take to appear before adTimer moves on, not the
        // visible countdown.
        skipMs = adEntity.getTime_skip();
        // 是否显示跳过按钮
        if (adEntity.getShow_pass_type() == 0) {
            passButton.setVisibility(View.VISIBLE);
        } else {
            passButton.setVisibility(View.GONE);
        }
        // Attachment type 2 is played as video through the shared player; other types load as
        // images.
        if (adEntity.getAttach().get(0).getType() == 2) {
            startImageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            voiceCheckBox.setVisibility(View.VISIBLE);
            if (videoView != null && !isVideoPlaying) {
                PlayMedia3Util playMedia3Util = PlayMedia3Util.INSTANCE;
                playMedia3Util.bind(videoView, ExoRenderView.ScaleType.FIT, true);
                // The tag lets onDestroy release the player only when this screen still owns it.
                playMedia3Util.setTag("StartActivity");
                videoView.setRenderListener(new ExoRenderView.RenderListener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        super.onIsPlayingChanged(isPlaying);
                        // Once playback starts the load cap is no longer needed, so adTimer is
                        // cancelled.
                        isVideoPlaying = isPlaying;
                        if (isPlaying) {
                            if (adTimer != null) {
                                adTimer.cancel();
                                adTimer = null;
                            }
                        }
                    }
                });
                playMedia3Util.play(adEntity.getAttach().get(0).getUrl(), true);
                // is_mute 1 mutes the video and leaves the voice box unchecked; a checked box
                // always means sound on.
                videoView.setMute(adEntity.getIs_mute() == 1);
                voiceCheckBox.setChecked(adEntity.getIs_mute() == 0);
                if (skipMs > 0) {
                    if (adTimer != null) {
                        adTimer.cancel();
                        adTimer = null;
                    }
                    adTimer = new AdTimeoutTimer(skipMs, 1000);
                    adTimer.start();
                }
                voiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            videoView.setMute(false);
                        } else {
                            videoView.setMute(true);
                        }
                    }
                });
            }
        } else {
            // Own images go into startImageView at their own size; cloud images fill the width
            // through fitImageHeight and send clicks to CloudAdUtils, on the watch-ad button when
            // click area is 1 and on the image otherwise.
            if (adEntity.getAdContentType() == 0) {
                startImageView.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.VISIBLE);
                cloudAdImageView.setVisibility(View.GONE);
                loadAdImage(adEntity, startImageView, false, skipMs);
            } else {
                startImageView.setVisibility(View.GONE);
                adLayout.setVisibility(View.GONE);
                cloudAdImageView.setVisibility(View.VISIBLE);
                View adDetector = cloudAdImageView;
                if (adEntity.getStart_ad_click_area() == 1) {
                    adDetector = watchAdLayout;
                }
                adDetector.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CloudAdUtils.INSTANCE.clickAd(adEntity.getAd_id(), adEntity.getAd_type(), 1);
                    }
                });
                loadAdImage(adEntity, cloudAdImageView, true, skipMs);
            }
        }
        // Own ads with click area 1 take clicks on the watch-ad button; every other case binds
        // adLayout.
        if (adEntity.getStart_ad_click_area() == 1 && adEntity.getAdContentType() == 0) {
            bindAdClick(watchAdLayout);
        } else {
            bindAdClick(adLayout);
        }
        // The visible countdown starts last, after adDurationMs has been set above.
        startSkipCountdown();
    }

    /**
     * 判断远端皮肤是否比本地皮肤新且有下载地址
     */
    public final boolean isSkinUpdateNeeded(Dispatch dispatch) {
        // A download is needed only when the remote time, parsed as a long, is greater than the
        // stored "skin_time" (default 0) and a URL is present: remote 200 against stored 150
        // downloads, while equal values do not.
        String timeStamp = dispatch.getTime();
        if (!TextUtils.isEmpty(timeStamp)) {
            long remoteUpdateTime = Long.parseLong(timeStamp);
            long storedUpdateTime = AppConfig.getInstance().getLong("skin_time", 0L);
            LogUtil.d("remoteSkinTime--->" + remoteUpdateTime + "  localSkinTime--->" + storedUpdateTime);
            // 需要下载皮肤
            if (remoteUpdateTime > storedUpdateTime) {
                String apkUrl = dispatch.getUrl();
                LogUtil.d("apkUrl--->" + apkUrl);
                if (!TextUtils.isEmpty(apkUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * On success the new time is stored so the same skin is not fetched again, and the skin is
     * applied; errors while applying are swallowed so routing continues. On failure the partial
     * package is deleted. Both outcomes dismiss the loading dialog and call routeNext.
     */
    public final void downloadSkinAndRoute(Dispatch dispatch, String adEntities) {
        String apkUrl = dispatch.getUrl();
        LoadingDialogUtils.show(6);
        FileUtils.download(mContext, false, apkUrl, 0, SkinApkManager.getApkPath(mContext),
                new DownloadCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        LoadingDialogUtils.dismiss();
                        try {
                            long time = Long.parseLong(dispatch.getTime());
                            AppConfig.getInstance().putLong("skin_time", time);
                            ResourcesHelper.loadResource(mContext);
                        } catch (Exception ignore) {
                        }
                        routeNext(adEntities);
                    }

                    @Override
                    public void onError(Request request, Exception e, int state) {
                        LoadingDialogUtils.dismiss();
                        SkinApkManager.deleteApk(mContext);
                        routeNext(adEntities);
                    }
                });
    }

    /**
     * The guide flag is written before the guide starts, so the guide appears once; otherwise a
     * restart request goes straight to main and everything else goes to showAds.
     */
    public final void routeNext(String adEntity) {
        if (shouldShowGuide()) {
            AppConfig.getInstance().putBoolean("has_show_guide", true);
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finishActivity();
        } else {
            if (isRestartRequested) {
                jumpToMain();
            } else {
                showAds(adEntity);
            }
        }
    }

    /**
     * Keeps the activity behind a weak reference and adds no message handling of its own.
     */
    public class ActivityHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Acts after the normal dispatch: message 1 cancels the countdown and leaves for main; other
     * messages are ignored.
     */
    public class SkipHandler extends ActivityHandler {

        public SkipHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    if (skipTimer != null) {
                        skipTimer.cancel();
                        skipTimer = null;
                    }
                    jumpToMain();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Drives the pass button label; its end posts message 1 to handler instead of jumping
     * directly.
     */
    public class SkipCountDownTimer extends com.pelmevex.app130937.wedgit.AdCountDownTimer {

        /**
         * 构造CountDownTimer对象
         *
         * @param millisInFuture 倒计时时长
         * @param countDownInterval 间隔时间
         */
        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Rounds remaining time up to whole seconds: 2300 ms shows 3 and 3000 ms shows 3.
                // The site_id resource picks between two label forms.
                int second = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000);
                if (getResources().getInteger(R.integer.site_id) == 26) {
                    passButton.setText("关闭" + second + "s");
                } else {
                    passButton.setText("跳过 " + second + "s");
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onFinish() {
            if (getResources().getInteger(R.integer.site_id) == 26) {
                passButton.setText("关闭");
            } else {
                passButton.setText("跳过");
            }
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Caps how long ad media may take to appear; its duration comes from time_skip, and finishing
     * jumps to main. Load or playback start cancels it first.
     */
    public class AdTimeoutTimer extends com.pelmevex.app130937.wedgit.AdCountDownTimer {
        /**
         * 构造CountDownTimer对象
         *
         * @param millisInFuture 倒计时时长
         * @param countDownInterval 间隔时间
         */
        public AdTimeoutTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            jumpToMain();
        }
    }

    /**
     * Both outcomes cancel adTimer since the image has resolved either way; returning false lets
     * Glide go on to set the image or the error drawable.
     */
    public class AdImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {
        public boolean fitToView;
        public QfAdEntity adEntity;
        public ImageView targetView;

        public AdImageLoadListener(QfAdEntity adEntity, ImageView targetView, boolean fitToView) {
            this.adEntity = adEntity;
            this.fitToView = fitToView;
            this.targetView = targetView;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (adTimer != null) {
                adTimer.cancel();
                adTimer = null;
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (adTimer != null) {
                adTimer.cancel();
                adTimer = null;
            }
            // The pass button is shown only after the image is ready, and only when show_pass_type
            // is 0.
            if (adEntity.getShow_pass_type() == 0) {
                passButton.setVisibility(View.VISIBLE);
            } else {
                passButton.setVisibility(View.GONE);
            }
            if (fitToView) {
                fitImageHeight(targetView, resource);
            }
            return false;
        }
    }

    /**
     * Keeps the image's aspect ratio at full window width: a 1080 x 1920 image on a 720-pixel-wide
     * window gets height 1920 / 1080 x 720 = 1280. The float result is truncated to an int.
     */
    public final void fitImageHeight(ImageView targetView, Drawable resource) {
        if (resource != null) {
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = (int) ((float) resource.getIntrinsicHeight() / resource.getIntrinsicWidth() * AppState.windowWidth);
            targetView.setLayoutParams(params);
        }
    }
}
