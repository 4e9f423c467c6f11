/*
 * Shows a match with another user, with both avatars and a title that names the partner, and
 * offers the choice to close or to greet. init copies the partner's details from the launching
 * intent into fields. The say-hi button later uses these fields, either to send a greeting through
 * MeetApi.sayHi or to pass them to ChatActivity, depending on a base setting.
 */
package com.pelmevex.app130937.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Toast
import app.api.MeetApi
import callback.ApiCallback
import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.Chat.ChatActivity
import com.pelmevex.app130937.databinding.ActivityPairsuccessBinding
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import image.ImageLoader
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.wangjing.utilslibrary.ClickUtil
import network.ApiClient
import retrofit2.Call
import account.UserSession
import util.UrlUtils

class PairSuccessActivity : BaseActivity() {

    // 通过反射调用inflate创建binding，并设置为内容视图
    val binding: ActivityPairsuccessBinding by lazy {
        val viewBinding = ActivityPairsuccessBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPairsuccessBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    /**
     * Partner id read from the uid extra, with 0 when the extra is absent, and passed to
     * ChatActivity as a String.
     */
    var targetUid = 0
    var nickname: String? = null
    var avatar: String? = null
    var isJoin = 0
    var age: String? = null
    var distance: String? = null
    var height: String? = null

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        targetUid = intent.getIntExtra("uid", 0)
        nickname = intent.getStringExtra("name")
        avatar = intent.getStringExtra("avatar")
        isJoin = intent.getIntExtra("isJoin", 0)
        age = intent.getStringExtra("age")
        distance = intent.getStringExtra("distance")
        height = intent.getStringExtra("height")

        ImageLoader.loadImage(binding.ivMyPairsuccess, UrlUtils.relpaceJING(UserSession.getInstance().faceUrl))
        ImageLoader.loadImage(binding.ivOtherPairsuccess, UrlUtils.relpaceJING(avatar))
        // The nickname is HTML-encoded before it goes inside the bold markup, so a character such
        // as < in a name is shown as text and not parsed as a tag. A missing nickname leaves the
        // bold part empty.
        var tv = Html.fromHtml(resources.getString(R.string.you_and) + " <b><font>" + (nickname?.let { TextUtils.htmlEncode(it) } ?: "") + "</font></b> " + resources.getString(R.string.double_like))
        binding.tvPairTitle.text = tv


        binding.btnContinue.setOnClickListener {
            finish()
        }

        binding.btnSayHi.setOnClickListener {
            // Taps that ClickUtil reports as fast are ignored.
            if (ClickUtil.isFastClick()) return@setOnClickListener

            // Users who are not logged in are sent to LoginActivity and do not greet.
            if (!UserSession.getInstance().isLogin()) {
                startActivity(Intent(mContext, LoginActivity::class.java))
            } else {
                // A chat type of 1 sends the greeting directly. Any other value opens the chat
                // screen with some extra keys renamed, for example name becomes nickname and
                // isJoin becomes is_join.
                if (BaseSettingUtils.getInstance().getPaiFriendChatType() == 1) {
                    sendMsg() //说你好
                } else {
                    val intent = Intent(mContext, ChatActivity::class.java)
                    intent.putExtra("uid", targetUid.toString())
                    intent.putExtra("nickname", nickname)
                    intent.putExtra("headimagename", avatar)
                    intent.putExtra("isFromPaiFriend", true)
                    intent.putExtra("is_join", isJoin)
                    intent.putExtra("age", age)
                    intent.putExtra("distance", distance)
                    intent.putExtra("height", height)
                    startActivity(intent)
                }
            }
        }

        binding.ivClose.setOnClickListener {
            finish()
        }
    }


    fun sendMsg() {
        // Only a successful response gives feedback, as a toast. Failures and other return codes
        // show nothing.
        ApiClient.getInstance().create(MeetApi::class.java).sayHi(targetUid)?.enqueue(object : ApiCallback<BaseEntity<Any>>() {
            override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {
            }

            override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {
            }

            override fun onAfter() {
            }

            override fun onSuc(response: BaseEntity<Any>?) {
                Toast.makeText(mContext, resources.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
            }
        })
    }

}
