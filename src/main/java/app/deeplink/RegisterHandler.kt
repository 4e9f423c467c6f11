/*
 * Opens registration for the register deep link by calling the helper directly and returns null,
 * so the caller gets no intent to start.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.util.AppIntentHelper
import linkhandler.DeepLinkHandler

/**
 * 注册 deeplink
 */
class RegisterHandler : DeepLinkHandler() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "register"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        AppIntentHelper.openRegistration(context)
        return null
    }
}
