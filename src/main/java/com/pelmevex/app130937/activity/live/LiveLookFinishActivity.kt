/*
 * Shows a viewer the end screen of a streamer's live broadcast. The streamer's name, avatar, view
 * count and follow state come from intent extras, and the screen offers actions to open the
 * streamer's profile, follow them, open their replay list page, or go back. Clicks reach onClick
 * only through the @OnClick annotation once ButterKnife.bind(this) has run in init, since no
 * listeners are set by hand. Following needs a logged-in session; otherwise the login screen opens
 * instead. Setup after the binding sits in a try block that swallows exceptions.
 */
package com.pelmevex.app130937.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import butterknife.ButterKnife
import butterknife.OnClick
import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.LoginActivity
import com.pelmevex.app130937.activity.My.PersonHomeActivity
import com.pelmevex.app130937.databinding.ActivityLivelookfinishBinding
import com.pelmevex.app130937.databinding.LayoutTopsapceStartliveProcessingBinding
import com.pelmevex.app130937.util.AppNavigator
import com.cyrofen.base.apiservice.UserService
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import image.ImageLoader
import statusbar.StatusBarHelper as StatusBarUtil
import com.cyrofen.base.util.UserActionHelper
import account.UserSession
import callback.ApiCallback
import config.UrlConfig
import network.ApiClient
import retrofit2.Call

class LiveLookFinishActivity : BaseActivity(), View.OnClickListener {

    private var username: String? = null
    private var avatar: String? = null
    private var looknum: String? = null
    private var isFollow = 0
    /**
     * Starts at 0, but init sets it to -1 when the intent carries no extras at all. A bundle
     * without "uid" yields 0.
     */
    private var uid = 0

    // Inflating the binding also installs it as the content view
    val binding by lazy {
        val viewBinding = ActivityLivelookfinishBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun init(savedInstanceState: Bundle?) {
        val topSpacingBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        ButterKnife.bind(this)
        try {
            username = intent.extras?.getString("username")
            avatar = intent.extras?.getString("avatar")
            looknum = intent.extras?.getString("looknum")
            // A missing flag reads as 0, which keeps the follow button visible.
            isFollow = intent.extras?.getInt("isfollow") ?: 0
            uid = intent.extras?.getInt("uid") ?: -1
            //占个位
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.height = StatusBarUtil.getStatusBarHeight(this)
            topSpacingBinding.topSpace.layoutParams = params
            ImageLoader.loadImage(findViewById<View>(R.id.iv_avatar_livelookfinish) as ImageView, Uri.parse(
                    avatar ?: ""),
                R.mipmap.icon_default_avatar_female)
            binding.tvNameLivelookfinish.text = username ?: ""
            // With no "looknum" extra the count shown is "1".
            binding.tvNumLivelookfinish.text = (looknum ?: "1") + "人看过"
            if (isFollow == 0) {
                binding.btnFollowLivelookfinish.visibility = View.VISIBLE
            } else {
                binding.btnFollowLivelookfinish.visibility = View.GONE
            }
            // A missing username is shown as an empty string.
            binding.btnGoReservetlist.text = (username ?: "") + "的回放列表"
        } catch (e: Exception) {
        }
    }

    @OnClick(R.id.btn_go_reservetlist, R.id.iv_back_livelookfinish, R.id.btn_back_livelookfinish, R.id.btn_follow_livelookfinish, R.id.btn_user_livelookfinish)
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livelookfinish ->
                finish()
            // The uid travels as a String extra, for example "42", not as an Int.
            R.id.btn_user_livelookfinish -> {
                val it = Intent(mContext, PersonHomeActivity::class.java)
                it.putExtra("uid", "$uid")
                startActivity(it)
            }
            R.id.btn_follow_livelookfinish ->
                followUser2()
            R.id.btn_go_reservetlist -> {
                // For uid 42 and username Ann the page is the base URL plus
                // store-view/live/list?user_id=42&userName=Ann. This screen closes once the page
                // is opened.
                AppNavigator.openUrlWithLogin(mContext, "${UrlConfig.getBaseUrl()}store-view/live/list?user_id=${uid}&userName=${username}", false)
                finish()
            }
            R.id.btn_back_livelookfinish -> {
                // Only an explicit true "isFromLiveList" closes the screen directly. Otherwise the
                // general live list page is opened before finishing.
                if (intent != null && intent.hasExtra("isFromLiveList") && intent.getBooleanExtra("isFromLiveList", false)) {
                    finish()
                } else {
                    AppNavigator.openUrlWithLogin(mContext, "${UrlConfig.getBaseUrl()}store-view/live/list", false)
                    finish()
                }

            }
        }
    }

    /**
     * Sends a follow request for uid (as a string) with argument 1. On success it shows a toast,
     * hides the follow button so it cannot be pressed again here, and reports user action 2.
     * Failures and other return codes are ignored, leaving the button visible. When logged out it
     * only opens LoginActivity, and the follow is not retried afterwards in this code.
     */
    private fun followUser2() {
        if (UserSession.getInstance().isLogin()) {
            // If followUser returns null the safe call skips enqueue and no request is sent.
            ApiClient.getInstance().create(UserService::class.java).followUser("$uid", 1)?.enqueue(object : ApiCallback<BaseEntity<String>>() {
                override fun onSuc(baseEntity: BaseEntity<String>?) {
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show()
                    binding.btnFollowLivelookfinish.visibility = View.GONE
                    UserActionHelper.onUserAction(mContext, 2)
                }

                override fun onFail(dataSupportCall: Call<BaseEntity<String>>?, throwable: Throwable?, httpCode: Int) {}

                override fun onAfter() {}

                override fun onOtherRet(baseEntity: BaseEntity<String>?, ret: Int) {}
            })
        } else {
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
