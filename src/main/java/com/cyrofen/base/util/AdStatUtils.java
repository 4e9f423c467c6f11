/*
 * STAND-IN for the ad statistics reports (a statistics service): ad clicks are counted on this
 * device only and sent nowhere.
 */
package com.cyrofen.base.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AdStatUtils {
    private static final Map<String, Integer> clicks = new HashMap<>();

    public static synchronized void reportAdClick(Context context, int adType, String position, String adId) {
        clicks.merge(adType + ":" + adId, 1, Integer::sum);
    }

    public static synchronized void reportClick(int adId, String position, String name) {
        clicks.merge("click:" + adId, 1, Integer::sum);
    }

    public static synchronized void reportClick(String adId, String position, String name) {
        clicks.merge("click:" + adId, 1, Integer::sum);
    }
}
