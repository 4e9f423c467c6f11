/*
 * Handles the "newgroup" host by first asking the server whether the user may create a group.
 * startCreateGroup shows a progress dialog and enqueues the groupCanCreate request.
 * NewGroupCallback dismisses the dialog when the call ends. On a reply with data, it clears the
 * cached "tempGroupAvatar" value and starts NewGroupActivity with the limit, max and now values.
 * createIntent returns null because the screen opens later, from the callback.
 */
package app.deeplink

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.api.ChatGroupApi
import callback.ApiCallback
import com.pelmevex.app130937.activity.Chat.NewGroupActivity
import com.pelmevex.app130937.entity.chat.GroupCanCreateEntity
import com.cyrofen.base.entity.BaseEntity
import config.AppConfig
import dialog.ProgressDialogFactory
import linkhandler.DeepLinkHandler
import network.ApiClient
import retrofit2.Call

/**
 * 创建群聊
 */
class NewGroupRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        startCreateGroup(context)
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "newgroup" == host
    }

    /**
     * Needs a Context that can show a dialog. The !! throws if ProgressDialogFactory returns null.
     */
    fun startCreateGroup(mContext: Context) {
        val mCurrentDialogAfterDeath: ProgressDialog =
            ProgressDialogFactory.create(mContext)!!
        mCurrentDialogAfterDeath.setMessage("正在加载中")
        mCurrentDialogAfterDeath.show()
        ApiClient.getInstance().create(ChatGroupApi::class.java)
            .groupCanCreate
            .enqueue(NewGroupCallback(mContext, mCurrentDialogAfterDeath))
    }

    /**
     * Keeps the context and dialog so the later reply can dismiss the dialog and start the
     * activity.
     */
    private class NewGroupCallback(
        private val context: Context,
        private val dialog: ProgressDialog?
    ) :
        ApiCallback<BaseEntity<GroupCanCreateEntity.GroupCanCreateData?>?>() {
        /**
         * Runs after the request ends; the !! throws if the dialog given to the callback was null.
         */
        override fun onAfter() {
            dialog!!.dismiss()
        }

        override fun onSuc(result: BaseEntity<GroupCanCreateEntity.GroupCanCreateData?>?) {
            // Any exception while building or starting the intent is swallowed, leaving the user
            // on the current screen. A reply whose data is null opens nothing.
            try {
                if (result?.data != null) {
                    // The temporary group avatar is reset before each new-group screen opens.
                    AppConfig.getInstance().putString("tempGroupAvatar", "")
                    val mIntent = Intent(context, NewGroupActivity::class.java)
                    mIntent.putExtra("limit", result.data!!.limit)
                    mIntent.putExtra("max", result.data!!.max)
                    mIntent.putExtra("now", result.data!!.now)
                    context.startActivity(mIntent)
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Replies with any other ret code are ignored, so no screen opens.
         */
        override fun onOtherRet(
            t: BaseEntity<GroupCanCreateEntity.GroupCanCreateData?>?,
            ret: Int
        ) {
        }

        override fun onFail(
            call: Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData?>?>?,
            t: Throwable?,
            httpCode: Int
        ) {
            // The dialog is dismissed only if it exists and is still showing.
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }

    }
}
