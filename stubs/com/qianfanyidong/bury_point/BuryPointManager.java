/*
 * STAND-IN for the maker's bury-point (event statistics) SDK, which reports to the maker's
 * statistics host. It keeps its settings; nothing is reported.
 */
package com.qianfanyidong.bury_point;

import android.content.Context;

public class BuryPointManager {
    private static BuryPointManager instance;

    private String host;
    private String uid;

    public static synchronized BuryPointManager getInstance() {
        if (instance == null) {
            instance = new BuryPointManager();
        }
        return instance;
    }

    public void init(Context context, String host, String uid, String deviceId, String versionName, String secretKey) {
        this.host = host;
        this.uid = uid;
    }

    /** A tap on a pushed service entry: nothing is reported. */
    public void toutiaoClick(int id, String serviceMessageId) {
    }
}
