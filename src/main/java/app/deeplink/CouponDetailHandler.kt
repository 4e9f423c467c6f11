/*
 * For the "coupondetail" host, starts CouponDesActivity itself with the user_coupon_id query value
 * as the coupon_id extra, and returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.activity.coupon.CouponDesActivity
import linkhandler.DeepLinkHandler

/**
 * 优惠券详情处理器
 */
class CouponDetailHandler : DeepLinkHandler() {

    override fun matchesHost(context: Context, host: String): Boolean =
        "coupondetail" == host

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val couponID = uri.getQueryParameter("user_coupon_id")
        val intent = Intent(context, CouponDesActivity::class.java)
        // The id is parsed leniently: user_coupon_id=42 gives 42, while a missing or non-numeric
        // value such as "abc" gives null instead of an error.
        intent.putExtra("coupon_id", couponID?.toIntOrNull())
        context.startActivity(intent)
        return null
    }
}
