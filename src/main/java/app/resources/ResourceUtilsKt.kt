/*
 * Kotlin extensions that resolve an Int resource id to a string or string array, and show a String
 * as a toast, all through the application from LoginStateUtil.getApp().
 */
package app.resources

import android.widget.Toast
import com.wangjing.utilslibrary.LoginStateUtil

/**
 * 获取Array<String>
 */
fun Int.getStringArray2(): Array<String> {
    var stringArray = LoginStateUtil.getApp().resources.getStringArray(this)
    return stringArray
}

/**
 * 获取字符串
 */
fun Int.getString2(): String {
    var s = LoginStateUtil.getApp().resources.getString(this)
    return s
}

/**
 * Toasts with the application context, so no Activity is needed; the duration defaults to a short
 * toast.
 */
fun String.showToast(duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(LoginStateUtil.getApp(), this, duration).show()
}
