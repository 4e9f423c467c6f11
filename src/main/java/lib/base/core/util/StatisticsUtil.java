package lib.base.core.util;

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
}
