/*
 * Initialises the third-party SDKs at startup: Umeng analytics with automatic page collection,
 * each social share platform whose keys are set in string resources, then the push SDK. A share
 * platform is registered only when all of its resource values are non-empty. Otherwise it is
 * skipped with a debug log, except the enterprise WeChat block, which is skipped without one.
 * Every registered platform shares files through the same authority, the package_name resource
 * plus ".fileprovider".
 */
package com.pelmevex.app130937.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelmevex.app130937.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.wangjing.utilslibrary.DimenUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.LoginStateUtil;

public class ThirdPartySdkInit {
    public static final String TAG = AppLogger.class.getSimpleName();
    public static final String CALLBACK_RECEIVER_ACTION = "callback_receiver_action";

    public static void initThirdPartySdks(Context context, boolean isDebugMode) {
        // 友盟
        UMConfigure.init(context,
                context.getString(R.string.umeng_app_key),
                AppNavigator.getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE,
                context.getString(R.string.umeng_message_secret));

        // sdk自动统计Activity页面信息
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);


        // Umeng logging follows the debug string resource, not the isDebugMode argument, which
        // only reaches the push SDK.
        UMConfigure.setLogEnabled(DimenUtils.getBoolean(R.string.debug));

        // 微信
        String wxAppId = context.getString(R.string.wx_appId);
        String wxAppSecret = context.getString(R.string.wx_appSecret);
        if (!TextUtils.isEmpty(wxAppId) && !TextUtils.isEmpty(wxAppSecret)) {
            PlatformConfig.setWeixin(context.getString(R.string.wx_appId), context.getString(R.string.wx_appSecret));
            PlatformConfig.setWXFileProvider(context.getString(R.string.package_name) + ".fileprovider");
        } else {
            LogUtil.d("微信appId or Secret 不能为空");
        }
        // 新浪微博
        String sinaAppId = context.getString(R.string.sina_appId);
        String sinaAppSecret = context.getString(R.string.sina_appSecret);
        String sinaRedirectUrl = context.getString(R.string.sina_callbackUri);
        if (!TextUtils.isEmpty(sinaAppId) && !TextUtils.isEmpty(sinaAppSecret) && !TextUtils.isEmpty(sinaRedirectUrl)) {
            PlatformConfig.setSinaWeibo(context.getString(R.string.sina_appId), context.getString(R.string.sina_appSecret), context.getString(R.string.sina_callbackUri));
            PlatformConfig.setSinaFileProvider(context.getString(R.string.package_name) + ".fileprovider");
        } else {
            LogUtil.d("新浪微博appId or Secret or callbackUri不能为空");
        }

        // QQ
        String qqAppId = context.getString(R.string.qq_appId);
        String qqAppSecret = context.getString(R.string.qq_appSecret);
        if (!TextUtils.isEmpty(qqAppId) && !TextUtils.isEmpty(qqAppSecret)) {
            PlatformConfig.setQQZone(context.getString(R.string.qq_appId), context.getString(R.string.qq_appSecret));
            PlatformConfig.setQQFileProvider(context.getString(R.string.package_name) + ".fileprovider");
            // QQ also needs ShareManager's own setup, which runs only after the QQ keys have been
            // registered.
            share.ShareManager.getInstance().initQQ();
        } else {
            LogUtil.d("QQ appId or Secret 不能为空");
        }
        // 企业微信
        if (!TextUtils.isEmpty(context.getString(R.string.qy_wechat_enterprise_id)) && !TextUtils.isEmpty(context.getString(R.string.qy_wechat_agent_id)) && !TextUtils.isEmpty(context.getString(R.string.qy_wechat_android_schema))) {
            PlatformConfig.setWXWork(context.getString(R.string.qy_wechat_enterprise_id), "", context.getString(R.string.qy_wechat_agent_id), context.getString(R.string.qy_wechat_android_schema));
            PlatformConfig.setWXWorkFileProvider(context.getString(R.string.package_name) + ".fileprovider");
        }

        // Push is started with the application context from LoginStateUtil rather than the context
        // passed in, using its own key and secret resources.
        PushInitializer.init(LoginStateUtil.getContext(), context.getString(R.string.qfpush_appkey), context.getString(R.string.qfpush_appsercret), isDebugMode);
    }
}
