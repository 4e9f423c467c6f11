/*
 * Central launcher for screens. Most link helpers funnel into openRoute, which checks login, asks
 * Router for an intent and starts it. It returns 0 when a screen was started, 1 when the login
 * screen was shown instead, and 2 when no intent could be built. The numeric-type helpers map a
 * content type code to a fixed activity and its extras. openPublishForum picks a post editor from
 * the base settings, and openPublishChecked loads those settings first when needed. The class also
 * keeps a cached channel name, a persisted random user id and a few string and hash helpers.
 */
package com.pelmevex.app130937.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.ActivityLauncher;
import com.pelmevex.app130937.activity.Chat.ChatActivity;
import com.pelmevex.app130937.activity.Forum.ForumPlateActivity;
import com.pelmevex.app130937.activity.Forum.ForumPublishActivity;
import com.pelmevex.app130937.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app130937.activity.Forum.Forum_AllActivity;
import com.pelmevex.app130937.activity.Forum.HomeHotActivity;
import com.pelmevex.app130937.activity.Forum.SelectTypeActivity;
import com.pelmevex.app130937.activity.Forum.SystemPostActivity;
import com.pelmevex.app130937.activity.HomeSpecialTopicActivity;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.My.PersonHomeActivity;
import com.pelmevex.app130937.activity.My.myFriends.MyFriendActivity;
import com.pelmevex.app130937.activity.NewFriendMeetActivity;
import com.pelmevex.app130937.activity.Pai.PaiDetailActivity;
import com.pelmevex.app130937.activity.Pai.PaiFriendActivity;
import com.pelmevex.app130937.activity.Pai.PaiTagActivity;
import com.pelmevex.app130937.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app130937.newforum.activity.NewForumPublishActivity;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.wangjing.utilslibrary.BrowserUtils;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.StringUtils;
import channel.ChannelReader;
import com.cyrofen.base.util.DeviceIdUtils;
import crypto.HashUtils;
import dialog.ProgressDialogFactory;
import router.Router;
import account.UserSession;
import storage.PrefStore;

import java.util.Random;

public class AppNavigator {

    public static float sScale = -1;
    /**
     * Cache for getChannel; while it is empty the lookup runs again on the next call.
     */
    public static String sChannelName = "";

    /**
     * 跳转发贴界面
     *
     */
    public static void openPublish(Context context) {
        openPublishForum(context,0);
    }

