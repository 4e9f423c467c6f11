package com.pelmevex.app130937.util

import android.content.Context
import app.api.UserLoginApi
import callback.ApiCallback
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.util.UserDataSaver
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.wangjing.dbhelper.model.UserDataEntity
import network.ApiClient
import retrofit2.Call

/**
 * A third-party first sign-in that registers at once with the phone just bound (the server's
 * third_login_bind_mode 2), instead of going on to fill in the profile.
 */
object ThirdLoginHelper {

    fun isRegisterFlow(): Boolean = BaseSettingUtils.getInstance().thirdLoginBindMode == 2

    /** Signs in with the third-party identity and the bound phone, and keeps the user that the server answers. */
    fun loginWithThirdAccount(context: Context, gender: String?, thirdPartyType: String?, openId: String?, unionId: String?,
                              avatar: String?, phone: String?, callback: ThirdLoginCallback) {
        val params = HashMap<String, Any>()
        params["thirdPartyType"] = thirdPartyType ?: ""
        params["openId"] = openId ?: ""
        params["unionId"] = unionId ?: ""
        params["gender"] = gender ?: ""
        params["avatar"] = avatar ?: ""
        params["phone"] = phone ?: ""
        ApiClient.getInstance().create(UserLoginApi::class.java).thirdLogin(params).enqueue(object : ApiCallback<BaseEntity<UserDataEntity>>() {
            override fun onSuc(response: BaseEntity<UserDataEntity>) {
                UserDataSaver.saveUserData(context, response.data, thirdPartyType)
                callback.onSuccess()
            }

            override fun onFail(call: Call<BaseEntity<UserDataEntity>>, t: Throwable, httpCode: Int) {
                callback.onFailure("网络请求失败")
            }

            override fun onOtherRet(response: BaseEntity<UserDataEntity>, ret: Int) {
                callback.onFailure("" + response.text)
            }

            override fun onAfter() {
            }
        })
    }

    interface ThirdLoginCallback {
        fun onSuccess()
        fun onFailure(errMsg: String)
    }
}
