/*
 * Builds and launches Android intents for the app's screens and for outside apps: web pages, chat,
 * channels, forum and post details, login and registration, publishing, stores and local media
 * files. The build* methods return an Intent for the caller to start, while the open* and start*
 * methods start it themselves; URL-driven pages go through openWebPage, which hands the URL to
 * AppNavigator.createIntentForUrl. Several entry points check shared state first (login state from
 * UserSession, loaded base settings from BaseSettingUtils, or whether MainTabActivity is in the
 * tracked activity stack) and show a toast or route to login when the check fails. Builders that
 * create intents from LoginStateUtil.getContext() add FLAG_ACTIVITY_NEW_TASK so that a
 * non-activity context can start them.
 */
package com.pelmevex.app130937.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;

import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.ActivityLauncher;
import com.pelmevex.app130937.activity.ChannelActivity;
import com.pelmevex.app130937.activity.Chat.ChatActivity;
import com.pelmevex.app130937.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app130937.activity.Forum.Forum_AllActivity;
import com.pelmevex.app130937.activity.Forum.SystemPostActivity;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.My.SelectContactsActivity;
import com.pelmevex.app130937.activity.Pai.PaiDetailActivity;
import com.pelmevex.app130937.activity.Pai.PaiPublishActivity;
import com.pelmevex.app130937.activity.login.OneClickRegisterActivity;
import com.pelmevex.app130937.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app130937.activity.login.RegistUserInfoActivity;
import com.pelmevex.app130937.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.LoginModeHelper;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.DimenUtils;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.PermissionPageUtil;
import com.wangjing.utilslibrary.StringUtils;

import account.UserSession;
import dialog.ProgressDialogFactory;
import network.ApiClient;

import java.io.Serializable;
import java.util.List;

public class AppIntentHelper {

