/*
 * Shows week and total popularity rankings for the "uid" user as two tabs, with a header row for
 * the current user's own entry. Each DatingGiftPopularityFragment receives "type" and "uid"
 * arguments and a listener that routes a UserSend into setCon. setCon fills the shared header with
 * rank, avatar and name. Both tabs write to the same header, so it shows whatever the most recent
 * callback delivered. Tapping the header sends a logged-out user to LoginActivity and closes the
 * screen for a logged-in one.
 */
package com.pelmevex.app130937.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app130937.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app130937.entity.UserSend
import com.pelmevex.app130937.fragment.DatingGiftPopularityFragment
import com.cyrofen.base.base.BaseActivity

import account.UserSession

import image.ImageLoader
import image.ImageOptions

/**
 * @Description: 人气榜
 */
class DatingGiftPopularityActivity : BaseActivity() {
    private var userId = "0"

    // Inflated on first access, which also makes it the content view
    private val binding: ActivityDatinggiftpopuBinding by lazy {
        val viewBinding = ActivityDatinggiftpopuBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatinggiftpopuBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun init(savedInstanceState: Bundle?) {
        userId = intent?.getStringExtra("uid") ?: "0"
        // This is the first binding access, so the layout is inflated and set as the content view
        // before the listeners that use binding are registered.
        binding.tvTitleDatinggiftpopu.text = resources.getString(R.string.popularity_list)
        binding.tabDatinggiftpopu.setTextBold(1)
        binding.tabDatinggiftpopu.setTextsize(16f)
        binding.tabDatinggiftpopu.setTextUnselectSize(16)
        val titleList: Array<String> =
            arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val fragmentList: MutableList<Fragment> = ArrayList()
        val bundle1 = Bundle()
        bundle1.putInt("type", 0)
        bundle1.putString("uid", userId)
        val datingGiftPopularityFragment1 = DatingGiftPopularityFragment()
        datingGiftPopularityFragment1.arguments = bundle1
        datingGiftPopularityFragment1.setOnUserSendListener {
            setCon(it)
        }
        fragmentList.add(datingGiftPopularityFragment1)
        val bundle2 = Bundle()
        bundle2.putInt("type", 1)
        bundle2.putString("uid", userId)
        val datingGiftPopularityFragment2 = DatingGiftPopularityFragment()
        datingGiftPopularityFragment2.arguments = bundle2
        datingGiftPopularityFragment2.setOnUserSendListener {
            setCon(it)
        }
        fragmentList.add(datingGiftPopularityFragment2)

        val datingGiftPagerAdapter = DatingCharmPagerAdapter(supportFragmentManager, fragmentList, titleList)
        binding.vpDatinggiftpopu.adapter = datingGiftPagerAdapter
        binding.tabDatinggiftpopu.setViewPager(binding.vpDatinggiftpopu)
        binding.rlBackDatinggiftpopu.setOnClickListener {
            finish()
        }
        binding.llMineDatinggiftpopu.setOnClickListener {
            // The logged-in branch only closes this screen and opens nothing else.
            if (!UserSession.getInstance().isLogin())
                startActivity(Intent(mContext, LoginActivity::class.java))
            else
                finish()
        }
    }

    override fun setAppTheme() {
    }

    fun setCon(userSend: UserSend?) {
        // A null entry or a null rank shows "0"; in that case the name line below receives null.
        binding.tvRankDatinggiftpopu.text = userSend?.rank ?: "0"
        val options = ImageOptions.newBuilder()
        // Placeholder and error both use the default avatar resource, with the drawable variants
        // set to null. An empty URL is passed when no avatar is known.
        options.placeholderResId = R.mipmap.icon_default_avatar
        options.placeholderDrawable = null
        options.errorResId = R.mipmap.icon_default_avatar
        options.errorDrawable = null
        ImageLoader.loadImage(binding.ivAvatarDatinggiftpopu, userSend?.avatar ?: "", options.build())
        binding.tvNameDatinggiftpopu.text = userSend?.username
    }
}
