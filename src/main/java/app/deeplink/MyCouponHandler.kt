/*
 * For the "mycoupon" host, opens CouponActivity when a user is logged in and the login screen
 * otherwise. It launches the screen itself and always returns null, ignoring the URL and extras.
 */
package app.deeplink

import account.UserSession
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.ActivityLauncher
import com.pelmevex.app130937.activity.coupon.CouponActivity
import com.pelmevex.app130937.util.AppIntentHelper
import linkhandler.DeepLinkHandler

/**
 * 我的优惠券处理器
 */
class MyCouponHandler : DeepLinkHandler() {

    override fun matchesHost(context: Context, host: String): Boolean =
        "mycoupon" == host

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (UserSession.getInstance().isLogin()) {
            ActivityLauncher.start(context, CouponActivity::class.java)
        } else {
            AppIntentHelper.openLogin(context)
        }
        return null
    }
}
