package lib.base.core.util;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app's statistics reporting (an analytics service this build has no server
 * for): each report is written to the log and sent nowhere.
 */
public class StatisticsUtil {
    private static final String TAG = "StatisticsUtil";

    /** A click on a module row: the module's type, its index, the row's position and the item id. */
    public static void reportModuleClick(int moduleType, int moduleIndex, int position, int itemId) {
        Log.d(TAG, "module click type=" + moduleType + " index=" + moduleIndex + " position=" + position + " id=" + itemId);
    }

    /** A click on a page's item: the click type, the page type (such as "4_1") and the item as text. */
    public static void reportClick(Context context, int clickType, String pageType, String item) {
        Log.d(TAG, "click type=" + clickType + " page=" + pageType + " item=" + item);
    }

    /** A click on an ad: its id, the page type it was shown on and its title. */
    public static void reportAdClick(int adId, String pageType, String title) {
        Log.d(TAG, "ad click id=" + adId + " page=" + pageType + " title=" + title);
    }

    /** An ad shown on screen: its id, the page type and its title. */
    public static void reportAdImpression(int adId, String pageType, String title) {
        Log.d(TAG, "ad impression id=" + adId + " page=" + pageType + " title=" + title);
    }

    /** A module row shown on screen: the row's position, the module's index, the item id and its target. */
    public static void reportModuleExposure(int position, int moduleIndex, int itemId, String direct) {
        Log.d(TAG, "module exposure position=" + position + " index=" + moduleIndex + " id=" + itemId + " direct=" + direct);
    }

    /** A click recorded by a feed: the item id, the kind of click (2: an ad), the row's position and the page. */
    public static void record(int id, int type, int position, int page) {
        Log.d(TAG, "record id=" + id + " type=" + type + " position=" + position + " page=" + page);
    }
}
