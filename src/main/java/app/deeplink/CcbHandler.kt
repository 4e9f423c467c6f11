/*
 * Handles the "echuzhou_ccb" host: a logged-in user gets the ICcbProvider from CcbProviderFactory
 * and is sent on with their user id, while anyone else is sent to the login screen; it always
 * returns null.
 */
package app.deeplink

import account.UserSession
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ccb.CcbProviderFactory
import com.pelmevex.app130937.MyApplication
import com.pelmevex.app130937.util.AppIntentHelper
import com.cyrofen.base.ccb.ICcbProvider
import linkhandler.DeepLinkHandler

class CcbHandler : DeepLinkHandler() {

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (UserSession.getInstance().isLogin()) {
            val ccbProvider: ICcbProvider = CcbProviderFactory.get()
            // initSDK runs on every link, before jumpCcb, and is given the application context
            // rather than the caller's context.
            ccbProvider.initSDK(MyApplication.mContext as Application)
            CcbProviderFactory.get().jumpCcb(context, UserSession.getInstance().getUserId())
        } else {
            AppIntentHelper.openLoginActivity()
        }
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "echuzhou_ccb"
    }
}
