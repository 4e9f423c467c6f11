/*
 * Routes deep links with the host encounter, friend or myencounter through the router, unless the
 * base settings mark the app as an enterprise build.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app130937.R
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import linkhandler.DeepLinkHandler
import router.Router

class EncounterHandler : DeepLinkHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "encounter" == host || "friend" == host || "myencounter" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (BaseSettingUtils.getInstance().enterpriseFlag == 1) {
            Toast.makeText(context, context.resources.getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show()
            // Returning null means nothing is launched, so the enterprise message toast is the
            // only feedback the user gets.
            return null
        }
        return Router.buildIntent(context, url, bundle)
    }
}
