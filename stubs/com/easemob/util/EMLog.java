package com.easemob.util;

import android.util.Log;

/** Stand-in for the EaseMob 2.x chat SDK (an IM host, never served): its debug log. */
public class EMLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
