/*
 * Starts QQ, WeChat or Weibo authorisation and turns the returned third-party identity into a
 * server login or binding. For each platform a string resource chooses the path. On the web path a
 * page is opened through AppIntentHelper, and its result returns later as a
 * Webview_ThirdWebLoginEvent handled by handleWebLoginEvent. On the native path CountDownHelper
 * runs the SDK and posts messages to a LoginHandler. The handler maps the SDK platform name to the
 * server's type string and calls checkBindAndLogin, which queries changePlatformPre before
 * requestThirdLogin performs the login. Results reach the caller through LoginCallback.
 */
package com.pelmevex.app130937.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.login.BindExceptionActivity;
import com.pelmevex.app130937.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app130937.entity.my.ThirdLoginType;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.AppInstallUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import androidx.annotation.Nullable;
import app.api.UserLoginApi;
import network.ApiClient;
import callback.ApiCallback;
import params.MapParams;
import request.ThirdLoginApi;
import retrofit2.Call;

public class ThirdPartyLogin {

    /**
     * Sent to the server as mode. startWeixinAuthWithCode forwards a caller-chosen requestCode
     * into this same slot.
     */
    public static final int MODE_LOGIN = 0;
    public static final int MODE_BIND = 1;

    /**
     * Account-settings entry. The web branch tags the page bundle with from_acc_set, the tag
     * handleWebLoginEvent accepts. The native branch reports a missing WeChat app through
     * onAuthListener and stops; otherwise it hands a LoginHandler in MODE_LOGIN to the helper.
     */
    public static void startWeixinAuth(Activity activity, LoginCallback onAuthListener) {
        //授权回调给h5
        if (activity.getString(R.string.weixin_web).equals("true")) {
            String weixin = activity.getString(R.string.weixin_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            AppIntentHelper.openWebPage(activity, weixin, bundle);
        } else { //授权回调给app，应用场景处理
            if (!AppInstallUtils.isAppInstalled(activity, activity.getString(R.string.wechat_package_name))) {
                String msg = activity.getString(R.string.remind_install_wechat);
                onAuthListener.onFailure(msg);
                return;
            }
            LoginHandler handler = new LoginHandler(activity, ThirdPartyLogin.MODE_LOGIN, onAuthListener);
            CountDownHelper helper = new CountDownHelper(SHARE_MEDIA.WEIXIN, activity, false, activity);
            helper.callback = handler;
            helper.start();
        }
    }

    /**
     * 账号设置的绑定
     */
    public static void startWeixinAuthWithCode(Activity activity, int requestCode, LoginCallback onAuthListener) {
        //授权回调给h5
        if (activity.getString(R.string.weixin_web).equals("true")) {
            String weixin = activity.getString(R.string.weixin_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            AppIntentHelper.openWebPage(activity, weixin, bundle);
        } else { //授权回调给app，应用场景处理
            if (!AppInstallUtils.isAppInstalled(activity, activity.getString(R.string.wechat_package_name))) {
                String msg = activity.getString(R.string.remind_install_wechat);
                onAuthListener.onFailure(msg);
                return;
            }
            // requestCode takes the place of the mode, so the mode sent to the server is whatever
            // the caller passed, for example MODE_BIND.
            LoginHandler handler = new LoginHandler(activity, requestCode, onAuthListener);
            CountDownHelper helper = new CountDownHelper(SHARE_MEDIA.WEIXIN, activity, false, activity);
            helper.callback = handler;
            helper.start();
        }
    }

    /**
     * Same flow as startWeixinAuth, except that no install check is made before the QQ helper
     * starts.
     */
    public static void startQqAuth(Activity activity, LoginCallback loginCallback) {
        //授权回调给h5
        if (activity.getString(R.string.qq_web).equals("true")) {
            String qq = activity.getString(R.string.qq_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            AppIntentHelper.openWebPage(activity, qq, bundle);
        } else { //授权回调给app，应用场景处理
            LoginHandler handler = new LoginHandler(activity, MODE_LOGIN, loginCallback);
            CountDownHelper helper = new CountDownHelper(SHARE_MEDIA.QQ, activity, false, activity);
            helper.callback = handler;
            helper.start();
        }
    }

    /**
     * Weibo counterpart of startQqAuth, using SHARE_MEDIA.SINA and likewise skipping any install
     * check.
     */
    public static void startWeiboAuth(Activity activity, LoginCallback loginCallback) {
        //授权回调给h5
        if (activity.getString(R.string.weibo_web).equals("true")) {
            String weibo = activity.getString(R.string.weibo_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            AppIntentHelper.openWebPage(activity, weibo, bundle);
        } else { //授权回调给app，应用场景处理
            LoginHandler handler = new LoginHandler(activity, MODE_LOGIN, loginCallback);
            CountDownHelper helper = new CountDownHelper(SHARE_MEDIA.SINA, activity, false, activity);
            helper.callback = handler;
            helper.start();
        }
    }

    /**
     * Accepts only events whose fromType is from_acc_set, the tag the start*Auth methods put in
     * the page bundle; any other value, such as from_login, is ignored. The platform is mapped to
     * the server's type string, and only WeChat forwards the username as nickname. Unlike the
     * native path, this goes straight to requestThirdLogin without the changePlatformPre check. An
     * unmatched platform calls no callback at all.
     */
    public static void handleWebLoginEvent(Webview_ThirdWebLoginEvent event, LoginCallback loginCallback) {
        if ("from_acc_set".equals(event.getFromType())) {
            String thirdLoginOpenId = event.getThirdLoginOpenId();
            String thirdLoginUnionId = event.getThirdLoginUnionId();
            SHARE_MEDIA medea = event.getPlatname();
            String username = event.getUsername();
            if (SHARE_MEDIA.QQ.equals(medea)) {
                LoginHandler.loginThirdParty("qq", MODE_LOGIN, thirdLoginOpenId, thirdLoginUnionId, "", loginCallback);
            } else if (SHARE_MEDIA.WEIXIN.equals(medea)) {
                LoginHandler.loginThirdParty("wechat", MODE_LOGIN, thirdLoginOpenId, thirdLoginUnionId, username, loginCallback);
            } else if (SHARE_MEDIA.SINA.equals(medea)) {
                LoginHandler.loginThirdParty("weibo", MODE_LOGIN, thirdLoginOpenId, thirdLoginUnionId, "", loginCallback);
            }
        }
    }

    /**
     * onSuccess fires only after the server login succeeds and receives the server type string:
     * qq, wechat or weibo. onFailure receives a text meant for display.
     */
    public interface LoginCallback {

        void onFailure(String msg);

        void onSuccess(@ThirdLoginType String thirdPartyType, String unionId, String openId);

    }

    /**
     * Holds the activity only weakly, so a pending SDK result cannot keep a closed screen alive.
     * callback and mode are fixed at construction and reused by checkBindAndLogin.
     */
    public static class LoginHandler extends Handler {

        public WeakReference<Activity> activityRef;

        public LoginCallback callback;

        public int mode;

        public LoginHandler(Activity activity, int mode, LoginCallback callback) {
            this.callback = callback;
            this.mode = mode;
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Sends platform, openId and unionId to changePlatformPre. A user_id of 0 lets the login
         * go ahead through requestThirdLogin with this handler's mode. Any other id opens
         * BindExceptionActivity instead, and on that branch callback is never called.
         */
        public final void checkBindAndLogin(final Context context, final @ThirdLoginType String platform, final String openId, final String unionId, final String nickName) {
            //判断重登录
            HashMap<String, Object> map = MapParams.of("thirdPartyType", platform, "openId", openId);
            map.put("unionId", unionId);
            ApiClient.getInstance().create(UserLoginApi.class).changePlatformPre(map).enqueue(new ApiCallback<BaseEntity<BindInfoEntity>>() {
                @Override
                public void onSuc(BaseEntity<BindInfoEntity> data) {
                    if (data.getData().getUser_id() == 0) {
                        requestThirdLogin(platform, mode, openId, unionId, nickName, callback);
                    } else {
                        BindInfoEntity infoData = data.getData();
                        // The third-party identity is copied onto the server entity, so
                        // BindExceptionActivity gets both in the single beanData extra.
                        infoData.setThirdPartyType(platform);
                        infoData.setOpenId(openId);
                        infoData.setUnionId(unionId);
                        infoData.setNickname(nickName);
                        Intent intent = new Intent(context, BindExceptionActivity.class);
                        intent.putExtra("beanData", infoData);
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onAfter() {
                }

                @Override
                public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable error, int id) {
                    callback.onFailure("网络请求失败");
                }

                @Override
                public void onOtherRet(BaseEntity<BindInfoEntity> data, int id) {
                    // The empty-string prefix turns a null text into "null" instead of throwing.
                    callback.onFailure("" + data.getText());
                }
            });
        }

        /**
         * Static entry for callers without a handler; it skips the changePlatformPre check and
         * logs in directly.
         */
        public static void loginThirdParty(String thirdPartyType, final int mode, String openId, String unionId, String nickName, LoginCallback callback) {
            requestThirdLogin(thirdPartyType, mode, openId, unionId, nickName, callback);
        }

        /**
         * On success the caller's onSuccess runs first and UserSessionUtils.onThirdLoginSuccess
         * runs after it. Failures and non-success replies end in onFailure, with a fixed network
         * message or the server text.
         */
        public static void requestThirdLogin(final @ThirdLoginType String platform, final int mode, final String openId, final String unionId, final String nickName, final LoginCallback callback) {
            ThirdLoginApi api = new ThirdLoginApi(0);
            api.thirdLogin(platform, mode, openId, unionId, nickName, new ApiCallback<BaseEntity<String>>(){
                @Override
                public void onSuc(BaseEntity<String> data) {
                    callback.onSuccess(platform, unionId, openId);
                    UserSessionUtils.onThirdLoginSuccess();
                }

                @Override
                public void onOtherRet(BaseEntity<String> data, int id) {
                    callback.onFailure("" + data.getText());
                }

                @Override
                public void onFail(Call<BaseEntity<String>> call, Throwable error, int id) {
                    callback.onFailure("网络请求失败");
                }

                @Override
                public void onAfter() {

                }
            });
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has been collected or is finishing, every queued message and
            // callback is dropped and LoginCallback is not called, so no result reaches a closed
            // screen.
            Activity loginActivity = activityRef.get();
            if (loginActivity == null || loginActivity.isFinishing()) {
                this.removeCallbacksAndMessages(null);
                return;
            }

            // The what values 2 and 3 both carry a failure text in obj, and 4 carries a Bundle
            // with the identity; any other value is ignored.
            switch (msg.what) {
                case 3:
                    callback.onFailure("" + (String) msg.obj);
                    break;
                case 4:
                    // A null bundle, or a platform name that matches none of the three, ends
                    // silently with no callback.
                    Bundle bundle = (Bundle) msg.obj;
                    if (bundle != null) {

                        String uuid = bundle.getString("third_login_open_id");
                        String unionId = bundle.getString("third_login_unionId");
                        String platform = bundle.getString("third_login_type");
                        String nickName = bundle.getString("third_login_nickname");
                        // SDK names are compared with SHARE_MEDIA.getName() and mapped to the
                        // server strings. Only WeChat passes the nickname; QQ and Weibo send an
                        // empty one.
                        if (SHARE_MEDIA.QQ.getName().equals(platform)) {
                            checkBindAndLogin(loginActivity, "qq", uuid, unionId, "");
                        } else if (SHARE_MEDIA.WEIXIN.getName().equals(platform)) {
                            checkBindAndLogin(loginActivity, "wechat", uuid, unionId, nickName);
                        } else if (SHARE_MEDIA.SINA.getName().equals(platform)) {
                            checkBindAndLogin(loginActivity, "weibo", uuid, unionId, "");
                        }
                    }
                    break;
                case 2:
                    callback.onFailure("" + (String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Login-screen entry. The web branch tags the page with from_login. The native branch needs
     * sdkAuthLoginActivity and does nothing when it is null, and no LoginHandler is assigned to
     * the helper here. support_sso_qq is parsed with Boolean.valueOf and negated: "true" in any
     * case passes false, and any other value passes true.
     */
    public static void loginWithQq(final Context context, @Nullable Activity sdkAuthLoginActivity, boolean patchs) {
        if (context.getString(R.string.qq_web).equals("true")) {
            String qq = context.getString(R.string.qq_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            AppIntentHelper.openWebPage(context, qq, bundle);
        } else {
            if (sdkAuthLoginActivity != null) {
                String supportSso = sdkAuthLoginActivity.getString(R.string.support_sso_qq);
                CountDownHelper helper = new CountDownHelper(SHARE_MEDIA.QQ, context, !Boolean.valueOf(supportSso), sdkAuthLoginActivity);
                helper.patch = patchs;
                helper.start();
            }
        }
    }

    /**
     * Sends MODE_BIND with empty ids and nickname.
     */
    public static void loginQqDirect(LoginCallback callback) {
        LoginHandler.loginThirdParty("qq", MODE_BIND, "", "", "", callback);
    }

    /**
     * Like loginQqDirect, this and loginWeiboDirect go straight to requestThirdLogin without the
     * changePlatformPre check.
     */
    public static void loginWechatDirect(LoginCallback callback) {
        LoginHandler.loginThirdParty("wechat", MODE_BIND, "", "", "", callback);
    }

    public static void loginWeiboDirect(LoginCallback callback) {
        // The literal 1 has the same value as MODE_BIND.
        LoginHandler.loginThirdParty("weibo", 1, "", "", "", callback);
    }

    /**
     * Unlike the QQ and Weibo versions, a null sdkAuthLoginActivity returns early, and a missing
     * WeChat app is reported with a short toast instead of a callback. The helper also gets
     * sdkAuthLoginActivity as its context rather than context.
     */
    public static void loginWithWechat(final Context context, @Nullable Activity sdkAuthLoginActivity, boolean patchs) {
        if (context.getString(R.string.weixin_web).equals("true")) {
            String weixin = context.getString(R.string.weixin_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            AppIntentHelper.openWebPage(context, weixin, bundle);
        } else {
            if (sdkAuthLoginActivity == null) {
                return;
            }
            if (!AppInstallUtils.isAppInstalled(sdkAuthLoginActivity, sdkAuthLoginActivity.getString(R.string.wechat_package_name))) {
                Toast.makeText(sdkAuthLoginActivity, "" + sdkAuthLoginActivity.getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
                return;
            }
            String supportSso = sdkAuthLoginActivity.getString(R.string.support_sso_weixin);
            CountDownHelper helper = new CountDownHelper(SHARE_MEDIA.WEIXIN, sdkAuthLoginActivity, !Boolean.valueOf(supportSso), sdkAuthLoginActivity);
            helper.patch = patchs;
            helper.start();
        }
    }

    public static void loginWithWeibo(final Context context, @Nullable Activity sdkAuthLoginActivity, boolean patchs) {
        if (context.getString(R.string.weibo_web).equals("true")) {
            String weibo = context.getString(R.string.weibo_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            AppIntentHelper.openWebPage(context, weibo, bundle);
        } else {
            if (sdkAuthLoginActivity != null) {
                // Here the SSO flag is read from context, while the QQ and WeChat versions read it
                // from sdkAuthLoginActivity.
                String supportSso = context.getString(R.string.support_sso_weibo);
                CountDownHelper helper = new CountDownHelper(SHARE_MEDIA.SINA, context, !Boolean.valueOf(supportSso), sdkAuthLoginActivity);
                helper.patch = patchs;
                helper.start();
            }
        }
    }
}
