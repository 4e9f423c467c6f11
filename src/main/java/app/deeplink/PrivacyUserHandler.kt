/*
 * For the "privacyuser" host, starts AnonymousPersonHomeActivity with username, avatar and gender
 * copied from the query as string extras, and returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.activity.My.AnonymousPersonHomeActivity
import linkhandler.DeepLinkHandler

/**
 * 用户的详情页面加载
 */
class PrivacyUserHandler : DeepLinkHandler() {

    override fun matchesHost(context: Context, host: String): Boolean =
        host == "privacyuser"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, AnonymousPersonHomeActivity::class.java)
        // Concatenating with "" turns a missing parameter into the text "null", so every extra is
        // a non-null String.
        intent.putExtra("username", "" + uri.getQueryParameter("username"))
        intent.putExtra("avatar", "" + uri.getQueryParameter("avatar"))
        // The gender value is passed through as given, so gender=1 arrives as "1".
        intent.putExtra("gender", "" + uri.getQueryParameter("gender"))
        context.startActivity(intent)
        return null
    }
}
