/*
 * Shows received and sent gift records as two tabs. init creates two DatingGiftFragment instances
 * whose only argument is "type" (0 for the first tab, 1 for the second). It hands them, with
 * matching titles, to the same DatingCharmPagerAdapter that the charm list uses. Unlike the
 * ranking screens, no user id is passed. The binding is lazy, so the layout is set as the content
 * view on its first use in init.
 */
package com.pelmevex.app130937.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app130937.databinding.ActivityDatinggiftBinding
import com.pelmevex.app130937.fragment.DatingGiftFragment
import com.cyrofen.base.base.BaseActivity

/**
 * @Description: 礼物记录
 */
class DatingGiftActivity : BaseActivity() {
    // Inflated on first access, which also makes it the content view
    private val binding: ActivityDatinggiftBinding by lazy {
        val viewBinding = ActivityDatinggiftBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatinggiftBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun init(savedInstanceState: Bundle?) {
        // Titles are matched by position, so the first title belongs to the type 0 fragment.
        val titleList: Array<String> =
            arrayOf(resources.getString(R.string.me_receive), resources.getString(R.string.me_send))
        val fragmentList: MutableList<Fragment> = ArrayList()
        val bundle1 = Bundle()
        bundle1.putInt("type", 0)
        val datingGiftFragment1 = DatingGiftFragment()
        datingGiftFragment1.arguments = bundle1
        fragmentList.add(datingGiftFragment1)
        val bundle2 = Bundle()
        bundle2.putInt("type", 1)
        val datingGiftFragment2 = DatingGiftFragment()
        datingGiftFragment2.arguments = bundle2
        fragmentList.add(datingGiftFragment2)
        val datingGiftPagerAdapter = DatingCharmPagerAdapter(supportFragmentManager, fragmentList, titleList)
        // This is the first binding access, so it inflates the layout and sets it as the content
        // view.
        binding.vpDatinggift.adapter = datingGiftPagerAdapter
        binding.tabDatinggift.setViewPager(binding.vpDatinggift)
        binding.rlBackDatinggift.setOnClickListener {
            finish()
        }
    }

    override fun setAppTheme() {
    }
}
