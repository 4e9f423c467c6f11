package lib.app.base.util;

import com.wangjing.utilslibrary.ClickUtil;

/** The classify screens' shared checks. */
public class CommonUtils {

    /** A tap too soon after the last one (a double tap). */
    public static boolean isFastDoubleClick() {
        return ClickUtil.isFastDoubleClick();
    }

    /** Called when a classify screen comes back; nothing it shows is kept across screens, so there is nothing to renew. */
    public static void refreshOnResume() {
    }
}
