package com.cyrofen.base.util

import android.content.Context
import android.widget.Toast

/** Tells the user that a follow went through; scene names the screen it came from (2: a user's home page). */
object FollowPromptHelper {

    fun show(context: Context, scene: Int) {
        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show()
    }
}
