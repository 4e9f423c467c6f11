/*
 * Sends the gold_recharge deep link to the wallet purchase screen for a logged-in user and to
 * login otherwise; both paths launch directly, so the caller always gets null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.ActivityLauncher
import com.pelmevex.app130937.activity.My.wallet.MyWalletPurchaseActivity
import com.pelmevex.app130937.util.AppIntentHelper
import linkhandler.DeepLinkHandler
import account.UserSession

/**
 * 金币充值 deeplink
 */
class GoldRechargeHandler : DeepLinkHandler() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "gold_recharge"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserSession.getInstance().isLoggedIn) {
            ActivityLauncher.launch(context, MyWalletPurchaseActivity::class.java)
        } else {
            // This handler does not open the purchase screen after login; the link has to be
            // followed again.
            AppIntentHelper.openLogin(context)
        }
        return null
    }
}
