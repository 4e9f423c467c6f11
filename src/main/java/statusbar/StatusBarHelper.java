package statusbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Status-bar fitting for screens that draw under the status bar. */
public class StatusBarHelper {

    /** Makes the screen's content keep clear of the status bar. */
    public static void fitStatusBar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(true);
            root.requestApplyInsets();
        }
    }
}
