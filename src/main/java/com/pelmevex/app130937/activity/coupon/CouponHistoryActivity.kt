/*
 * Shows past coupons in three swipeable tabs, with an indicator strip bound to the pager and a
 * back arrow that closes the screen. Each tab's fragment is built with a different integer
 * argument.
 */
package com.pelmevex.app130937.activity.coupon

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.adapter.CouponPagerAdapter
import com.pelmevex.app130937.databinding.ActivityCouponHistoryBinding
import com.pelmevex.app130937.fragment.coupon.CouponHistoryFragment
import com.cyrofen.base.base.BaseActivity

class CouponHistoryActivity : BaseActivity(){

    // Inflating the binding also installs it as the content view
    val binding by lazy {
        val viewBinding = ActivityCouponHistoryBinding.inflate(layoutInflater)
        // Runs before setContentView, and the whole block runs only on the first read of binding,
        // which happens in init.
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun init(savedInstanceState: Bundle?) {
        // Titles and fragments are matched by list index, so a new tab needs an entry in both
        // lists at the same position.
        var pagers = mutableListOf<String>()
        pagers.add(resources.getString(R.string.already_used))
        pagers.add(resources.getString(R.string.already_expired))
        pagers.add(resources.getString(R.string.already_deleted))

        var fragments = mutableListOf<Fragment>()
        fragments.add(CouponHistoryFragment(2))
        fragments.add(CouponHistoryFragment(4))
        fragments.add(CouponHistoryFragment(3))
        var couponPagerAdapter = CouponPagerAdapter(supportFragmentManager, fragments, pagers)
        binding.vp.adapter = couponPagerAdapter
        binding.indicator.setViewPager(binding.vp)

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Left empty, so this screen makes no theme changes of its own here.
     */
    override fun setAppTheme() {}
}
