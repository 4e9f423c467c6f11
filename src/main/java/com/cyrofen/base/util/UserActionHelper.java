package com.cyrofen.base.util;

import android.content.Context;

import com.cyrofen.base.entity.event.my.UpdateMyFollowEvent;
import com.pelmevex.app130937.MyApplication;

/** Tells the app of an action the user took on another user's content. */
public class UserActionHelper {
    /** A follow (2): the user's follow lists are to load again. */
    public static final int ACTION_FOLLOW = 2;

    public static void onUserAction(Context context, int action) {
        if (action == ACTION_FOLLOW) {
            MyApplication.getBus().post(new UpdateMyFollowEvent());
        }
    }
}
