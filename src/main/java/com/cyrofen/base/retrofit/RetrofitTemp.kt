package com.cyrofen.base.retrofit

import com.cyrofen.base.entity.BaseEntity
import retrofit2.HttpException

/**
 * Hands the app's server replies that carry an error code, and requests that failed, to the
 * app's own handlers (MyApplication.initRetrofit sets the listener; ApiCallback and the rx
 * observers report through it).
 */
object RetrofitTemp {

    var listener: RetrofitTempListener? = null

    /** ret is the server's code, text its message, path the request's path. */
    fun handleRet(ret: Int, text: String?, path: String) {
        listener?.netErrorHandler(ret, text, path)
    }

    fun handleFailure(error: String, code: String) {
        listener?.handleFailure(error, code)
    }

    /**
     * What the rx observers do with an error: a reply with another ret goes to the error handler
     * and to onOtherRet, anything else to the failure handler and to onFail with the HTTP code
     * (0 when no answer came).
     */
    @JvmStatic
    fun dispatchError(e: Throwable, onOtherRet: (BaseEntity<*>, Int) -> Unit, onFail: (Throwable, Int) -> Unit) {
        if (e is RetException) {
            handleRet(e.entity.ret, e.entity.text, "")
            onOtherRet(e.entity, e.entity.ret)
        } else {
            val code = if (e is HttpException) e.code() else 0
            handleFailure(e.toString(), code.toString())
            onFail(e, code)
        }
    }

    /** A reply of the server whose ret is not 0. */
    class RetException(val entity: BaseEntity<*>) : Exception(entity.text)

    interface RetrofitTempListener {
        fun netErrorHandler(ret: Int, text: String?, path: String)

        fun handleFailure(error: String, code: String)
    }
}
