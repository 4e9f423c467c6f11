package com.cyrofen.base.retrofit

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

    interface RetrofitTempListener {
        fun netErrorHandler(ret: Int, text: String?, path: String)

        fun handleFailure(error: String, code: String)
    }
}
