/*
 * Maps the read_novels deep link to a plain intent for the novel reading record screen and ignores
 * the url's query and the bundle; the caller starts the intent.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.pangolin.NovelReadRecordActivity
import linkhandler.DeepLinkHandler

/**
 * 阅读记录页面 deeplink
 */
class NovelReadRecordHandler : DeepLinkHandler() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "read_novels"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? =
        Intent(context, NovelReadRecordActivity::class.java)
}