    /**
     * The base settings decide the screen. Select mode 1 opens the publish chooser with sid.
     * Otherwise, select type 0 goes straight to an editor for the default forum id, chosen by
     * editor version: 0 is the old editor, 1 is the new editor that also receives sid, and any
     * other version gets the other new editor. Any other select type opens the type picker.
     * Settings should be loaded before calling, which openPublishChecked ensures.
     */
    public static void openPublishForum(Context context,int sid) {
        if (BaseSettingUtils.getInstance().getPublishSelectMode() == 1) {
            Intent intent = new Intent(context, ForumPublishSelectActivity.class);
            intent.putExtra("sid", sid);
            context.startActivity(intent);
        } else if (BaseSettingUtils.getInstance().getPublishSelectType() == 0) {
            // The default forum id is kept as text and must be numeric, or Integer.valueOf throws
            // NumberFormatException.
            int fid = Integer.valueOf(BaseSettingUtils.getInstance().getDefaultPublishFid());
            if (BaseSettingUtils.getInstance().getPublishEditorVersion() == 0) {
                // Only the version-0 editor path checks the face-auth limit; when limited it
                // returns without opening anything.
                if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                    return;
                }
                Intent intent = new Intent(context, ForumPublishActivity.class);
                intent.putExtra("fid", fid);
                context.startActivity(intent);
            } else if (BaseSettingUtils.getInstance().getPublishEditorVersion() == 1) {
                NewForumPublish2Activity.navToActivityWithFid(context,fid,"",sid);
            } else {
                NewForumPublishActivity.navToActivityWithFid(context, fid);
            }
        } else {
            ActivityLauncher.start(context, SelectTypeActivity.class);
        }
    }

    /**
     * Return codes: 0 means an intent was started; 1 means login was required while logged out, so
     * the login screen opened; 2 means Router built no intent and nothing happened. Example:
     * openUrl(ctx, route, 1) while logged out returns 1 without ever consulting Router.
     */
    public static int openRoute(Context context, String route, boolean loginrequired, Bundle bundle, boolean skipWelcome) {
        if (loginrequired) {
            if (!UserSession.getInstance().isLoggedIn()) {
                ActivityLauncher.start(context, LoginActivity.class);
                return 1;
            }
        }
        Intent intent = Router.INSTANCE.buildIntent(context, route, bundle);
        if (intent != null) {
            if (skipWelcome) {
                // Extra for the target screen, added only when skipWelcome is true.
                intent.putExtra("isGoToMain", true);
            }

            context.startActivity(intent);

            // The slide-up animation is opt-in per link. A route whose animate query parameter is
            // present and not "false" or "0" makes the top activity override its transition right
            // after the start. Parse errors are swallowed because the activity has already been
            // started.
            if (!TextUtils.isEmpty(route)) {
                try {
                    Uri uri = Uri.parse(route);
                    if (uri.getBooleanQueryParameter("animate", false)) {
                        LoginStateUtil.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                    }
                } catch (Exception e) {
                }
            }
            return 0;
        }
        return 2;
    }

    public static Intent getRouteIntent(Context context, String route, Bundle bundle) {
        return Router.INSTANCE.buildIntent(context, route, bundle);
    }

    public static int openUrlWithLogin(Context context, String urlString, boolean loginrequired) {
        return openRoute(context, urlString, loginrequired, null, false);
    }

    /** The intent of a link (QfRouter's onGetIntent, a background notice's link). */
    public static Intent getIntent(Context context, String turnPath, Bundle bundle) {
        return getRouteIntent(context, turnPath, bundle);
    }

    /** The intent of a link or web address, for the callers that start it themselves. */
    public static Intent createIntentForUrl(Context context, String url, Bundle bundle) {
        return getRouteIntent(context, url, bundle);
    }

    /** QfRouter's jump: loginCode 1 asks for a login first, as openUrl's flag. */
    public static void jump(Context context, String turnPath, int loginCode, int direction) {
        openUrl(context, turnPath, loginCode);
    }

    /** QfRouter's jump with a login flag that may be null (no login needed); openRoute's codes. */
    public static int openUrlWithLoginCode(Context context, String turnPath, Boolean showLoginCode) {
        return openUrlWithLogin(context, turnPath, Boolean.TRUE.equals(showLoginCode));
    }

    /** Opens a link handed in from outside (a WeChat mini program's extInfo). */
    public static int navigate(Context context, String url, boolean loginrequired) {
        return openUrlWithLogin(context, url, loginrequired);
    }

    /** QfRouter's open-by-type: the types of openByTarget, fid as the id and title as the name. */
    public static void toTypeIntent(Context context, int type, String url, String title, String subforum, int fid, String titlepic) {
        openByTarget(context, type, "" + fid, title, url, 0, null);
    }

    /** The login tracker SDK's upload flag: 1 once the user agreed to the privacy terms, as the other SDKs are told. */
    public static int getUploadFlag() {
        return BaseSettingUtils.isAgreePrivacy ? 1 : 0;
    }

    /**
     * Only flag 1 requires login; any other value, such as 0 or 2, opens the route without a
     * check.
     */
    public static int openUrl(Context context, String urlString, int flag) {
        return openRoute(context, urlString, flag == 1, null, false);
    }

    /**
     * An empty link falls back to the post id. A non-zero tid opens the post screen and returns 0,
     * while tid 0 returns 2, the same code openRoute uses when nothing can open. A non-empty link
     * is handled entirely by openRoute and its codes.
     */
    public static int openPostUrl(Context context, String urlString, int flag, int tid) {
        int result = 0;
        if (StringUtils.isEmpty(urlString)) {
            if (tid != 0) {
                Intent intent = new Intent(context, SystemPostActivity.class);
                intent.putExtra("tid", "" + tid);
                context.startActivity(intent);
            } else {
                result = 2;
            }
        } else {
            result = openRoute(context, urlString, flag == 1, null, false);
        }
        return result;
    }

    /**
     * Codes 1 and 2 use openId, while codes 4 and 5 use openUid; code 3 and any unknown code start
     * nothing. Ids are sent as strings, e.g. openId 15 becomes "15".
     */
    public static void openByType(Context context, int openType, int openId, int openUid, String openNickName, String openHeadImgUrl) {
        Intent intent = null;
        switch (openType) {
            case 1: // 贴子tid
                intent = new Intent(context, SystemPostActivity.class);
                intent.putExtra("tid", "" + openId);
                break;
            case 2: // 派
                intent = new Intent(context, PaiDetailActivity.class);
                intent.putExtra("id", "" + openId);
                break;
            case 4: // 用户id
                intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", "" + openUid);
                break;
            case 5: // 聊天
                intent = new Intent(context, ChatActivity.class);
                intent.putExtra("chatType", 1);
                intent.putExtra("uid", "" + openUid);
                intent.putExtra("nickname", openNickName);
                intent.putExtra("headimagename", openHeadImgUrl);
                break;
            default:
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Maps a target type to a screen. 1 is a post, 2 is PaiTagActivity with id and name, 3 is an
     * in-app web page titled by name, and 4 is a forum plate or the web link. 5 is
     * PaiDetailActivity by id, 6 is the external browser, 7 is the hot list, and 17, 18, 19 and 22
     * are fixed screens; any other type does nothing. Types 3 and 6 open directly and leave intent
     * null, so only the activity cases reach the final start.
     */
    public static void openByTarget(Context context, int type, String id, String name, String url, int flag, String urlStr) {
        Intent intent = null;
        switch (type) {
            case 1: // 贴子
                intent = new Intent(context, SystemPostActivity.class);
                intent.putExtra("tid", "" + id);
                break;
            case 2: // 派
                intent = new Intent(context, PaiTagActivity.class);
                intent.putExtra("tag_id", "" + id);
                intent.putExtra("tag_name", "" + name);
                break;
            case 3: // web
                Bundle bundle = new Bundle();
                bundle.putString("title", "" + name);
                AppIntentHelper.openWebPage(context, url, bundle);
                break;
            case 4:
                // Type 4 prefers urlStr: when tryOpenWebUrl opens it, the switch stops with intent
                // still null, so the forum plate never starts.
                if (tryOpenWebUrl(context, flag, urlStr)) {
                    break;
                }
                intent = new Intent(context, ForumPlateActivity.class);
                intent.putExtra("fid", "" + id);
                intent.putExtra("FNAME", "" + name);
                break;
            case 5:
                intent = new Intent(context, PaiDetailActivity.class);
                intent.putExtra("id", "" + id);
                break;
            case 6: // 浏览器外跳转
                BrowserUtils.open(context, "" + url);
                break;
            case 7:
                intent = new Intent(context, HomeHotActivity.class);
                break;
            case 17: // 派友圈
                intent = new Intent(context, PaiFriendActivity.class);
                break;
            case 18: // 约友
                intent = new Intent(context, NewFriendMeetActivity.class);
                break;
            case 22: // 专题
                intent = new Intent(context, HomeSpecialTopicActivity.class);
                Bundle bs = new Bundle();
                // The id must be numeric text here; a value such as "abc" throws
                // NumberFormatException before anything starts.
                bs.putInt("sid", Integer.parseInt(id));
                intent.putExtras(bs);
                break;
            case 19:
                intent = new Intent(context, Forum_AllActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Returns true only when flag is 1, urlStr is non-empty and opening the page did not throw.
     * Any exception is swallowed and reported as false, so the caller can fall back to its own
     * screen.
     */
    public static boolean tryOpenWebUrl(Context context, int flag, String urlStr) {
        try {
            if (flag == 1 && !StringUtils.isEmpty(urlStr)) {
                AppIntentHelper.openWebPage(context, urlStr, null);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static void openWebUrl(Context context, String url) {
        AppIntentHelper.openWebPage(context, url, null);
    }

    public static void openFansList(Context context) {
        context.startActivity(createFansIntent(context));
    }

    public static Intent createFansIntent(Context context) {
        Intent fansintent = new Intent(context, MyFriendActivity.class);
        fansintent.putExtra("toFans", true);
        return fansintent;
    }

    /**
     * Checks run in order. Logged-out users go to login, and logged-in users must pass the
     * phone-binding check, which returns false to stop here. Then the publish flow opens at once
     * if base settings are loaded, or after they arrive.
     */
    public static void openPublishChecked(final Context context, final int sid) {
        if (UserSession.getInstance().isLoggedIn()) {
            if (!BindPhoneUtils.checkBindPhone(context, 1)) {
                return;
            }
            //判断是否已经获取基础配置接口
            if (BaseSettingUtils.getInstance().isLoaded()) {
                openPublishForum(context,sid);
            } else {
                // A spinner covers the settings request and is dismissed in the callback after
                // either outcome.
                final ProgressDialog dialog = ProgressDialogFactory.create(context);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("数据加载中...");
                dialog.show();
                BaseSettingUtils.getInstance().requestSetting(new BaseSettingObserver() {
                    @Override
                    public void onBaseSettingReceived(boolean isReadCache) {
                        // Only a true isReadCache counts as usable settings here; false shows the
                        // initialization-failed toast and opens nothing.
                        if (isReadCache) {
                            openPublishForum(context,sid);
                        } else {
                            Toast.makeText(context, "数据初始化失败", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });
            }
        } else {
            ActivityLauncher.start(context, LoginActivity.class);
        }
    }

    /**
     * Joins the current time in milliseconds with a random number from 0 to 998, with no
     * separator. For example, a time of 123456 and a draw of 42 give "12345642".
     */
    public static String generateUserId() {
        Random random = new Random();
        return System.currentTimeMillis() + "" + random.nextInt(999);
    }

    /**
     * The id is created once and stored under KEY_USER_ID, so later calls return the same value;
     * an empty stored value counts as absent and is replaced.
     */
    public static String getOrCreateUserId() {
        String guestId = PrefStore.getInstance().getString("KEY_USER_ID", "");
        // 如果用户没有 guestId, 则生成一个 且保存到本地
        if ("".equals(guestId)) {
            guestId = generateUserId();
            // 保存guest id到本地
            PrefStore.getInstance().putString("KEY_USER_ID", guestId);
        }
        return guestId;
    }

    public static void startActivityMaybeLogin(Context context, Class<?> cls, Bundle bundle, boolean requireLogin) {
        // Login is judged by whether a user data entity exists, not by isLoggedIn as openRoute
        // does. A null bundle becomes an empty one, so putExtras always gets a value.
        if (requireLogin && UserSession.getInstance().getUserDataEntity() == null) {
            startLoginActivity(context, null);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, cls);
            if (bundle == null) {
                bundle = new Bundle();
            }
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }


    public static void startLoginActivity(Context context, Bundle bundle) {
        Intent intent = new Intent();
        // NEW_TASK lets this start from a non-activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle == null)
            bundle = new Bundle();
        intent.setClass(context, LoginActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Resolution order is the channel read by ChannelReader, then the channel string resource,
     * then a built-in default name. The result is cached in sChannelName, so later calls skip the
     * lookups.
     */
    public static String getChannel() {
        if (TextUtils.isEmpty(sChannelName)) {
            String channel = ChannelReader.getChannel(LoginStateUtil.getContext(), null);
            if (TextUtils.isEmpty(channel)) {
                channel = LoginStateUtil.getContext().getResources().getString(R.string.umeng_channel);
            }
            if (TextUtils.isEmpty(channel)) {
                sChannelName = "Brightleaf";
            } else {
                sChannelName = channel;
            }
        }
        return sChannelName;
    }

    /**
     * Reverses the concatenation, e.g. "ab" and "cd" give "dcba".
     */
    public static String concatReversed(String a, String b) {
        String str = a + b;
        StringBuffer sb = new StringBuffer(str);
        return sb.reverse().toString();
    }

    public static String getEncodedId() {
        return HashUtils.hash(DeviceIdUtils.getDeviceId());
    }

    /**
     * Appends a fixed salt constant to the body before hashing, so the same body always yields the
     * same signature. The body must not be null, since concat is called on it.
     */
    public static String signWithSalt(String bodyString) {
        return HashUtils.hash(bodyString.concat("SIGN_SALT_PLACEHOLDER"));
    }
}