    /**
     * Opens the clear-wallet notice page with show_clear_wallet_notice set. When base settings are
     * not loaded yet, it first requests them behind a spinner, then opens the page on success or
     * shows a load-failure toast.
     */
    public static void openWalletNotice(Context context) {
        com.wangjing.utilslibrary.LogUtil.log("timeout----->" + ApiClient.getInstance().getOkHttpClient().callTimeoutMillis());
        // When settings are already loaded the URL can be read at once, so no request or dialog is
        // needed.
        if (BaseSettingUtils.getInstance().isSettingLoaded()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_clear_wallet_notice", true);
            AppIntentHelper.openWebPage(context, BaseSettingUtils.getInstance().getClearWalletNoticeUrl(), bundle);
        } else {
            ProgressDialog progressDialog = ProgressDialogFactory.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("数据加载中...");
            progressDialog.show();
            BaseSettingUtils.getInstance().requestBaseSetting(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(final boolean isSuccess) {
                    if (isSuccess) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show_clear_wallet_notice", true);
                        AppIntentHelper.openWebPage(context, BaseSettingUtils.getInstance().getClearWalletNoticeUrl(), bundle);
                    } else {
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    // The spinner is dismissed in both outcomes, after the page has been opened or
                    // the toast shown.
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * With URI_INTENT_SCHEME the string is read in the intent: URI format, so action, category and
     * extras encoded in it are restored.
     */
    public static Intent buildBrowsableIntent(String intentUri) {
        return parseBrowsableIntentUri(intentUri, Intent.URI_INTENT_SCHEME);
    }

    /**
     * Returns null for null or empty input, and also when Intent.parseUri throws on a malformed
     * string, because the exception is caught and the variable keeps its initial null.
     */
    public static Intent parseBrowsableIntentUri(String intentUri, int flags) {
        if (TextUtils.isEmpty(intentUri)) {
            return null;
        }

        Intent browsableIntent = null;
        try {
            browsableIntent = Intent.parseUri(intentUri, flags);
            // The BROWSABLE category restricts resolution to activities that declare they may be
            // opened from a link.
            browsableIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clear the explicit component and selector so the parsed intent
            // cannot target an arbitrary component.
            browsableIntent.setComponent(null);
            browsableIntent.setSelector(null);
        } catch (Exception e) {
        }

        return browsableIntent;
    }

    /**
     * The caller's tag and cursor index go to the contact picker as extras. The
     * slide-in-from-bottom animation is applied to the current activity of LoginStateUtil's stack,
     * and only when a top activity exists.
     */
    public static void startSelectContacts(Context context, String tag,int index) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("cursor_index", index);
        context.startActivity(intent);
        if (LoginStateUtil.getTopActivity() != null)
            LoginStateUtil.activityStack.currentActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    public static Intent buildGetContentIntent(String mimeType) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType(mimeType);
        intent.addCategory("android.intent.category.OPENABLE");
        return intent;
    }

    /**
     * Shows a non-cancelable two-button dialog with the given reason. The positive button opens
     * the system permission page through PermissionPageUtil, and both buttons dismiss the dialog.
     * A null or finishing activity returns early, so no dialog is attached to an activity that is
     * going away.
     */
    public static void showGoToSettingsDialog(final Activity activity, String goToSettingsForWhat) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.setCancelable(false);
        dialog.showInfo(goToSettingsForWhat,
                "去设置", "取消");
        dialog.positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PermissionPageUtil pageUtil = new PermissionPageUtil(activity);
                pageUtil.jumpPermissionPage();
                dialog.dismiss();
            }
        });
        dialog.negativeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * For URLs without "gominiprogram", the URL's intent from AppNavigator is started through
     * startIntentWithMainTab so the main tab sits beneath it. For mini-program URLs it first makes
     * sure the main tab is showing.
     */
    public static void openMiniProgram(final Activity activity, final String url, final Bundle bundle) {
        if (url.contains("gominiprogram")) {
            AppIntentHelper.startIntentWithMainTab(activity, null);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    Intent intent = AppNavigator.createIntentForUrl(activity, url, bundle);
                }
            }, 500);
        } else {
            AppIntentHelper.startIntentWithMainTab(activity, AppNavigator.createIntentForUrl(activity, url, bundle));
        }
    }

    /**
     * Starts the intent directly when MainTabActivity is already alive. Otherwise it builds a new
     * task whose back stack includes the intent's declared parent activities, so back navigation
     * stays inside the app. A null intent with no main tab launches MainTabActivity alone; a null
     * intent with a main tab present does nothing.
     */
    public static void startIntentWithMainTab(Context context, Intent intent) {
        if (LoginStateUtil.isActivityExist(MainTabActivity.class)) {
            if (intent != null) {
                context.startActivity(intent);
            }
        } else {
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                // Add all of this intent's parent activity IDs to the stack
                stackBuilder.addNextIntentWithParentStack(intent);
                stackBuilder.startActivities();
            } else {
                Intent main = new Intent(context, MainTabActivity.class);
                main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(main);
            }
        }
    }

    /**
     * Launches all intents as one back stack, with the first at the bottom and the last on top. A
     * null or empty array does nothing.
     */
    public static void startIntentsWithBackStack(Context context, Intent[] intents) {
        if (intents != null && intents.length > 0) {
            final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

            for (Intent intent : intents) {
                // This is the caller's own Intent object, so FLAG_ACTIVITY_NEW_TASK is added to
                // the array's intents themselves.
                Intent newIntent = intent;
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                stackBuilder.addNextIntent(newIntent);
            }
            stackBuilder.startActivities();
        }
    }

    public static void openImageFile(Context context, String fileName) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse("file://" + fileName), "image/*");
        // 验证是否有可以打开的应用
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static void openVideoFile(Context context, String fileName) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse("file://" + fileName), "video/*");
        // 验证是否有可以打开的应用
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Prepends the app_name_pinyin string resource to the given short name.
     */
    public static String prefixWithAppPinyin(String shortPinyin) {
        return DimenUtils.getString(R.string.app_name_pinyin) + shortPinyin;
    }

    /**
     * The channel id is put as a String extra "cid"; concatenating with "" turns a null id into
     * "null". Extras from extraBundle are merged afterwards, so a "cid" key in the bundle replaces
     * it.
     */
    public static Intent buildChannelIntent(Context context, String channelId, Bundle extraBundle) {
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("cid", "" + channelId);
        if (extraBundle != null) {
            intent.putExtras(extraBundle);
        }
        return intent;
    }

    public static Intent buildForumAllIntent(String pagettitle) {
        Intent intent = new Intent(LoginStateUtil.getContext(), Forum_AllActivity.class);
        intent.putExtra("pagettitle", pagettitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * scenario is written only when shouldSetScenario is true, so the receiver can tell an unset
     * value from a set one. The other String extras go through "" + value and become "null" when
     * null; toComment is passed as is.
     */
    public static Intent buildPaiDetailIntent(
            String id, String replyId, String scenario, boolean shouldSetScenario,
            String pageTitle, String toComment) {
        Intent intent = new Intent(LoginStateUtil.getContext(), PaiDetailActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("reply_id", "" + replyId);
        if (shouldSetScenario) {
            intent.putExtra("scenario", "" + scenario);
        }
        intent.putExtra("pagettitle", "" + pageTitle);
        intent.putExtra("toComment", toComment);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 读取分享内容，VIEW 链接中的 content 参数优先
     */
    public static String getShareContent(Activity activity) {
        String content = activity.getIntent().getStringExtra("content");
        // The VIEW link's content parameter wins only when it is non-empty. For example, ?content=
        // keeps the value from the "content" extra.
        if (Intent.ACTION_VIEW.equals(activity.getIntent().getAction()) && activity.getIntent().getData() != null) {
            String queryContent = activity.getIntent().getData().getQueryParameter("content");
            if (!TextUtils.isEmpty(queryContent)) {
                content = queryContent;
            }
        }
        com.wangjing.utilslibrary.LogUtil.log("devuser: content-->" + content);
        return content;
    }

    /**
     * Returns the decoded content query value, or null when it is absent; data itself must not be
     * null.
     */
    public static String getContentParam(Uri data) {
        return data.getQueryParameter("content");
    }

    /**
     * toComment becomes a boolean extra that is true only for the exact string "1"; null or any
     * other value gives false.
     */
    public static Intent buildSystemPostIntent(String tid, String replyId, String toComment) {
        Intent intent = new Intent(LoginStateUtil.getContext(), SystemPostActivity.class);
        intent.putExtra("tid", "" + tid);
        intent.putExtra("reply_id", "" + replyId);
        intent.putExtra("toComment", "1".equals(toComment));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Returns null for an empty URL, so callers have to check the result. Bundle extras are merged
     * after "url" and can replace it.
     */
    public static Intent buildWebviewIntent(Context context, String url, Bundle extraBundle) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", "" + url);
        if (extraBundle != null) {
            intent.putExtras(extraBundle);
        }
        return intent;
    }

    /**
     * Copies a deep link's model, type, url, animate and isHome query parameters into a
     * SystemWebviewActivity intent. animate and isHome default to false when absent.
     */
    public static Intent buildWebviewIntentFromUri(Uri data) {
        String model = data.getQueryParameter("model");
        String type = data.getQueryParameter("type");
        boolean animate = data.getBooleanQueryParameter("animate", false);
        boolean isHome = data.getBooleanQueryParameter("isHome", false);
        String urlContent = data.getQueryParameter("url");
        String value = data.getQueryParameter("url_base64");
        // When url is missing or empty, the address comes from the url_base64 parameter instead.
        // It is Base64-decoded and turned into a String with the platform default charset.
        if (TextUtils.isEmpty(urlContent)) {
            byte[] decoded = codec.Base64Util.decode(value);
            urlContent = new String(decoded);

        }

        Intent intent = new Intent(LoginStateUtil.getContext(), SystemWebviewActivity.class);
        intent.putExtra("model", "" + model);
        intent.putExtra("type", type);
        intent.putExtra("url", "" + urlContent);
        intent.putExtra("animate", animate);
        intent.putExtra("isHome", isHome);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Starts login from the application context, which is why NEW_TASK is added.
     */
    public static void openLoginActivity() {
        Intent intent = new Intent(LoginStateUtil.getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LoginStateUtil.getContext().startActivity(intent);
    }

    public static void noOp() {
    }

    /**
     * 进入单聊
     */
    public static void openChat(Context context, int uid, String nickname, String headimagename) {
        // The user id is sent as a String extra, unlike the int extra used for red packets.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("uid", "" + uid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headimagename", headimagename);
        context.startActivity(intent);
    }

    /**
     * webview_from_mianze_notice is the same flag that openPrivacyPolicy, openServiceProvision and
     * openThirdPartySdkInstruction set for their legal pages.
     */
    public static void openDisclaimer(Context context) {
        //免责申明
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        openWebPage(context, "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", bundle);
    }

    public static void openLogin(Context context) {
        ActivityLauncher.start(context, LoginActivity.class);
    }

    public static void openPrivacyPolicy(Context context) {
        //隐私政策
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        openWebPage(context, context.getString(R.string.privacy_policy), bundle);
    }

    public static void openPaiPublish(Activity activity) {
        openPaiPublishPage(activity, null);
    }

    /**
     * Logged-out users are sent to LoginActivity. Logged-in users must pass the bound-phone check
     * and need no face authentication; then the picture selector opens for up to 9 items without
     * the camera, and the chosen files go to PaiPublishActivity.
     */
    public static void openPaiPublishPage(final Activity activity, Bundle bundle) {
        /**
         * 判断是否已经登录
         */
        if (UserSession.getInstance().isLogin()) {
            if (!BindPhoneUtils.checkBindPhone(activity, 2)) {
                return;
            }
            if (activity != null) {
                /**
                 * 是否需要人脸识别
                 */
                if (FaceAuthLimitUtil.INSTANCE.needFaceAuth(2)) {
                    return;
                }
                PictureSelector.create().selectType(-1).maxSelectNum(9).showCamera(false).forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<FileEntity> images) {
                        Intent intent = new Intent(activity, PaiPublishActivity.class);
                        // The cast to Serializable throws ClassCastException if the list the
                        // selector returns is not serializable.
                        intent.putExtra("BEFORESELECTLIST", (Serializable) images);
                        activity.startActivity(intent);
                    }
                });
            }
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    public static void openServiceProvision(Context context) {
        //服务条款
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        // The terms URL comes from the skin configuration's copywriting settings, not from a
        // string resource.
        openWebPage(context, ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getService_provision_content(), bundle);
    }

    /**
     * After a one-second delay on a Handler tied to the calling thread's looper, asks on the
     * current top activity whether to leave for the named app. Allowing opens url with
     * ACTION_VIEW. Any exception from starting it, such as no app handling that scheme, is
     * reported as a not-installed toast.
     */
    public static void showLeaveAppDialog(final String appName, final String url) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                final Custom2btnDialog dialog = new Custom2btnDialog(LoginStateUtil.getTopActivity());
                dialog.showInfo("即将离开" + DimenUtils.getString(R.string.app_name) + "，前往\"" + appName + "\"",
                        "允许", "取消");
                dialog.positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            LoginStateUtil.getTopActivity().startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(LoginStateUtil.getTopActivity(), appName + "app未安装", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }, 1000);
    }
   
    public static void openThirdPartySdkInstruction(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        // The page address is the API host from HostManager plus a fixed path.
        openWebPage(context, HostManager.HOST + "wap/download/third-party-sdk-instruction", bundle);
    }

    public static void openWebUrl(Context context, String url) {
        openWebPage(context, url, null);
    }

    /**
     * Empty URLs are ignored, AppNavigator.createIntentForUrl chooses the target screen, and a
     * null result is dropped silently. NEW_TASK lets an application or service context start it.
     */
    public static void openWebPage(Context context, String url, Bundle bundle) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = AppNavigator.createIntentForUrl(context, url, bundle);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Returns true once the store details page for this package has been started. Returns false
     * when startActivity throws, for example when no app handles market: links.
     */
    public static Boolean openMarketListing(Context context) {
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 打开红包详情页
     */
    public static void openRedPacketDetail(Context mContext, int redPacketId) {
        Intent intent = new Intent(mContext, RedPacketDetailsActivity.class);
        intent.putExtra("pid", redPacketId);
        mContext.startActivity(intent);
    }

    public static void openRegistration(Context mContext) {
        // Register modes 1 and 2 go to phone-based registration, using one-click registration when
        // LoginModeHelper allows it. Any other mode opens the user-info form with canStPrivacy
        // set.
        if (BaseSettingUtils.getInstance().getRegisterMode() == 1 || BaseSettingUtils.getInstance().getRegisterMode() == 2) {
            if (LoginModeHelper.canOneClickLogin(mContext)) {
                /**
                 * 判断是否可以一键号码登录
                 */
                ActivityLauncher.start(mContext, OneClickRegisterActivity.class);
            } else {
                ActivityLauncher.start(mContext, RegistIdentifyPhoneActivity.class);
            }
        } else {
            mContext.startActivity(new Intent(mContext, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    /**
     * Logged-in users go to the recent-chat list carrying the share entity, unless chat status is
     * 1, in which case the configured tip is toasted instead; "" + tip keeps a null tip from
     * reaching the toast. Logged-out users go to login.
     */
    public static void openRecentChat(Context mContext, ShareEntity entity) {
        /**
         * 判断是否已经登录
         */
        if (UserSession.getInstance().isLogin()) {
            if (BaseSettingUtils.getInstance().getChatStatus() == 1) {
                Toast.makeText(mContext, "" + BaseSettingUtils.getInstance().getChatStatusTip(), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(mContext, ChatRecentlyActivity.class);
                intent.putExtra("entity", entity);
                mContext.startActivity(intent);
            }
        } else {
            ActivityLauncher.start(mContext, LoginActivity.class);
        }
    }
}
