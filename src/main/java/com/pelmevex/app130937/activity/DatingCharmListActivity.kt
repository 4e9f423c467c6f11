/*
 * Shows a two-tab pager of ranking lists for the user named by the "uid" extra. init builds two
 * DatingCharmFragment instances that differ only in their "type" argument (0, then 1). It pairs
 * them with the week and total titles in DatingCharmPagerAdapter, attaches the tab strip to the
 * pager and wires the back row to finish. The binding is created lazily, so the layout becomes the
 * content view only when init first touches binding.
 */
package com.pelmevex.app130937.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app130937.databinding.ActivityDatingcharmBinding
import com.pelmevex.app130937.fragment.DatingCharmFragment
import com.cyrofen.base.base.BaseActivity

/**
 * @Description: 魅力榜
 */
class DatingCharmListActivity : BaseActivity() {
    private var userId = "0"

    // Inflated on first access, which also makes it the content view
    private val binding: ActivityDatingcharmBinding by lazy {
        val viewBinding = ActivityDatingcharmBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatingcharmBinding
        // initExtraViews runs before setContentView, and the lazy delegate makes this pair run
        // only once.
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun init(savedInstanceState: Bundle?) {
        userId = intent?.getStringExtra("uid") ?: "0"
        // Title order matches fragmentList: index 0 pairs with type 0, and index 1 pairs with type
        // 1.
        val titleList: Array<String> =
            arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val fragmentList: MutableList<Fragment> = ArrayList()
        val bundle1 = Bundle()
        bundle1.putInt("type", 0)
        bundle1.putString("uid", userId)
        val datingCharmFragment1 = DatingCharmFragment()
        datingCharmFragment1.arguments = bundle1
        fragmentList.add(datingCharmFragment1)
        val bundle2 = Bundle()
        bundle2.putInt("type", 1)
        bundle2.putString("uid", userId)
        val datingCharmFragment2 = DatingCharmFragment()
        datingCharmFragment2.arguments = bundle2
        fragmentList.add(datingCharmFragment2)
        val datingCharmPagerAdapter = DatingCharmPagerAdapter(supportFragmentManager, fragmentList, titleList)
        // This is the first use of binding, so inflation and setContentView happen here.
        binding.vpDatingcharm.adapter = datingCharmPagerAdapter
        binding.tabDatingcharm.setViewPager(binding.vpDatingcharm)
        binding.rlBackDatingcharm.setOnClickListener {
            finish()
        }
    }

    override fun setAppTheme() {
    }
}
